/*
 * Shows the search results for a keyword in two phases in one list: story pages are requested
 * until the server's isEnd is 1, then episode pages follow. getSearchRecordFromStart resets all
 * paging state, and refresh and retry run it again with the last keyword. Load-more asks for the
 * next story page, else the next episode page, else only closes the footer. When the first episode
 * page ends while the adapter holds no rows, the host SearchActivity is told to show its empty
 * state.
 */
package com.selrolor.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.R;
import com.selrolor.activity.SearchActivity;
import com.selrolor.adapter.homePager.search.SearchRecordAdapter;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.search.SearchEpisodeInf;
import com.selrolor.factory.data.bean.search.SearchInf;
import com.selrolor.factory.data.bean.search.SearchRecord;
import com.selrolor.factory.presenter.search.SearchRecordContract;
import com.selrolor.factory.presenter.search.SearchRecordPresenter;
import com.selrolor.view.MyHeaderView;

/**
 * The results of a search (route "/app/SearchRecordFragment"): the stories found, page by page,
 * then the episodes found. A tap opens the story; nothing found goes back to the keyword page.
 */
public class SearchRecordFragment extends BasePresenterFragment<SearchRecordContract.Presenter>
        implements SearchRecordContract.View, EmptyView.OnRetryClickListener, OnRefreshLoadMoreListener,
        RecyclerAdapter.AdapterListener<SearchRecord> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    private SearchRecordAdapter mAdapter;
    /**
     * Null until getSearchRecordFromStart runs; refresh and retry reuse it.
     */
    private String mKeyWord;
    /**
     * Pages of stories and of episodes asked for; episodes follow once the stories have ended.
     */
    private int storyPage = 1;
    /**
     * Starts at 0 because searchEpisode raises it before asking, so the first episode request is
     * for page 1.
     */
    private int episodePage = 0;
    /**
     * Server end flags, where 1 means there is no further page; a new search sets both back to 0.
     */
    private int storyIsEnd;
    private int episodeIsEnd;

    @Override
    protected SearchRecordContract.Presenter initPresenter() {
        return new SearchRecordPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.refresh_recycler_layout;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        // onAdapterDataChanged drives mEmpty through this placeholder.
        setPlaceHolderView(mEmpty);
        mRecycler.setAdapter(mAdapter = new SearchRecordAdapter(mContext));
        mAdapter.setListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Searches the word from the first page.
     */
    public void getSearchRecordFromStart(String keyWord) {
        mKeyWord = keyWord;
        storyPage = 1;
        episodePage = 0;
        storyIsEnd = 0;
        episodeIsEnd = 0;
        // A new search shows the loading state; later story and episode pages pass true instead.
        setIgnoreAllLoading(false);
        // Page 1 uses the reset call; later story pages use searchStoryRecord.
        mPresenter.resetSearchStoryRecord(storyPage, keyWord);
    }

    @Override
    public void onSearchStoryDone(int tag, SearchInf inf) {
        // Example: story page 3 returns isEnd 1, so episode page 1 is requested at once, without
        // waiting for a load-more.
        storyIsEnd = inf.getIsEnd();
        // The episodes found come after the last story.
        if (storyIsEnd == 1) {
            searchEpisode();
        }
    }

    private void searchEpisode() {
        episodePage++;
        setIgnoreAllLoading(true);
        mPresenter.searchEpisodeRecord(episodePage, mKeyWord);
    }

    @Override
    public void onSearchEpisodeDone(int tag, SearchEpisodeInf episodeInf) {
        episodeIsEnd = episodeInf.getIsEnd();
        // Example: episode page 1 comes back with isEnd 1 while the adapter holds no rows, so the
        // host shows its empty state. Any listed row, or any later episode page, skips this.
        if (episodePage == 1 && episodeIsEnd == 1 && mAdapter.getItemCount() == 0) {
            ((SearchActivity) mContext).showEmpty();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stories are used up before episodes are paged, and each pull asks for exactly one page.
        if (storyIsEnd != 1) {
            storyPage++;
            setIgnoreAllLoading(true);
            mPresenter.searchStoryRecord(storyPage, mKeyWord);
        } else if (episodeIsEnd != 1) {
            searchEpisode();
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getSearchRecordFromStart(mKeyWord);
    }

    @Override
    public void onRetryClick(View view) {
        getSearchRecordFromStart(mKeyWord);
    }

    @Override
    public RecyclerAdapter<SearchRecord> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onAdapterDataChanged() {
        // Always shows the content, even with no rows; an empty search is handled in
        // onSearchEpisodeDone instead.
        mPlaceHolderView.triggerOk();
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, SearchRecord record) {
        ((SearchActivity) mContext).openStoryDetailActivity(record.getStoryId());
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, SearchRecord record) {
    }
}
