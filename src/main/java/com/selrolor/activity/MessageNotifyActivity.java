/*
 * Lists the user's message notifications in a paged RecyclerView with pull-to-refresh, and lets
 * the user open, mark read, delete, or mark all messages read. The shared paging state is
 * firstIndex, the page number sent to the presenter, and mIsEnd, the end flag from the last
 * response. Load-more raises the page number; refresh, delete and read-all set it back to 1
 * through resetMessageNotifyInfo. No code here adds rows; the adapter and refresh layout are
 * handed over through getRecyclerAdapter and getRefreshLayout. onMessageNotifyInfoDone only
 * records mIsEnd and shows the empty state. A tap stores the row's holder and item so the read
 * callback can redraw that row.
 */
package com.selrolor.activity;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.user.MessageNotifyData;
import com.selrolor.factory.data.bean.user.MessageNotifyInf;
import com.selrolor.factory.presenter.user.MessageNotifyContract;
import com.selrolor.factory.presenter.user.MessageNotifyPresenter;
import com.selrolor.view.MyHeaderView;
import com.selrolor.view.dialog.DeletePromptDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：消息通知
 */
public class MessageNotifyActivity extends BasePresenterOpenActivity<MessageNotifyContract.Presenter> implements MessageNotifyContract.View,
        EmptyView.OnRetryClickListener,
        EmptyView.OnRetryEmptyClickListener,
        OnRefreshLoadMoreListener,
        RecyclerAdapter.AdapterListener<MessageNotifyData> {

    @BindView(R.id.tv_right_txt)
    TextView mTvRightTxt;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    private MessageNotifyAdapter mAdapter;
    /**
     * Set from each response's isEnd. The value 1 blocks onLoadMore and hides the last row's
     * divider.
     */
    private int mIsEnd = 0;
    /**
     * Page number, starting at 1. Two load-mores from a fresh list request pages 2 and then 3;
     * every restart sets it back to 1.
     */
    private int firstIndex = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Holder of the last tapped row, read by onSingleReadMessageInfoDone; null until the first
     * tap.
     */
    private RecyclerAdapter.ViewHolder mTempHolder;
    /**
     * Item of the last tapped row, paired with mTempHolder.
     */
    private MessageNotifyData mData;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_notify;
    }

    @OnClick({R.id.iv_back})
    void ivBackClick() {
        finish();
    }

    @OnClick({R.id.tv_right_txt})
    void rightTxtClick() {
        mPresenter.getMessageReadAll();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        mEmpty.setOnRetryEmptyClickListener(this);
        mAdapter = new MessageNotifyAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // The empty view is bound to the refresh layout and is also the placeholder whose trigger
        // methods run in onMessageNotifyInfoDone and onAdapterDataChanged.
        setPlaceHolderView(mEmpty);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title bar's right text is shown only on this screen and acts as the read-all button
        // handled by rightTxtClick.
        mTvRightTxt.setVisibility(View.VISIBLE);
        mTvRightTxt.setText("一键已阅");
        mTvRightTxt.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        mTvTitle.setText("消息通知");
        // The first load asks for page 1 with loading indicators enabled.
        getMyCommentList();
    }

    @Override
    protected MessageNotifyContract.Presenter initPresenter() {
        return new MessageNotifyPresenter(this);
    }

    @Override
    public void onMessageNotifyInfoDone(MessageNotifyInf inf) {
        mIsEnd = inf.getIsEnd();
        List<MessageNotifyData> dates = inf.getDataArr();
        // The empty state appears only when a first-page response is also the last page and has no
        // items. For example, page 1 with isEnd 1 and an empty or null dataArr shows it, while
        // page 1 with isEnd 0 and no items does not.
        if (firstIndex == 1 && mIsEnd == 1) {
            if (dates == null || dates.size() == 0) {
                mPlaceHolderView.triggerEmptyHideButton();
                mEmpty.setEmptyInfo(R.mipmap.wt_ls_kong,
                        "暂无消息",
                        getResources().getString(R.string.s_click_empty_refresh));
                mEmpty.hideEmptyImg();
            }
        }
    }

    @Override
    public void onSingleReadMessageInfoDone() {
        // A null holder means no row has been tapped. Otherwise only the stored item's isRead is
        // set to 1 and that one row is rebound, with no reload. If another row was tapped before
        // this callback, the latest tap is the row updated.
        if (mTempHolder != null) {
            mData.setIsRead(1);
            mAdapter.update(mData, mTempHolder);
        }
    }

    @Override
    public void onDeleteSingleMessageInfoDone() {
        // After a delete, the whole list reloads from page 1; the row is not removed locally.
        getMyCommentListFromStart();
    }

    @Override
    public void onMessageReadAllDone() {
        getMyCommentListFromStart();
    }

    /**
     * Unlike getMyCommentList, this resets paging to page 1, calls resetMessageNotifyInfo instead
     * of getMessageNotifyInfo, and suppresses loading indicators.
     */
    private void getMyCommentListFromStart() {
        firstIndex = 1;
        setIgnoreAllLoading(true);
        mPresenter.resetMessageNotifyInfo(firstIndex);
    }

    private void getMyCommentList() {
        setIgnoreAllLoading(false);
        mPresenter.getMessageNotifyInfo(firstIndex);
    }

    /**
     * Used by load-more: it makes the same request as getMyCommentList for the current firstIndex
     * but suppresses loading indicators.
     */
    private void getMyCommentListWithIgnoreLoading() {
        setIgnoreAllLoading(true);
        mPresenter.getMessageNotifyInfo(firstIndex);
    }

    @Override
    public RecyclerAdapter<MessageNotifyData> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        // Any change to the adapter's data switches the placeholder to its content state.
        mPlaceHolderView.triggerOk();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder viewHolder, MessageNotifyData data) {
        // Stored so onSingleReadMessageInfoDone can redraw this row once the read request
        // succeeds.
        mTempHolder = viewHolder;
        mData = data;
        // The read request and the screen change run together; the reply screen opens without
        // waiting for the read result.
        mPresenter.setSingleReadMessageInfo(data.getId());
        Map<String, Serializable> map = new HashMap<>();
        // The reply screen receives the item's relationId as commentId and orderType 0.
        map.put("commentId", data.getRelationId());
        map.put("orderType", 0);
        turnToActivityWithFromRightToLeftAnim(CommentReplyActivity.class, map);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder viewHolder, MessageNotifyData data) {
        DeletePromptDialog dialog = new DeletePromptDialog(mContext, "删除消息");
        // The delete request is sent only when the dialog's delete action is pressed; the lambda
        // captures the item's id.
        dialog.setOnDeleteClickListener(() -> deleteCommentData(data.getId()));
        dialog.show();
    }

    /**
     * Receives the message item's id from onItemLongClick. A successful delete triggers a reload
     * through onDeleteSingleMessageInfoDone.
     */
    private void deleteCommentData(String commentId) {
        mPresenter.deleteSingleMessageInfo(commentId);
    }

    @Override
    public void onRetryClick(View v) {
        // Retry reloads the current page with loading indicators shown.
        getMyCommentList();
    }

    @Override
    public void onRetryEmptyClick(View v) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At the end of the data, load-more finishes as successful without a request. Otherwise
        // the page number rises before the request, for example from 1 to 2.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
            return;
        }
        firstIndex++;
        getMyCommentListWithIgnoreLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1.
        getMyCommentListFromStart();
    }

    class MessageNotifyAdapter extends RecyclerAdapter<MessageNotifyData> {

        @Override
        protected ViewHolder<MessageNotifyData> onCreateViewHolder(View root, int viewType) {
            return new MessageNotifyHolder(root);
        }

        @Override
        protected int getItemViewType(int position, MessageNotifyData data) {
            // Every row uses item_message_notify, whatever the item's data.
            return R.layout.item_message_notify;
        }
    }

    class MessageNotifyHolder extends RecyclerAdapter.ViewHolder<MessageNotifyData> {
        @BindView(R.id.tv_point)
        TextView mTvPoint;
        @BindView(R.id.iv_head_portrait)
        ImageView mIvHeadPortrait;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.iv_is_vip)
        ImageView mIvIsVip;
        @BindView(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @BindView(R.id.tv_zan_le)
        TextView mTvZanLe;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        public MessageNotifyHolder(View itemView) {
            super(itemView);
        }

        /**
         * The item type picks which views show. Types 0 and 3 show the like icon and the item
         * content. Types 1 and 4 show the other icon with a fixed sentence. Types 2, 5 and 6
         * format the content with the comment string. Type 7 formats it with the reply string.
         */
        @Override
        protected void onBind(MessageNotifyData data) {
            Glide.with(mContext)
                    .load(data.getHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvHeadPortrait);

            // The red dot shows only for isRead 0; the value 1 and any other value hide it.
            if (data.getIsRead() == 0) {
                //    红点可见
                mTvPoint.setVisibility(View.VISIBLE);
            } else if (data.getIsRead() == 1) {
                //已读
                mTvPoint.setVisibility(View.GONE);
            } else {
                mTvPoint.setVisibility(View.GONE);
            }
            mTvNickName.setText(data.getOperateName());
            mIvIsVip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            //  评论时间
            mTvCommentTime.setText(data.getCreateTime());
            LogUtil.d("message", "type:" + data.getType());
            // For a type outside 0 to 7, no branch runs, so these three views keep the visibility
            // and text left from the item this recycled holder showed before.
            if (data.getType() == 0) {
                mTvCommentContent.setVisibility(View.GONE);
                mIvStatus.setVisibility(View.VISIBLE);
                mTvZanLe.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.xiaoxitongzhi_dianzai);
                mTvZanLe.setText(data.getContent());
            } else if (data.getType() == 1) {
                mTvCommentContent.setVisibility(View.GONE);
                mIvStatus.setVisibility(View.VISIBLE);
                mTvZanLe.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.xqy_duanping_cai_yi);
                mTvZanLe.setText("不认可你的短评");
            } else if (data.getType() == 2) {
                mTvCommentContent.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.GONE);
                mTvZanLe.setVisibility(View.GONE);
                // The formatted text is passed to getSelectedColorString with the range 0 to 3 for
                // colouring.
                SpannableString spannableString = StringUtil.getSelectedColorString(StringUtil.format(mContext, R.string.s_comment_text_add, data.getContent()), 0, 3);
                mTvCommentContent.setText(spannableString);
            } else if (data.getType() == 3) {
                mTvCommentContent.setVisibility(View.GONE);
                mIvStatus.setVisibility(View.VISIBLE);
                mTvZanLe.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.xiaoxitongzhi_dianzai);
                mTvZanLe.setText(data.getContent());
            } else if (data.getType() == 4) {
                mTvCommentContent.setVisibility(View.GONE);
                mIvStatus.setVisibility(View.VISIBLE);
                mTvZanLe.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.xqy_duanping_cai_yi);
                mTvZanLe.setText("不认可你的短评");
            } else if (data.getType() == 5) {
                mTvCommentContent.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.GONE);
                mTvZanLe.setVisibility(View.GONE);
                SpannableString spannableString = StringUtil.getSelectedColorString(StringUtil.format(mContext, R.string.s_comment_text_add, data.getContent()), 0, 3);
                mTvCommentContent.setText(spannableString);
            } else if (data.getType() == 6) {
                mTvCommentContent.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.GONE);
                mTvZanLe.setVisibility(View.GONE);
                SpannableString spannableString = StringUtil.getSelectedColorString(StringUtil.format(mContext, R.string.s_comment_text_add, data.getContent()), 0, 3);
                mTvCommentContent.setText(spannableString);
            } else if (data.getType() == 7) {
                mTvCommentContent.setVisibility(View.VISIBLE);
                mIvStatus.setVisibility(View.GONE);
                mTvZanLe.setVisibility(View.GONE);
                SpannableString spannableString = StringUtil.getSelectedColorString(StringUtil.format(mContext, R.string.s_reply_text_add, data.getContent()), 0, 3);
                mTvCommentContent.setText(spannableString);
            }

            // The divider is hidden only on the last adapter position, and only after the server
            // reports no more pages. With 20 rows and isEnd 0, row 19 (20 - 1) keeps its line
            // because more rows may load.
            if (getAdapterPosition() == mAdapter.getItemCount() - 1 && mIsEnd == 1) {
                //  尾部
                mTvLine.setVisibility(View.INVISIBLE);
            } else {
                mTvLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
