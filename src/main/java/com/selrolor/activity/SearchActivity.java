/*
 * Runs a search screen that swaps two fragments in one container. A keyword fragment is shown at
 * first and again when a search comes back empty, and a record fragment is shown once a search
 * runs. A search can start from the Enter key in the edit box, a tap on the info text, or a
 * keyword passed in the start arguments. Every path ends in search(String), which fills the box,
 * hides the keyboard, shows the record fragment and asks it to load results from the start.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.UiTool;
import com.selrolor.fragment.search.SearchKeyWordFragment;
import com.selrolor.fragment.search.SearchRecordFragment;

public class SearchActivity extends BaseOpenActivity implements View.OnKeyListener {
    private static final String SEARCH_KEY_WORD_TAG = "SEARCH_KEY_WORD_TAG";
    private static final String SEARCH_RECORD_TAG = "SEARCH_RECORD_TAG";
    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.tv_info)
    TextView mTvInfo;
    private SearchKeyWordFragment mWordFragment;
    private SearchRecordFragment mRecordFragment;

    /**
     * Keyword passed in the start bundle under "searchKeyWord"; it stays null when the bundle is
     * null.
     */
    private String searchKeyWord;
    /**
     * Makes onResume run the passed keyword only once. Without it, each return to this screen
     * would search again.
     */
    private boolean isFirstSearch = true;

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            searchKeyWord = bundle.getString("searchKeyWord");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after the widgets and fragments are set up in initWidget, so search() can
        // show the record fragment here.
        if (!TextUtils.isEmpty(searchKeyWord) && isFirstSearch) {
            search(searchKeyWord);
            isFirstSearch = false;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The fragments must exist before switchSearchKeyWordFragment hides and shows them, and
        // before the key listener can call search().
        initFragment();
        switchSearchKeyWordFragment();
        mEtSearch.setOnKeyListener(this);
    }
    @OnClick({R.id.iv_back, R.id.tv_info})
    void searchClick(View view) {
        // Both bound ids come here: the back icon closes the screen and the info text searches
        // with the box's current text.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_info:
                search();
                break;
            default:
                break;
        }
    }

    private void initFragment() {
        //搜索关键词
        if (mWordFragment == null) {
            // Looks the fragment up by tag first, so a FragmentManager restored after recreation
            // reuses its instance instead of adding a second copy to fl_container.
            mWordFragment = (SearchKeyWordFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_KEY_WORD_TAG);
        }
        if (mWordFragment == null) {
            mWordFragment = new SearchKeyWordFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, mWordFragment, SEARCH_KEY_WORD_TAG);
            transaction.commit();
        }

        //搜索结果
        if (mRecordFragment == null) {
            mRecordFragment = (SearchRecordFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_RECORD_TAG);
        }
        // Both fragments are added to the same container, so switchSearchKeyWordFragment must run
        // afterwards to hide one of them.
        if (mRecordFragment == null) {
            mRecordFragment = new SearchRecordFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, mRecordFragment, SEARCH_RECORD_TAG);
            transaction.commit();
        }
    }

    public void switchSearchKeyWordFragment() {
        // The hide goes in its own committed transaction, and the show follows in a second one.
        hideAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Creates and adds the fragment here only if initFragment has not set it.
        if (mWordFragment == null) {
            mWordFragment = new SearchKeyWordFragment();
            transaction.add(R.id.fl_container, mWordFragment, SEARCH_KEY_WORD_TAG);
        } else {
            transaction.show(mWordFragment);
        }
        transaction.commit();
    }

    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mWordFragment != null) {
            transaction.hide(mWordFragment);
        }
        if (mRecordFragment != null) {
            transaction.hide(mRecordFragment);
        }
        transaction.commit();
    }

    public  void switchSearchRecordFragment() {
        hideAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mRecordFragment == null) {
            mRecordFragment = new SearchRecordFragment();
            transaction.add(R.id.fl_container, mRecordFragment, SEARCH_RECORD_TAG);
        } else {
            transaction.show(mRecordFragment);
        }
        transaction.commit();
    }


    private void search() {
        // Trims the input, so text of only spaces counts as empty and search(String) returns
        // without doing anything.
        String info = mEtSearch.getText().toString().trim();
        search(info);

    }

    public void search(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Writing the text back keeps the box in step when the keyword came from the start
        // arguments. The cursor is then placed after its last character.
        mEtSearch.setText(info);
        mEtSearch.setSelection(info.length());
        UiTool.hideSoftKeyboard(this);
        // switchSearchRecordFragment creates mRecordFragment if it is null, so the call on the
        // next line has a fragment to use.
        switchSearchRecordFragment();
        mRecordFragment.getSearchRecordFromStart(info);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Does nothing if the keyword fragment was never created. Otherwise it brings that fragment
     * back and tells it to show its empty-result state.
     */
    public void showEmpty() {
        if (mWordFragment != null) {
            switchSearchKeyWordFragment();
            mWordFragment.showEmptyResult();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on ACTION_DOWN, so one Enter press searches once rather than again on key up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            search();
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its default
        // handling.
        return false;
    }

    @Override
    public void openStoryDetailActivity(String key) {
        Intent intent = new Intent(mContext, StoryDetailNewActivity.class);
        // Adds the story key extra only when the key is non-empty. The detail screen then opens
        // with the base class's right-to-left animation.
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra("STORY_DETAIL_KEY",key);
        }
        startFromRightToLeftAnimActivity(intent);
    }

}
