/*
 * Renders a story's comment section: either an empty state that invites a first comment, or a list
 * of comments with a total count and links to the full comment page. It must be built with a
 * StoryDetailNewActivity context, because every navigation casts mContext to that activity. Praise
 * and tread taps take two steps. First, a row calls commentPraise or commentTread, which record
 * the row, its comment and a type code in shared fields and pass the type to
 * OnPraiseOrTreadClickListener. Later, a refreshItemData call applies that stored type to the
 * comment's status and score and redraws only that row.
 */
package com.selrolor.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.activity.ChaptersCommentActivity;
import com.selrolor.activity.CommentEditActivity;
import com.selrolor.activity.CommentReplyActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.selrolor.common.holder.BaseHolder;
import com.selrolor.common.img.GlideManager;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.Comment;
import com.selrolor.factory.data.bean.story.OfficialObj;
import com.selrolor.view.PraiseOrTreadView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryDetailCommentHolder extends BaseHolder<List<Comment>> implements RecyclerAdapter.AdapterListener<Comment> {
    private CommentAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_have_content)
    LinearLayout mLlHaveContent;
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;
    @BindView(R.id.iv_touxiang)
    ImageView mIvTouxiang;
    @BindView(R.id.ll_comment_empty)
    LinearLayout mLlCommentEmpty;
    @BindView(R.id.tv_find_all)
    TextView mTvFindAll;
    /**
     * This value and the ones below come from the constructor and are passed on to the comment
     * pages the section opens.
     */
    private String storyId;
    private String episodeId;
    /**
     * 0取消点赞  1点赞  2取消踩  3踩
     */
    private int type;
    private OnPraiseOrTreadClickListener mClickListener;
    /**
     * Shown as the count text; it is the story's total from the constructor, not the size of the
     * displayed list.
     */
    private int commentTotal;
    /**
     * Row and comment of the latest praise or tread tap; refreshItemData does nothing until both
     * are set.
     */
    private CommentHolder mCommentHolder;
    private Comment mComment;
    private String imgUrl;
    private String storyName;

    public StoryDetailCommentHolder(Context context, String storyId, String id, int commentTotal, String imgUrl, String storyName) {
        super(context);
        this.storyId = storyId;
        episodeId = id;
        this.commentTotal = commentTotal;
        this.imgUrl = imgUrl;
        this.storyName = storyName;
    }

    @Override
    public View initHolderView() {
        View view = View.inflate(mContext, R.layout.story_comment_holder, null);
        ButterKnife.bind(this, view);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentAdapter();
        mRecycler.setAdapter(mAdapter);
        // Sends row taps to onItemClick below.
        mAdapter.setListener(this);
        return view;
    }

    @OnClick({R.id.tv_find_all, R.id.ll_have_content})
    void findMoreCommentClick() {
        Map<String, Serializable> map = new HashMap<>();
        map.put("STORY_DETAIL_KEY", storyId);
        map.put("EPISODE_ID_KEY", episodeId);
        map.put("imgUrl", imgUrl);
        map.put("name", storyName);
        ((StoryDetailNewActivity) mContext).turnToActivityWithFromRightToLeftAnim(ChaptersCommentActivity.class, map);
    }

    @OnClick({R.id.iv_touxiang, R.id.ll_comment_empty})
    void commentClick() {
        Intent intent = new Intent(mContext, CommentEditActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("name", storyName);
        ((StoryDetailNewActivity) mContext).startActivityForResult(intent, 886);
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Comment data) {
        // Opens the reply page for the tapped comment, with request code 222 for the activity's
        // result.
        Map<String, Serializable> map = new HashMap<>();
        map.put("commentId", data.getId());
        ((StoryDetailNewActivity) mContext).turnToActivityForResultWithFromRightToLeftAnim(CommentReplyActivity.class, map, 222);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Comment data) {

    }

    public void setOnPraiseOrTreadClickListener(OnPraiseOrTreadClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void refreshHolderView(List<Comment> comments) {
        // A null list is handled the same way as an empty one.
        if (comments == null || comments.size() == 0) {
            mLlCommentEmpty.setVisibility(View.VISIBLE);
            mTvFindAll.setVisibility(View.GONE);
            mLlHaveContent.setVisibility(View.GONE);
            mTvShowNum.setVisibility(View.GONE);

            // Loads the current user's avatar, circle-cropped, next to the prompt for writing a
            // first comment.
            Glide.with(App.getContext()).load(App.getUserInfo().getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvTouxiang);
        } else {
            mLlCommentEmpty.setVisibility(View.GONE);
            mLlHaveContent.setVisibility(View.VISIBLE);
            mTvFindAll.setVisibility(View.VISIBLE);
            mTvShowNum.setVisibility(View.VISIBLE);
            mTvShowNum.setText(String.valueOf(commentTotal));
            mAdapter.replace(comments);
        }
    }

    /**
     * Applies the type stored by the last tap. showNum is a net score (praises minus treads), and
     * status 0 means praised, 1 trodden and 3 neither. Switching sides moves the score by two: a
     * score of 5 with status 1 and type 1 becomes 7 with status 0, and a score of 5 with status 0
     * and type 3 becomes 3 with status 1. Cancelling moves the score by one, back toward neutral.
     */
    public void refreshItemData() {
        if (mCommentHolder != null && mComment != null) {
            int showNum;
            if (type == 0) {
                mComment.setStatus(3);
                showNum = mComment.getShowNum() - 1;
                mComment.setShowNum(showNum);
            } else if (type == 1) {
                //如果之前踩了
                if (mComment.getStatus() == 1) {
                    showNum = mComment.getShowNum() + 2;
                } else {
                    showNum = mComment.getShowNum() + 1;
                }
                mComment.setStatus(0);
                mComment.setShowNum(showNum);
            } else if (type == 2) {
                mComment.setStatus(3);
                showNum = mComment.getShowNum() + 1;
                mComment.setShowNum(showNum);
            } else if (type == 3) {
                //如果之前赞了
                if (mComment.getStatus() == 0) {
                    showNum = mComment.getShowNum() - 2;
                } else {
                    showNum = mComment.getShowNum() - 1;
                }
                mComment.setStatus(1);
                mComment.setShowNum(showNum);
            }
            // Redraws just the stored row from the changed comment.
            mAdapter.update(mComment, mCommentHolder);
        }
    }

    class CommentAdapter extends RecyclerAdapter<Comment> {
        @Override
        protected ViewHolder<Comment> onCreateViewHolder(View root, int viewType) {
            return new CommentHolder(root);
        }

        @Override
        protected int getItemViewType(int position, Comment o) {
            return R.layout.item_short_comment;
        }
    }

    /**
     * Status 0 means the comment is already praised, so this tap cancels the praise (type 0); any
     * other status praises it (type 1). The listener must be set beforehand, because it is called
     * without a null check.
     */
    private void commentPraise(Comment data, CommentHolder holder) {
        mCommentHolder = holder;
        mComment = data;
        //当前已点赞
        if (data.getStatus() == 0) {
            type = 0;
        } else {
            type = 1;
        }
        mClickListener.onPraiseOrTreadClick(type, data);
    }

    /**
     * Status 1 means the comment is already trodden, so this tap cancels the tread (type 2);
     * otherwise it treads (type 3), which from a praised state also removes the praise in
     * refreshItemData.
     */
    private void commentTread(Comment data, CommentHolder holder) {
        mCommentHolder = holder;
        mComment = data;
        //之前踩了
        if (data.getStatus() == 1) {
            type = 2;
        } else {
            type = 3;
        }
        mClickListener.onPraiseOrTreadClick(type, data);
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
        @BindView(R.id.tv_comment_date)
        TextView mTvCommentDate;
        @BindView(R.id.iv_reply_logo)
        ImageView mIvReplyLogo;
        @BindView(R.id.tv_reply_nick_name)
        TextView mTvReplyNickName;
        @BindView(R.id.iv_reply_status)
        ImageView mIvReplyStatus;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.tv_reply_num)
        TextView mTvReplyNum;
        @BindView(R.id.tv_line)
        TextView mTvLine;
        @BindView(R.id.tv_my_mark)
        TextView mTvMyMark;
        @BindView(R.id.praise_tread)
        PraiseOrTreadView mPraiseTread;

        public CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Comment data) {
            // The "mine" marker shows only when the comment has a user number equal to the
            // logged-in user's.
            if (TextUtils.isEmpty(data.getUserNo())) {
                mTvMyMark.setVisibility(View.GONE);
            } else {
                if (data.getUserNo().equals(App.getUserInfo().getUserNo())) {
                    mTvMyMark.setVisibility(View.VISIBLE);
                } else {
                    mTvMyMark.setVisibility(View.GONE);
                }
            }

            OfficialObj objData = data.getOfficialObj();
            // The official reply block appears only when the comment carries an official object.
            if (objData == null) {
                mRlReplyModel.setVisibility(View.GONE);
            } else {
                mRlReplyModel.setVisibility(View.VISIBLE);
                Glide.with(App.getContext()).load(objData.getImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvReplyLogo);
                mTvReplyNickName.setText(objData.getUserName());
                mTvReplyContent.setText(objData.getContent());
            }
            GlideManager.Companion.getInstance().loadAvatarFromNet(mIvHeadPortrait, data.getImgUrl());
            mTvNickName.setText(data.getNickName());
            mTvEpisodeName.setText(data.getEpisodeTitle());
            mTvCommentContent.setText(data.getContent());
            //是不是vip
            mIvIsVip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            // As with the VIP icon above, only a flag value of 1 shows the recommend icon.
            mIvRecommend.setVisibility(data.getIsW() == 1 ? View.VISIBLE : View.GONE);

            mTvCommentDate.setText(data.getTime());
            mTvReplyNum.setText(String.valueOf(data.getCommentCount()));

            // Seeded with the net score and status that refreshItemData keeps up to date.
            mPraiseTread.setCommentNum(data.getShowNum());
            int status = data.getStatus();
            mPraiseTread.setCommentStatus(status);
            // Each bind sets a fresh listener that reads mData at tap time, so a recycled row
            // reports the comment currently bound to it.
            mPraiseTread.setOnPraiseOrTreadClickListener(new PraiseOrTreadView.OnPraiseOrTreadClickListener() {
                @Override
                public void onPraiseClick() {
                    commentPraise(mData, CommentHolder.this);
                }

                @Override
                public void onTreadClick() {
                    commentTread(mData, CommentHolder.this);
                }
            });
        }
    }

    /**
     * Implemented by the owner of this section, which after handling a tap can call
     * refreshItemData to apply the same type to the row.
     */
    public interface OnPraiseOrTreadClickListener {
        void onPraiseOrTreadClick(int type, Comment data);
    }
}
