/*
 * Finds the six views of a reply row (avatar, name, VIP badge, text, date and vote control) in the
 * row's root view, stores them in ReplyHolder, and clears them on unbind. findRequiredViewAsType
 * throws when the row layout lacks one of these ids or holds a different view type there.
 */
package com.selrolor.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.view.PraiseOrTreadView;

public class CommentReplyFragment$ReplyHolder_ViewBinding implements Unbinder {
  private CommentReplyFragment.ReplyHolder target;

  public CommentReplyFragment$ReplyHolder_ViewBinding(CommentReplyFragment.ReplyHolder target, View source) {
    this.target = target;

    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mIvIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'mIvIsVip'", ImageView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mTvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'mTvCommentDate'", TextView.class);
    // This must be a PraiseOrTreadView, since onBind sets its count, its status and its click
    // listener.
    target.mPraiseTread = Utils.findRequiredViewAsType(source, R.id.praise_tread, "field 'mPraiseTread'", PraiseOrTreadView.class);
  }

  @Override
  public void unbind() {
    CommentReplyFragment.ReplyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvNickName = null;
    target.mIvIsVip = null;
    target.mTvCommentContent = null;
    target.mTvCommentDate = null;
    target.mPraiseTread = null;
  }
}
