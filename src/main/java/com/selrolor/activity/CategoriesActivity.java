/*
 * Shows the category tabs in a swipeable pager, with one page per category and each page's
 * fragment taken from a shared factory, and keeps a quick-play bar in step with playback events.
 * Once the presenter delivers the tab list, the activity builds the adapter and a page-change
 * listener. On the first layout pass it selects the tab whose id came in the launch bundle, or
 * falls back to the first tab, and tells that page's fragment to load its data. A tag screen
 * launched for a result can also switch tabs by id. EventBus subscribers fill the shared playback
 * fields that the navigation and play-list clicks read. Registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.PlayHistoryInfo;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
import com.selrolor.common.app.BaseFragment;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.wiget.view.SlidingTabLayout;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.factory.FragmentClassifyFactory;
import com.selrolor.factory.data.bean.classify.ClassifyTabData;
import com.selrolor.factory.data.bean.classify.ClassifyTabInf;
import com.selrolor.factory.presenter.classify.ClassifyTabContract;
import com.selrolor.factory.presenter.classify.ClassifyTabPresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoriesActivity extends BasePresenterOpenActivity<ClassifyTabContract.Presenter> implements ClassifyTabContract.View {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_right_click_tag)
    ImageView mIvRightClickTag;

    private MyPageAdapter adapter;
    private List<ClassifyTabData> mTabList;
    private String[] mTitles;
    private String tabId;

    private MyOnPageChangeListener mOnPageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber methods below receive events only while this registration holds, and
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first creation, so history is
        // refreshed after other screens.
        PlayManager.getPlayerHistory(mContext);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // If the key is absent or the bundle is null, tabId stays null and onGlobalLayout
            // falls back to the first tab.
            tabId = bundle.getString("TAB_TAG_KEY");
            LogUtil.d("initArgs","tabId:"+tabId);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mTvTitle.setText("分类列表");
        showQuickControl(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The pager stays empty until the presenter answers through onClassifyTabInfoDone.
        mPresenter.getClassifyTabInfo();
    }

    @OnClick(R.id.iv_right_click_tag)
    void rightClickTag() {
        // The request code 0x02 below is matched in onActivityResult together with result code
        // 0x03.
        Intent intent = new Intent(this, ClassifyTagActivity.class);
        intent.putExtra("leftOrRight", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 0x02);
        doFromFromRightToLeftAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the tag screen's 0x03 result with a non-null intent changes tabs; any other result
        // is ignored.
        if (requestCode == 0x02 && resultCode == 0x03) {
            if (data != null) {
                String result = data.getStringExtra("result");
                switchSelectedItem(result);

            }
        }
    }

    /**
     * Finds the tab by a linear search on id; for example, with ids "a", "b" and "c" and a result
     * of "c", it selects page 2. An empty id, a tab list that is not yet loaded, or no match
     * leaves the current page as it is.
     */
    private void switchSelectedItem(String result) {
        if(TextUtils.isEmpty(result)){
            return;
        }

        if(mTabList == null || mTabList.size() == 0){
            return;
        }

        for (int i = 0; i < mTabList.size(); i++) {
            if(mTabList.get(i).getId().equals(result)){
                mViewpager.setCurrentItem(i);
                return;
            }
        }

    }


    @Override
    protected ClassifyTabContract.Presenter initPresenter() {
        return new ClassifyTabPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_categories;
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    public void onClassifyTabInfoDone(int code, final ClassifyTabInf classifyTabInf) {
        // The code argument is not inspected, and the returned list becomes the one shared by the
        // adapter, the listener and the tab switching.
        mTabList = classifyTabInf.getData();

        mTitles = new String[mTabList.size()];
        for (int i = 0; i < mTabList.size(); i++) {
            mTitles[i] = mTabList.get(i).getName();
        }
        // The adapter and the listener keep this same list reference, so positions map to the same
        // tabs in both.
        adapter = new MyPageAdapter(getSupportFragmentManager(), mTabList);
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);

        mOnPageChangeListener = new MyOnPageChangeListener(mTabList);
        // setOnPageChangeListener replaces any listener set before rather than adding another one.
        mViewpager.setOnPageChangeListener(mOnPageChangeListener);

        //渲染结束后进行回调
        mViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.d("onGlobalLayout","----------------");
                boolean isEqual = false;
                if(!TextUtils.isEmpty(tabId)){
                    //如果有指定
                    for (int i = 0; i < mTabList.size(); i++) {
                        ClassifyTabData data = mTabList.get(i);
                        LogUtil.d("onGlobalLayout",data.getName() +"," +data.getId());
                        if(data.getId().equals(tabId)){
                            isEqual = true;
                            mViewpager.setCurrentItem(i);
                            mOnPageChangeListener.onPageSelected(i);
                            break;
                        }
                    }
                }
                // This also covers a missing tabId or one that matches no tab; an empty list
                // selects nothing.
                if(!isEqual && mTabList.size() > 0){
                    mOnPageChangeListener.onPageSelected(0);
                }
                // Removing the listener makes the initial selection run once; otherwise every
                // later layout pass would reselect and reload.
                mViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the factory's removeFragment when the screen ends, because the factory is a
        // singleton that outlives this activity.
        FragmentClassifyFactory.getInstance().removeFragment();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        if (event == null) {
            return;
        }

        // Events without an episode id are ignored, so the last known playback fields stay as they
        // were.
        if (!TextUtils.isEmpty(event.getEpisodeId())) {
            mEpisodeId = event.getEpisodeId();
            mStoryId = event.getStoryId();
            mCurrentTime = event.getCurrentTime();
            mStoryName = event.getStoryName();
            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(event.getStoryName());
                mQuickControlsFragment.setEpisodeName(event.getEpisodeName());
                mQuickControlsFragment.setImageUrl(event.getCurrentStoryImg());
                mQuickControlsFragment.setPlayMax(event.getTotalTime());
                mQuickControlsFragment.setPlayProgress(mCurrentTime);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent playHistoryInfoEvent) {
        if (playHistoryInfoEvent == null) {
            return;
        }

        if (!TextUtils.isEmpty(playHistoryInfoEvent.getEpisodeId())) {
            mEpisodeId = playHistoryInfoEvent.getEpisodeId();
            mStoryId = playHistoryInfoEvent.getStoryId();
            mCurrentTime = playHistoryInfoEvent.getCurrentTime();
            mStoryName = playHistoryInfoEvent.getStoryName();
            // Unlike PlayerInfoEvent, the history event also carries the play state, which is
            // applied here.
            setStatus(playHistoryInfoEvent.getStateType());

            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(playHistoryInfoEvent.getStoryName());
                mQuickControlsFragment.setEpisodeName(playHistoryInfoEvent.getEpisodeName());
                mQuickControlsFragment.setImageUrl(playHistoryInfoEvent.getCurrentStoryImg());
                mQuickControlsFragment.setPlayMax(playHistoryInfoEvent.getTotalTime());
                mQuickControlsFragment.setPlayProgress(playHistoryInfoEvent.getCurrentTime());
            }

        } else {
            // With no episode id in the event, the stored record is used instead. The fields
            // change only when the quick-control fragment exists and the record has an episode id.
            PlayHistoryInfo info = getPlayHistoryRecord();
            if (mQuickControlsFragment != null && !TextUtils.isEmpty(info.getPlayEpisodeId())) {
                mEpisodeId = info.getPlayEpisodeId();
                mStoryId = info.getPlayStoryId();
                mCurrentTime = info.getPlayCurrentTime();
                mStoryName = info.getPlayStoryName();
                mQuickControlsFragment.setPlayMax(info.getTotalTime());
                mQuickControlsFragment.setPlayProgress(mCurrentTime);
                mQuickControlsFragment.setImageUrl(info.getPlayShowImg());
                mQuickControlsFragment.setStoryName(info.getPlayStoryName());
                mQuickControlsFragment.setEpisodeName(info.getPlayEpisodeName());
            }
        }
    }

    // 快捷条目
    @Override
    public void onNavigationClick() {
        // There is nothing to open until an event or a history record has set mEpisodeId.
        if (TextUtils.isEmpty(mEpisodeId)) {
            return;
        }
        openPlayerActivity(mEpisodeId, mCurrentTime,-1);
    }

    @Override
    public void onPlayerListClick() {
        if (TextUtils.isEmpty(mEpisodeId)) {
            return;
        }
        // The play-list screen gets the story id and name in one serializable params object under
        // "PLAY_LIST_KEY".
        Map<String, Serializable> map = new HashMap<>();
        PlayerListBeanParams params = new PlayerListBeanParams();
        params.setStoryId(mStoryId);
        params.setName(mStoryName);
        map.put("PLAY_LIST_KEY", params);
        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent playStateEvent) {
        int stateType = playStateEvent.getStateType();
        LogUtil.d("mainactivity:", "onPlayerSateEvent:" + stateType);
        setStatus(stateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int currentPosition = messageEvent.getCurrentPosition();
        LogUtil.d("onMessageEvent:", currentPosition);
        if (mQuickControlsFragment != null) {
            // The bar shows every reported position, including zero.
            mQuickControlsFragment.setPlayProgress(currentPosition);
        }

        // Only positive positions replace mCurrentTime, so a zero report does not overwrite the
        // time later passed to openPlayerActivity.
        if (currentPosition > 0) {
            mCurrentTime = currentPosition;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalEvent(TotalTimeEvent totalTimeEvent) {
        //总时长
        LogUtil.d("totalEvent:", totalTimeEvent.getTotal());
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayMax(totalTimeEvent.getTotal());
        }

    }

    /**
     * Builds pages from the tab list it was given. getItem and the page-change listener both ask
     * the factory with the same position and tab id.
     */
    private class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<ClassifyTabData> mTabList;

        public MyPageAdapter(FragmentManager fm, List<ClassifyTabData> mTabList) {
            super(fm);
            this.mTabList = mTabList;
        }

        @Override
        public int getCount() {
            // The count follows the list's size at the moment the pager asks for it.
            return mTabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position).getName();
        }

        @Override
        public BaseFragment getItem(int position) {
            return FragmentClassifyFactory.getInstance().createFragment(position, mTabList.get(position).getId());
        }
    }


    /**
     * Only onPageSelected does work; the two scroll callbacks are left empty.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        List<ClassifyTabData> mTabList;

        public MyOnPageChangeListener(List<ClassifyTabData> mTabList) {
            this.mTabList = mTabList;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            //当前选中页触发加载数据
            BaseFragment fragment = FragmentClassifyFactory.getInstance().createFragment(position, mTabList.get(position).getId());
            fragment.triggerLoadData();
        }
    }

}
