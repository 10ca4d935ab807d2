/*
 * Runs a paged list of records for its subclasses, which supply the presenter, the page request
 * and the row binding. This class keeps the page number, the end flag and an in-flight next-page
 * flag. Pull-down resets to page 1 with a replacing request, and pull-up asks for the next page
 * unless the last page has come. Subclasses report each page through onPageDone. On error a failed
 * next page rolls the page number back, so pulling up again asks for the same page.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.view.MyHeaderView;

/**
 * A screen with a title and a paged list of records (activity_record_list, rows item_record),
 * pulled down to load again and up for the next page, as TopicChoiceActivity does:
 * BuyRecordDetailActivity, MineCommentActivity, VersionHistoryListActivity.
 */
public abstract class RecordListActivity<Presenter extends BaseContract.Presenter, Data>
        extends BasePresenterOpenActivity<Presenter>
        implements EmptyView.OnRetryClickListener, OnRefreshLoadMoreListener, RecyclerAdapter.AdapterListener<Data> {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Page asked for; 1 is the first page.
     */
    protected int startIndex = 1;
    /**
     * 1 once the last page has come.
     */
    private int mIsEnd;
    /**
     * True while a next-page request has not come back.
     */
    private boolean mLoadingMore;
    protected RecordAdapter mAdapter;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        // The empty view becomes the placeholder before any response can reach
        // onAdapterDataChanged, which drives it.
        setPlaceHolderView(mEmpty);
        // The adapter is kept in mAdapter as it is set, since subclasses fill it through that
        // field.
        mRecycler.setAdapter(mAdapter = new RecordAdapter());
        mAdapter.setListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getRecord();
    }

    /**
     * Asks the presenter for a page; reset replaces the list with it.
     */
    protected abstract void requestPage(int page, boolean reset);

    protected abstract void onBindRecord(RecordHolder<Data> holder, Data data);

    private void getRecord() {
        // First load and retry clear the ignore-all-loading flag while pulls set it; both ask for
        // startIndex without reset, so a retry after a failed next page asks for the rolled-back
        // page.
        setIgnoreAllLoading(false);
        requestPage(startIndex, false);
    }

    @Override
    public void onRetryClick(View view) {
        getRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing mLoadingMore keeps a still-pending next page's error from rolling back the
        // fresh page number.
        mLoadingMore = false;
        startIndex = 1;
        setIgnoreAllLoading(true);
        requestPage(startIndex, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once the last page has come, the pull-up is closed as a success and no request is sent.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
        } else {
            // Example: with page 2 shown this asks for 3; if that fails, showCustomError sets
            // startIndex back to 2.
            startIndex++;
            mLoadingMore = true;
            setIgnoreAllLoading(true);
            requestPage(startIndex, false);
        }
    }

    /**
     * Called by the screens when a page has come.
     */
    protected void onPageDone(int isEnd) {
        mLoadingMore = false;
        // Only this method changes mIsEnd, and the value 1 ends paging.
        mIsEnd = isEnd;
    }

    /**
     * An empty first page shows the empty prompt with this text.
     */
    protected void setEmptyText(String text) {
        // The empty view gets an image, this text and a retry label from resources, then its image
        // is hidden.
        mEmpty.setEmptyInfo(R.mipmap.wt_ls_kong, text, getResources().getString(R.string.s_click_empty_refresh));
        mEmpty.hideEmptyImg();
    }

    public RecyclerAdapter<Data> getRecyclerAdapter() {
        return mAdapter;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public void onAdapterDataChanged() {
        // Any row shows the list; no rows shows the empty prompt with its button hidden.
        if (mAdapter.getItemCount() > 0) {
            mPlaceHolderView.triggerOk();
        } else {
            mPlaceHolderView.triggerEmptyHideButton();
        }
    }

    @Override
    protected void showCustomError(int code, Object data) {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        // Only a failed next-page request moves the page number back; a failed refresh or first
        // load leaves it.
        if (mLoadingMore) {
            mLoadingMore = false;
            startIndex--;
        }
        // An Integer is taken as a string resource id and a String is shown as is; any other value
        // shows no toast.
        if (data instanceof Integer) {
            Utils.showToast(getResources().getString((int) data));
        } else if (data instanceof String) {
            Utils.showToast((String) data);
        }
    }

    /**
     * A tap on a row; rows do nothing unless the screen says so.
     */
    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Data data) {
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data) {
    }

    /**
     * Every row uses the item_record layout, whose id doubles as the view type, and each holder
     * hands binding to the subclass's onBindRecord.
     */
    class RecordAdapter extends RecyclerAdapter<Data> {
        @Override
        protected ViewHolder<Data> onCreateViewHolder(View root, int viewType) {
            return new RecordHolder<Data>(root) {
                @Override
                protected void onBind(Data data) {
                    onBindRecord(this, data);
                }
            };
        }

        @Override
        protected int getItemViewType(int position, Data data) {
            return R.layout.item_record;
        }
    }
}
