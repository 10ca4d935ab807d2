package com.selrolor.frags;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.view.MyHeaderView;

/**
 * A page of the listening tab: a paged list of records (refresh_recycler_layout) that loads when
 * its tab is first selected and reloads from the start when it is selected again. The pages are
 * HistoryFragment, CollectFragment and PurchasedFragment; OrderListFragment is their model.
 */
public abstract class RecordListFragment<Presenter extends BaseContract.Presenter, Data>
        extends BasePresenterFragment<Presenter>
        implements EmptyView.OnRetryClickListener, EmptyView.OnRetryEmptyClickListener,
        OnRefreshLoadMoreListener, RecyclerAdapter.AdapterListener<Data> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    /**
     * Page asked for; 1 is the first page.
     */
    protected int startIndex = 1;
    /**
     * 1 once the last page has come.
     */
    private int mIsEnd;
    /**
     * Set once the first page is asked for; a failed first page clears it, so the next time the
     * tab is selected loads again.
     */
    private boolean isHasList = false;

    protected RecordAdapter mAdapter;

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
        mEmpty.setOnRetryEmptyClickListener(this);
        mEmpty.setEmptyInfo(R.mipmap.wt_ls_kong, getString(getEmptyTextRes()), getString(R.string.s_go_home));
        setPlaceHolderView(mEmpty);
        mAdapter = new RecordAdapter();
        mAdapter.setListener(this);
        mRecycler.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Asks the presenter for a page; reset replaces the list with it (pull to refresh).
     */
    protected abstract void requestPage(int page, boolean reset);

    protected abstract void onBindRecord(RecordHolder<Data> holder, Data data);

    protected abstract int getEmptyTextRes();

    @Override
    protected void onFirstTriggerLoadData() {
        super.onFirstTriggerLoadData();
        if (!isHasList) {
            isHasList = true;
            getRecord();
        }
    }

    @Override
    protected void onAgainTriggerLoadData() {
        super.onAgainTriggerLoadData();
        if (!isHasList) {
            isHasList = true;
            getRecord();
        } else {
            getRecordFromStart();
        }
    }

    private void getRecord() {
        setIgnoreAllLoading(false);
        requestPage(startIndex, false);
    }

    private void getRecordFromStart() {
        startIndex = 1;
        setIgnoreAllLoading(true);
        requestPage(startIndex, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRecordFromStart();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
            return;
        }
        startIndex++;
        setIgnoreAllLoading(true);
        requestPage(startIndex, false);
    }

    /**
     * Called by the pages when the presenter has put a page in the list.
     */
    protected void onPageDone(int isEnd) {
        mIsEnd = isEnd;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void onLoadFailure() {
        // A failed later page is asked for again by the next pull up.
        if (startIndex > 1) {
            startIndex--;
        }
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public RecyclerAdapter<Data> getRecyclerAdapter() {
        return mAdapter;
    }

    public void onAdapterDataChanged() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    public void showError(int code, Object data) {
        super.showError(code, data);
        if (startIndex == 1) {
            isHasList = false;
        }
    }

    @Override
    protected void showCustomError(int code, Object data) {
        if (data instanceof Integer) {
            Utils.showToast(mContext.getResources().getString((int) data));
        } else if (data instanceof String) {
            Utils.showToast((String) data);
        }
    }

    @Override
    public void onRetryClick(View view) {
        getRecord();
    }

    /**
     * The empty page's button leads to the home tab.
     */
    @Override
    public void onRetryEmptyClick(View view) {
        ((MainActivity) mContext).switchFirstItem();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data) {
    }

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
