/*
 * Shows a paged list of featured topics in a pull-to-refresh RecyclerView and opens a tapped topic
 * in WebActivity. Requests go through a TopicPresenter, which reports back through the
 * TopicContract.View methods here; getRecyclerAdapter and getRefreshLayout hand it the adapter and
 * refresh layout. startIndex is the shared page cursor: it starts at 1, load-more advances it and
 * refresh puts it back to 1. mIsEnd records whether the last response was the final page. An
 * EmptyView serves as the placeholder for the empty, retry and ready states.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.topic.TopicChoiceInf;
import com.selrolor.factory.data.bean.topic.TopicData;
import com.selrolor.factory.presenter.topic.TopicContract;
import com.selrolor.factory.presenter.topic.TopicPresenter;
import com.selrolor.view.MyHeaderView;
import com.selrolor.web.WebActivity;

public class TopicChoiceActivity extends BasePresenterOpenActivity<TopicContract.Presenter> implements
        TopicContract.View, EmptyView.OnRetryClickListener, OnRefreshLoadMoreListener, RecyclerAdapter.AdapterListener<TopicData> {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * One-based page number sent with each request. The empty-state check in onTopicListDone
     * treats page 1 as the first page.
     */
    private int startIndex = 1;
    /**
     * Copied from each response's isEnd field. A value of 1 means there are no further pages, and
     * onLoadMore then stops requesting.
     */
    private int mIsEnd;
    private TopicAdapter mAdapter;

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mTvTitle.setText("精选专题");
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        // The empty view is tied to the refresh layout, hears retry taps, and is registered as the
        // placeholder view.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);
        // Kept in mAdapter because getRecyclerAdapter hands out this same instance.
        mRecycler.setAdapter(mAdapter = new TopicAdapter());
        mAdapter.setListener(this);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getTopicList();
    }

    private void getTopicList() {
        // The initial load and retry clear the ignore-loading flag, while refresh and load-more
        // set it before their requests.
        setIgnoreAllLoading(false);
        mPresenter.getTopicList(startIndex);
    }

    private void getTopicListWithIgnoreLoading() {
        setIgnoreAllLoading(true);
        mPresenter.getTopicList(startIndex);
    }

    @Override
    public void onRetryClick(View view) {
        // Retries the current page, not page 1, because startIndex is left unchanged.
        getTopicList();
    }

    private void getTopicListFromStart() {
        startIndex = 1;
        setIgnoreAllLoading(true);
        // Refresh calls resetTopicList rather than getTopicList, and always asks for page 1.
        mPresenter.resetTopicList(startIndex);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_topic_choice;
    }

    @Override
    protected TopicContract.Presenter initPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    public void onTopicListDone(TopicChoiceInf data) {
        mIsEnd = data.getIsEnd();
        // The empty message appears only when page 1 is also the last page and has no items; a
        // null list counts as empty. For example, startIndex 1 with isEnd 1 and data [] shows it,
        // but isEnd 0 with data [] does not.
        if (startIndex == 1 && mIsEnd == 1 && (data.getData() == null || data.getData().size() == 0)) {
            mPlaceHolderView.triggerEmptyHideButton();
            mEmpty.setEmptyInfo(R.mipmap.wt_ls_kong, "暂无精选专题", getResources().getString(R.string.s_click_empty_refresh));
            mIsEnd = data.getIsEnd();
        }
    }

    @Override
    public RecyclerAdapter<TopicData> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        mPlaceHolderView.triggerOk();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // On the last page, load-more ends at once with success and sends no request. Otherwise
        // the page number goes up before the request: with startIndex 2 and isEnd 0, the next
        // request asks for page 3.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
        } else {
            startIndex++;
            getTopicListWithIgnoreLoading();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getTopicListFromStart();
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, TopicData data) {
        Intent intent = new Intent(this, WebActivity.class);
        // Passes the topic page address under the "url" extra, with the topic id appended as the
        // query value.
        intent.putExtra("url", "http://topics.example/app/#/project?id=" + data.getId());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, TopicData data) {

    }

    /**
     * Every row reports the item_topic layout id as its view type, so one holder class serves all
     * rows.
     */
    class TopicAdapter extends RecyclerAdapter<TopicData> {

        @Override
        protected ViewHolder<TopicData> onCreateViewHolder(View root, int viewType) {
            return new TopicHolder(root);
        }

        @Override
        protected int getItemViewType(int position, TopicData data) {
            return R.layout.item_topic;
        }
    }

    /**
     * An inner class, so onBind can reach the activity's mContext. Its fields match those set by
     * TopicChoiceActivity$TopicHolder_ViewBinding.
     */
    class TopicHolder extends RecyclerAdapter.ViewHolder<TopicData> {
        @BindView(R.id.iv_topic_logo)
        ImageView mIvTopicLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_num1)
        TextView mTvNum1;
        @BindView(R.id.tv_num2)
        TextView mTvNum2;

        public TopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(TopicData data) {
            // Loads the topic image into the logo view with Glide, using the activity's context.
            Glide.with(TopicChoiceActivity.this.mContext).load(data.getImgUrl()).into(mIvTopicLogo);
            mTvName.setText(data.getName());
            mTvNum1.setText(data.getStoryCount());
            mTvNum2.setText(data.getViewCount());
        }
    }
}
