/*
 * Pages through the replies to one comment. ARouter injects commentId and orderType in onCreate,
 * and every list request sends both. firstIndex and mIsEnd track paging, and resetData restarts at
 * page 1; refresh, a changed order and a finished delete all use it. A vote stores the row, its
 * data and praiseType, then asks the presenter; onReplyPraiseOrTreadDone then updates the count
 * and status locally. Only one vote may be pending at a time, and showError drops any pending vote
 * before the base handling runs.
 */
package com.selrolor.frags;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.activity.CommentReplyActivity;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.CommentReplyData;
import com.selrolor.factory.data.bean.story.CommentReplyInf;
import com.selrolor.factory.presenter.detail.CommentReplyListContract;
import com.selrolor.factory.presenter.detail.CommentReplyListPresenter;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.MyHeaderView;
import com.selrolor.view.PraiseOrTreadView;
import com.selrolor.view.dialog.DeletePromptDialog;

/**
 * The replies tab of CommentReplyActivity (route "/app/CommentReplyFragment", arguments
 * "commentId" and "orderType"): the replies to the comment, hot or new first. A tap answers a
 * reply, a long press deletes one's own, and each can be liked or disliked.
 */
public class CommentReplyFragment extends BasePresenterFragment<CommentReplyListContract.Presenter>
        implements CommentReplyListContract.View, EmptyView.OnRetryClickListener,
        OnRefreshLoadMoreListener, RecyclerAdapter.AdapterListener<CommentReplyData> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    @Autowired
    String commentId;
    /**
     * 0 hot first, 1 new first.
     */
    @Autowired
    int orderType;

    /**
     * Page number starting at 1. Load-more raises it before asking, so a failed page stays the
     * target for retry.
     */
    private int firstIndex = 1;
    /**
     * Server end flag of the last page; a value of 1 stops load-more.
     */
    private int mIsEnd;
    private ReplyAdapter mAdapter;
    /**
     * The row voted on last and its vote: 0 takes a like back, 1 likes, 2 takes a dislike back,
     * 3 dislikes.
     */
    private ReplyHolder mReplyHolder;
    /**
     * Non-null while a vote is waiting for the server. vote refuses new votes until the result or
     * showError clears it.
     */
    private CommentReplyData mReplyData;
    private int praiseType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected CommentReplyListContract.Presenter initPresenter() {
        return new CommentReplyListPresenter(this);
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
        mEmpty.setEmptyInfo(R.mipmap.wt_yg_kong, "暂无回复", getResources().getString(R.string.s_click_empty_refresh));
        setPlaceHolderView(mEmpty);
        mRecycler.setAdapter(mAdapter = new ReplyAdapter());
        mAdapter.setListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The first page shows the loading state; refresh, resets and load-more pass true instead.
        setIgnoreAllLoading(false);
        mPresenter.getReplyList(firstIndex, commentId, orderType);
    }

    /**
     * Loads the replies again from the first page (after a reply was sent).
     */
    public void resetData() {
        firstIndex = 1;
        setIgnoreAllLoading(true);
        // firstIndex goes back to 1 first, so onReplyListDone also reports the new total.
        mPresenter.resetReplyList(firstIndex, commentId, orderType);
    }

    public void resetData(int orderType) {
        // The order is stored before the reset, so it also applies to later pages and retries.
        this.orderType = orderType;
        resetData();
    }

    @Override
    public void onReplyListDone(CommentReplyInf inf) {
        mIsEnd = inf.getIsEnd();
        // Only page 1 passes the total to the host, and the cast needs CommentReplyActivity as
        // host.
        if (firstIndex == 1) {
            ((CommentReplyActivity) mContext).setCommentNum(inf.getTotal());
        }
    }

    @Override
    public void onReplyPraiseOrTreadDone() {
        // There is nothing to apply when no vote is pending, for example after showError cleared
        // it.
        if (mReplyHolder == null || mReplyData == null) {
            return;
        }
        int num = mReplyData.getShowNum();
        // Status codes are 0 for liked, 1 for disliked and 3 for neither. Example: showNum 10 with
        // status 1; tapping like gives type 1, so num becomes 12 (the dislike removed plus the new
        // like) and status becomes 0.
        if (praiseType == 0) {
            mReplyData.setStatus(3);
            num -= 1;
        } else if (praiseType == 1) {
            num += mReplyData.getStatus() == 1 ? 2 : 1;
            mReplyData.setStatus(0);
        } else if (praiseType == 2) {
            mReplyData.setStatus(3);
            num += 1;
        } else if (praiseType == 3) {
            // Example: showNum 10 with status 0; tapping dislike gives type 3, so num becomes 8
            // and status 1. From status 3 the count would become 9.
            num -= mReplyData.getStatus() == 0 ? 2 : 1;
            mReplyData.setStatus(1);
        }
        mReplyData.setShowNum(num);
        // update redraws the saved holder with the edited data.
        mAdapter.update(mReplyData, mReplyHolder);
        // Clearing both unlocks vote for the next tap.
        mReplyHolder = null;
        mReplyData = null;
    }

    @Override
    public void onDeleteReplyDone() {
        Utils.showToast("删除成功");
        // The list is reloaded from page 1 rather than the row being removed locally.
        resetData();
    }

    private void vote(CommentReplyData data, ReplyHolder holder, boolean praise) {
        // A second tap while a vote is pending is dropped.
        if (mReplyData != null) {
            return;
        }
        mReplyHolder = holder;
        mReplyData = data;
        if (praise) {
            // Like on a liked row (status 0) takes the like back (type 0); otherwise it likes
            // (type 1). Dislike on a disliked row (status 1) takes it back (type 2); otherwise it
            // dislikes (type 3).
            praiseType = data.getStatus() == 0 ? 0 : 1;
        } else {
            praiseType = data.getStatus() == 1 ? 2 : 3;
        }
        mPresenter.getReplyPraiseOrTreadInfo(praiseType, data.getId());
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, CommentReplyData data) {
        ((CommentReplyActivity) mContext).reply(data);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, CommentReplyData data) {
        // Only the signed-in user's own replies offer delete, and an empty userNo never matches.
        if (!TextUtils.isEmpty(data.getUserNo()) && data.getUserNo().equals(App.getUserInfo().getUserNo())) {
            DeletePromptDialog dialog = new DeletePromptDialog(mContext);
            // The delete runs only from the dialog's button, and success arrives in
            // onDeleteReplyDone.
            dialog.setOnDeleteClickListener(() -> mPresenter.deleteReply(data.getId()));
            dialog.show();
        }
    }

    @Override
    public RecyclerAdapter<CommentReplyData> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onAdapterDataChanged() {
        // An empty list shows the empty state without its retry button.
        if (mAdapter.getItemCount() > 0) {
            mPlaceHolderView.triggerOk();
        } else {
            mPlaceHolderView.triggerEmptyHideButton();
        }
    }

    @Override
    public void showError(int code, Object data) {
        // A failed vote must release the lock, or every later vote would be ignored.
        mReplyHolder = null;
        mReplyData = null;
        super.showError(code, data);
    }

    @Override
    protected void showCustomError(int code, Object data) {
        // Only String error data is shown as a toast; other data shows nothing here.
        if (data instanceof String) {
            Utils.showToast((String) data);
        }
    }

    @Override
    public void onRetryClick(View view) {
        // Retries the current page; after a failed load-more, that is the page that failed.
        setIgnoreAllLoading(false);
        mPresenter.getReplyList(firstIndex, commentId, orderType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        resetData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 2 arrived with isEnd 1, so the next pull just closes the footer. With
        // isEnd 0, firstIndex becomes 3 and that page is requested.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
        } else {
            firstIndex++;
            setIgnoreAllLoading(true);
            mPresenter.getReplyList(firstIndex, commentId, orderType);
        }
    }

    class ReplyAdapter extends RecyclerAdapter<CommentReplyData> {
        @Override
        protected ViewHolder<CommentReplyData> onCreateViewHolder(View root, int viewType) {
            return new ReplyHolder(root);
        }

        @Override
        protected int getItemViewType(int position, CommentReplyData data) {
            // Every row uses item_comment_reply, and the layout id serves as the view type.
            return R.layout.item_comment_reply;
        }
    }

    class ReplyHolder extends RecyclerAdapter.ViewHolder<CommentReplyData> {
        @BindView(R.id.iv_head_portrait)
        ImageView mIvHeadPortrait;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.iv_is_vip)
        ImageView mIvIsVip;
        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @BindView(R.id.tv_comment_date)
        TextView mTvCommentDate;
        @BindView(R.id.praise_tread)
        PraiseOrTreadView mPraiseTread;

        ReplyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CommentReplyData data) {
            GlideUtil.glideCircle(mIvHeadPortrait, data.getImgUrl(), 2);
            mTvNickName.setText(data.getUserName());
            // The VIP badge shows only when isVip is 1.
            mIvIsVip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            // A reply to a reply names whom it answers.
            if (TextUtils.isEmpty(data.getReplyUserName())) {
                mTvCommentContent.setText(data.getContent());
            } else {
                mTvCommentContent.setText("回复 " + data.getReplyUserName() + "：" + data.getContent());
            }
            mTvCommentDate.setText(data.getTime());
            mPraiseTread.setCommentNum(data.getShowNum());
            // Status uses the same codes as onReplyPraiseOrTreadDone: 0 liked, 1 disliked, 3
            // neither.
            mPraiseTread.setCommentStatus(data.getStatus());
            // The listener is set again on every bind. It passes the holder's mData and the holder
            // itself, and the vote result uses them to redraw this row.
            mPraiseTread.setOnPraiseOrTreadClickListener(new PraiseOrTreadView.OnPraiseOrTreadClickListener() {
                @Override
                public void onPraiseClick() {
                    vote(mData, ReplyHolder.this, true);
                }

                @Override
                public void onTreadClick() {
                    vote(mData, ReplyHolder.this, false);
                }
            });
        }
    }
}
