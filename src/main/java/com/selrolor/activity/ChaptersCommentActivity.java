/*
 * Shows a story's comments page by page in a pull-to-refresh list, and sends votes and new
 * comments through ChapterCommentPresenter. Each request is built from firstIndex, orderType and
 * type. Sort tabs, the episode check box, pull-down, return from a reply page and a posted comment
 * all restart at page 1 through getCommentListFromStart; loading more increments firstIndex, and a
 * failed load-more steps it back. Rows are not added here: the adapter and refresh layout are
 * exposed through getRecyclerAdapter and getRefreshLayout, and onCommentListInfoDone only reads
 * the end flag and sets the empty text. Only one vote is in flight at a time, held in
 * mCommentHolder and mCommentData until its answer or an error arrives.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.selrolor.App;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.Comment;
import com.selrolor.factory.data.bean.story.CommentAddInf;
import com.selrolor.factory.data.bean.story.CommentInf;
import com.selrolor.factory.data.bean.story.OfficialObj;
import com.selrolor.factory.presenter.detail.ChapterCommentContract;
import com.selrolor.factory.presenter.detail.ChapterCommentPresenter;
import com.selrolor.view.MyHeaderView;
import com.selrolor.view.PraiseOrTreadView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 全部短评: the comments of a story (extras "STORY_DETAIL_KEY", "EPISODE_ID_KEY", "imgUrl", "name"),
 * by hot or new, or only those of the episode; like or dislike them, open one, or write one. The
 * page of the story detail's "find all"; the player's comment tab does the same for the player.
 */
public class ChaptersCommentActivity extends BasePresenterOpenActivity<ChapterCommentContract.Presenter>
        implements ChapterCommentContract.View, EmptyView.OnRetryClickListener,
        RecyclerAdapter.AdapterListener<Comment>, OnRefreshLoadMoreListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.tv_hot_msg)
    TextView mTvHotMsg;
    @BindView(R.id.tv_new_msg)
    TextView mTvNewMsg;
    @BindView(R.id.cb_is_find_current)
    CheckBox mCbCurrentChapter;

    private String mStoryId;
    private String mEpisodeId;
    /**
     * mImgUrl and mStoryName are only passed on to the comment editor.
     */
    private String mImgUrl;
    private String mStoryName;
    private CommentAdapter mAdapter;

    /**
     * 1-based page asked for; reset to 1 whenever the list starts again.
     */
    private int firstIndex = 1;
    /**
     * 0 hot, 1 new.
     */
    private int orderType = 0;
    /**
     * 0 the story's comments, 1 only the episode's.
     */
    private int type = 0;
    /**
     * 0 takes a like back, 1 likes, 2 takes a dislike back, 3 dislikes.
     */
    private int praiseType = 0;
    /**
     * Set to 1 when the last answer said no more pages follow; onLoadMore then stops without
     * making a request.
     */
    private int mIsEnd;
    /**
     * The row and comment of the vote in flight. While both are set, vote ignores new clicks;
     * onPraiseOrTreadInfoDone or showError clears them.
     */
    private CommentHolder mCommentHolder;
    private Comment mCommentData;

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            mStoryId = bundle.getString("STORY_DETAIL_KEY");
            mEpisodeId = bundle.getString("EPISODE_ID_KEY");
            mImgUrl = bundle.getString("imgUrl");
            mStoryName = bundle.getString("name");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chapters_comment;
    }

    @Override
    protected ChapterCommentContract.Presenter initPresenter() {
        return new ChapterCommentPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mTvTitle.setText("全部短评");
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        // The empty view is tied to the refresh layout and serves as the placeholder, and its
        // retry calls getCommentList.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);
        mRecycler.setAdapter(mAdapter = new CommentAdapter());
        mAdapter.setListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mCbCurrentChapter.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getCommentList();
    }

    /**
     * Type 0 asks by story id and type 1 by episode id, so the check box switches which id is
     * sent.
     */
    private String listId() {
        return type == 0 ? mStoryId : mEpisodeId;
    }

    private void getCommentList() {
        // Unlike the restart and load-more paths, this one passes false to setIgnoreAllLoading and
        // leaves firstIndex unchanged, so a retry asks again for the current page.
        setIgnoreAllLoading(false);
        mPresenter.getCommentListInfo(listId(), firstIndex, orderType, type);
    }

    private void getCommentListFromStart() {
        // Every restart asks for page 1 through the presenter's reset call. For example, after
        // scrolling to page 3, tapping the new tab sends page 1 with orderType 1.
        firstIndex = 1;
        setIgnoreAllLoading(true);
        mPresenter.resetCommentListInfo(listId(), firstIndex, orderType, type);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_hot_msg)
    void hotMsgClick() {
        selectOrder(mTvHotMsg, mTvNewMsg);
        // orderType is set after the tab styling but before the request, which reads it.
        orderType = 0;
        getCommentListFromStart();
    }

    @OnClick(R.id.tv_new_msg)
    void newMsgClick() {
        selectOrder(mTvNewMsg, mTvHotMsg);
        orderType = 1;
        getCommentListFromStart();
    }

    private void selectOrder(TextView selected, TextView other) {
        selected.setBackgroundResource(R.drawable.shape_comment_select_type_bg);
        selected.setTextColor(getResources().getColor(R.color.color_222222));
        other.setBackgroundResource(R.color.transparent);
        other.setTextColor(getResources().getColor(R.color.color_666666));
    }

    @OnClick(R.id.rl_short_comment)
    void shortCommentClick() {
        Intent intent = new Intent(mContext, CommentEditActivity.class);
        intent.putExtra("imgUrl", mImgUrl);
        intent.putExtra("name", mStoryName);
        // Request code 886 marks the editor; onActivityResult expects result code 887 with a
        // "content" extra.
        startActivityForResult(intent, 886);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 886 && resultCode == 887 && data != null) {
            setIgnoreAllLoading(true);
            showCustomLoading();
            // The new comment is sent with mEpisodeId, and onAddCommentInfoDone reloads the list
            // from page 1.
            mPresenter.getAddCommentInfo(mEpisodeId, data.getStringExtra("content"));
        } else if (requestCode == 222) {
            // Replies, votes or a deletion there change the list.
            getCommentListFromStart();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, only the episode's comments are shown (type 1); any change restarts from
        // page 1.
        type = isChecked ? 1 : 0;
        getCommentListFromStart();
    }

    @Override
    public void onCommentListInfoDone(CommentInf inf) {
        mIsEnd = inf.getIsEnd();
        // Only an ended, empty first page switches the empty view to the no-comments picture and
        // text; an empty later page leaves what is shown.
        if (firstIndex == 1 && mIsEnd == 1 && (inf.getDataArr() == null || inf.getDataArr().size() == 0)) {
            mEmpty.hideEmptyImg();
            mEmpty.setEmptyInfo(R.mipmap.wt_yg_kong, getResources().getString(R.string.s_no_comment_msg),
                    getResources().getString(R.string.s_click_empty_refresh));
        }
    }

    @Override
    public void onAddCommentInfoDone(CommentAddInf inf) {
        // The loading shown in onActivityResult is hidden here on success, or in showCustomError
        // on failure.
        hideDialogLoading();
        Utils.showToast("发表成功");
        getCommentListFromStart();
    }

    /**
     * The vote has been taken: the row shows its new state and count, as in the player's tab.
     */
    @Override
    public void onPraiseOrTreadInfoDone() {
        if (mCommentHolder == null || mCommentData == null) {
            return;
        }
        // Status 0 means liked, 1 disliked and 3 neither, and showNum is a net count. Liking a
        // disliked comment adds 2, undoing the dislike and adding the like, so -1 becomes 1.
        // Taking a like back subtracts 1.
        int num = mCommentData.getShowNum();
        if (praiseType == 0) {
            mCommentData.setStatus(3);
            num -= 1;
        } else if (praiseType == 1) {
            num += mCommentData.getStatus() == 1 ? 2 : 1;
            mCommentData.setStatus(0);
        } else if (praiseType == 2) {
            mCommentData.setStatus(3);
            num += 1;
        } else if (praiseType == 3) {
            num -= mCommentData.getStatus() == 0 ? 2 : 1;
            mCommentData.setStatus(1);
        }
        mCommentData.setShowNum(num);
        // The stored comment is changed in place and its row redrawn; the pending vote is then
        // cleared so another can start.
        mAdapter.update(mCommentData, mCommentHolder);
        mCommentHolder = null;
        mCommentData = null;
    }

    private void vote(Comment data, CommentHolder holder, boolean praise) {
        // A click is dropped while another vote still awaits its answer.
        if (mCommentData != null) {
            return;
        }
        mCommentHolder = holder;
        mCommentData = data;
        if (praise) {
            // The type comes from the current status. Liking a liked comment (status 0) takes the
            // like back, otherwise it likes; disliking a disliked one (status 1) takes the dislike
            // back, otherwise it dislikes.
            praiseType = data.getStatus() == 0 ? 0 : 1;
        } else {
            praiseType = data.getStatus() == 1 ? 2 : 3;
        }
        mPresenter.getPraiseOrTreadInfo(praiseType, data.getId());
    }

    @Override
    public RecyclerAdapter<Comment> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onAdapterDataChanged() {
        // The placeholder is told whether the adapter holds any row.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    public void showError(int code, Object data) {
        // Any error also ends a pending vote, so vote clicks work again.
        mCommentHolder = null;
        mCommentData = null;
        super.showError(code, data);
    }

    @Override
    protected void showCustomError(int code, Object data) {
        hideDialogLoading();
        // A failed load-more undoes the increment from onLoadMore, so the next try asks for the
        // same page. For example, a failure on page 3 leaves firstIndex at 2, and the next
        // load-more requests page 3 again.
        if (mRefreshLayout.isLoading() && firstIndex > 1) {
            firstIndex--;
        }
        // Both refresh and load-more are ended as failed, whichever of them was running.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        if (data instanceof String) {
            Utils.showToast((String) data);
        }
    }

    @Override
    public void onRetryClick(View view) {
        getCommentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCommentListFromStart();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After the last page, the footer is closed without a request.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
        } else {
            firstIndex++;
            setIgnoreAllLoading(true);
            mPresenter.getCommentListInfo(listId(), firstIndex, orderType, type);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Comment data) {
        Map<String, Serializable> map = new HashMap<>();
        map.put("commentId", data.getId());
        // orderType goes along to the reply page. Request code 222 reloads this list from page 1
        // on return, whatever the result.
        map.put("orderType", orderType);
        turnToActivityForResultWithFromRightToLeftAnim(CommentReplyActivity.class, map, 222);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Comment data) {
    }

    class CommentAdapter extends RecyclerAdapter<Comment> {
        @Override
        protected ViewHolder<Comment> onCreateViewHolder(View root, int viewType) {
            return new CommentHolder(root);
        }

        @Override
        protected int getItemViewType(int position, Comment comment) {
            // All rows share one view type, the layout id of item_short_comment.
            return R.layout.item_short_comment;
        }
    }

    class CommentHolder extends RecyclerAdapter.ViewHolder<Comment> {
        @BindView(R.id.iv_head_portrait)
        ImageView mIvHeadPortrait;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_episode_name)
        TextView mTvEpisodeName;
        @BindView(R.id.iv_recommend)
        ImageView mIvRecommend;
        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @BindView(R.id.iv_is_vip)
        ImageView mIvIsVip;
        @BindView(R.id.rl_reply_model)
        RelativeLayout mRlReplyModel;
        @BindView(R.id.iv_reply_logo)
        ImageView mIvReplyLogo;
        @BindView(R.id.tv_reply_nick_name)
        TextView mTvReplyNickName;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.tv_comment_date)
        TextView mTvCommentDate;
        @BindView(R.id.tv_reply_num)
        TextView mTvReplyNum;
        @BindView(R.id.tv_my_mark)
        TextView mTvMyMark;
        @BindView(R.id.praise_tread)
        PraiseOrTreadView mPraiseTread;

        CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Comment data) {
            // A row is marked as mine when its non-empty user number equals the current
            // UserInfo's; an empty number never matches.
            boolean mine = !TextUtils.isEmpty(data.getUserNo()) && data.getUserNo().equals(App.getUserInfo().getUserNo());
            mTvMyMark.setVisibility(mine ? View.VISIBLE : View.GONE);
            OfficialObj officialObj = data.getOfficialObj();
            // The official reply block is hidden when there is none, so a recycled row does not
            // keep an earlier reply.
            if (officialObj == null) {
                mRlReplyModel.setVisibility(View.GONE);
            } else {
                mRlReplyModel.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(officialObj.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvReplyLogo);
                mTvReplyNickName.setText(officialObj.getUserName());
                mTvReplyContent.setText(officialObj.getContent());
            }
            Glide.with(mContext).load(data.getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHeadPortrait);
            mTvNickName.setText(data.getNickName());
            mTvEpisodeName.setText(data.getEpisodeTitle());
            mTvCommentContent.setText(data.getContent());
            mIvIsVip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            // isVip and isW must be 1 to show their badges; any other value hides them.
            mIvRecommend.setVisibility(data.getIsW() == 1 ? View.VISIBLE : View.GONE);
            mTvCommentDate.setText(data.getTime());
            mTvReplyNum.setText(String.valueOf(data.getCommentCount()));
            mPraiseTread.setCommentNum(data.getShowNum());
            mPraiseTread.setCommentStatus(data.getStatus());
            // A new listener is set on each bind, and it reads mData when clicked rather than
            // capturing data.
            mPraiseTread.setOnPraiseOrTreadClickListener(new PraiseOrTreadView.OnPraiseOrTreadClickListener() {
                @Override
                public void onPraiseClick() {
                    vote(mData, CommentHolder.this, true);
                }

                @Override
                public void onTreadClick() {
                    vote(mData, CommentHolder.this, false);
                }
            });
        }
    }
}
