/*
 * Shows a three-column grid of words that the presenter fetches once on first init, and hands a
 * tapped word to the host SearchActivity's search. The fragment is its own presenter's view:
 * onKeyWorkDone replaces the whole grid with the list it receives. showEmptyResult only reveals
 * the no-result label, and this class never hides it again.
 */
package com.selrolor.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.activity.SearchActivity;
import com.selrolor.adapter.homePager.search.EveryoneAdapter;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.presenter.search.SearchContract;
import com.selrolor.factory.presenter.search.SearchKeyWordPresenter;

import java.util.List;

/**
 * The search page before a search: the words everyone searches (a tap searches the word), and a
 * note when the last search found nothing.
 */
public class SearchKeyWordFragment extends BasePresenterFragment<SearchContract.SearchPresenter>
        implements SearchContract.SearchView {

    @BindView(R.id.tv_empty_result)
    TextView mTvEmptyResult;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private EveryoneAdapter mAdapter;

    @Override
    protected SearchContract.SearchPresenter initPresenter() {
        return new SearchKeyWordPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search_keyword;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The hot words load quietly; without them the page stays as it is.
        setIgnoreAllLoading(true);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecycler.setAdapter(mAdapter = new EveryoneAdapter());
        // The cast ties this fragment to SearchActivity: any other host throws ClassCastException
        // on the first tap.
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String word) {
                ((SearchActivity) mContext).search(word);
            }
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Asks for the words once; the answer comes back in onKeyWorkDone.
        mPresenter.getSearchWord();
    }

    @Override
    public void onKeyWorkDone(int tag, List<String> arrays) {
        // replace swaps out the previous list for this one; tag is not read.
        mAdapter.replace(arrays);
    }

    /**
     * The last search found nothing.
     */
    public void showEmptyResult() {
        mTvEmptyResult.setVisibility(View.VISIBLE);
    }
}
