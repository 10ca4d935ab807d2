/*
 * Pages through the users who liked one comment. ARouter fills id in onCreate, and onFirstInit,
 * retry, refresh and load-more each send it along with the page number held in firstIndex.
 * onPraiseListDone keeps the end flag for load-more and, for page 1, passes the total to the host.
 * After each adapter change the placeholder shows either the list or an empty state, and server
 * errors that carry a String are shown as a toast.
 */
package com.selrolor.frags;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.R;
import com.selrolor.activity.CommentReplyActivity;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.CommentPraiseData;
import com.selrolor.factory.data.bean.story.CommentPraiseInf;
import com.selrolor.factory.presenter.detail.CommentPraiseContract;
import com.selrolor.factory.presenter.detail.CommentPraisePresenter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.MyHeaderView;

/**
 * The likes tab of CommentReplyActivity (route "/app/CommentPraiseFragment", argument "id", the
 * comment): who liked the comment.
 */
public class CommentPraiseFragment extends BasePresenterFragment<CommentPraiseContract.Presenter>
        implements CommentPraiseContract.View, EmptyView.OnRetryClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    @Autowired
    String id;

    /**
     * Page number starting at 1. Load-more raises it before the request, so a failed page is the
     * one retry asks for again.
     */
    private int firstIndex = 1;
    /**
     * Server end flag of the latest page; a value of 1 stops load-more.
     */
    private int mIsEnd;
    private PraiseAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected CommentPraiseContract.Presenter initPresenter() {
        return new CommentPraisePresenter(this);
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
        // The empty state shows the no-likes text and the tap-to-refresh hint string.
        mEmpty.setEmptyInfo(R.mipmap.wt_yg_kong, "暂无点赞", getResources().getString(R.string.s_click_empty_refresh));
        setPlaceHolderView(mEmpty);
        mRecycler.setAdapter(mAdapter = new PraiseAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        getPraiseList();
    }

    private void getPraiseList() {
        // Shows the loading state; refresh and load-more pass true instead.
        setIgnoreAllLoading(false);
        mPresenter.getPraiseList(firstIndex, id);
    }

    @Override
    public void onPraiseListDone(CommentPraiseInf inf) {
        mIsEnd = inf.getIsEnd();
        // Only page 1 reports the total to the host, and refresh sets firstIndex back to 1, so the
        // total is updated again. The cast needs CommentReplyActivity as host.
        if (firstIndex == 1) {
            ((CommentReplyActivity) mContext).setPraiseNum(inf.getTotal());
        }
    }

    @Override
    public RecyclerAdapter<CommentPraiseData> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onAdapterDataChanged() {
        // An empty list shows the empty state without its button.
        if (mAdapter.getItemCount() > 0) {
            mPlaceHolderView.triggerOk();
        } else {
            mPlaceHolderView.triggerEmptyHideButton();
        }
    }

    @Override
    protected void showCustomError(int code, Object data) {
        // Only String error data is shown as a toast; any other data shows nothing here.
        if (data instanceof String) {
            Utils.showToast((String) data);
        }
    }

    @Override
    public void onRetryClick(View view) {
        getPraiseList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        firstIndex = 1;
        setIgnoreAllLoading(true);
        // The reset call is used for page 1 only; later pages use getPraiseList.
        mPresenter.resetPraiseList(firstIndex, id);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 2 came back with isEnd 1, so the next pull only closes the footer. With
        // isEnd 0, firstIndex becomes 3 and page 3 is requested.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
        } else {
            firstIndex++;
            setIgnoreAllLoading(true);
            mPresenter.getPraiseList(firstIndex, id);
        }
    }

    class PraiseAdapter extends RecyclerAdapter<CommentPraiseData> {
        @Override
        protected ViewHolder<CommentPraiseData> onCreateViewHolder(View root, int viewType) {
            // Reuses RecordHolder's date, logo, name, subtitle and time views; date and time are
            // hidden for likes.
            return new RecordHolder<CommentPraiseData>(root) {
                @Override
                protected void onBind(CommentPraiseData data) {
                    mTvDate.setVisibility(View.GONE);
                    GlideUtil.glideCircle(mIvLogo, data.getImgUrl(), 2);
                    mTvName.setText(data.getUserName());
                    // VIP users (isVip 1) get the "会员" label and others get blank text, so a
                    // reused row drops an old label.
                    mTvSubName.setText(data.getIsVip() == 1 ? "会员" : "");
                    mTvTime.setVisibility(View.GONE);
                }
            };
        }

        @Override
        protected int getItemViewType(int position, CommentPraiseData data) {
            // The layout id serves as the view type, and every row uses item_record.
            return R.layout.item_record;
        }
    }
}
