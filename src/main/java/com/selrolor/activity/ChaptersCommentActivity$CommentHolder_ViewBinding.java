/*
 * Fills the fourteen view fields of ChaptersCommentActivity.CommentHolder from one comment row and
 * clears them in unbind. It sets fields only and attaches no click listeners, so like and dislike
 * clicks are wired by the holder's own onBind through PraiseOrTreadView. Each lookup both finds
 * the id under the row and checks the widget class, so a row layout that lacks an id or uses
 * another class throws at construction.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.view.PraiseOrTreadView;

public class ChaptersCommentActivity$CommentHolder_ViewBinding implements Unbinder {
  private ChaptersCommentActivity.CommentHolder target;

  /**
   * source must be the root of a single row: ids are searched under it, so a wider view could
   * match a view belonging to another row.
   */
  public ChaptersCommentActivity$CommentHolder_ViewBinding(ChaptersCommentActivity.CommentHolder target,
      View source) {
    this.target = target;

    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'mTvEpisodeName'", TextView.class);
    target.mIvRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'mIvRecommend'", ImageView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mIvIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'mIvIsVip'", ImageView.class);
    // The reply block is a RelativeLayout that onBind shows or hides as a whole.
    target.mRlReplyModel = Utils.findRequiredViewAsType(source, R.id.rl_reply_model, "field 'mRlReplyModel'", RelativeLayout.class);
    target.mIvReplyLogo = Utils.findRequiredViewAsType(source, R.id.iv_reply_logo, "field 'mIvReplyLogo'", ImageView.class);
    target.mTvReplyNickName = Utils.findRequiredViewAsType(source, R.id.tv_reply_nick_name, "field 'mTvReplyNickName'", TextView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'mTvCommentDate'", TextView.class);
    target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
    target.mTvMyMark = Utils.findRequiredViewAsType(source, R.id.tv_my_mark, "field 'mTvMyMark'", TextView.class);
    // PraiseOrTreadView is the app's own widget; its class is checked like the platform ones.
    target.mPraiseTread = Utils.findRequiredViewAsType(source, R.id.praise_tread, "field 'mPraiseTread'", PraiseOrTreadView.class);
  }

  @Override
  public void unbind() {
    ChaptersCommentActivity.CommentHolder target = this.target;
    // Clearing a holder twice throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvNickName = null;
    target.mTvEpisodeName = null;
    target.mIvRecommend = null;
    target.mTvCommentContent = null;
    target.mIvIsVip = null;
    target.mRlReplyModel = null;
    target.mIvReplyLogo = null;
    target.mTvReplyNickName = null;
    target.mTvReplyContent = null;
    target.mTvCommentDate = null;
    target.mTvReplyNum = null;
    target.mTvMyMark = null;
    target.mPraiseTread = null;
  }
}
