/*
 * Fills the nine view fields of a MessageNotifyHolder from one row's root view and clears them
 * again in unbind. Each lookup uses Utils.findRequiredViewAsType. It throws an exception naming
 * the field if the id is missing or the view is of another class. No click handlers are attached,
 * so unbind only sets the fields to null. A second unbind throws IllegalStateException because the
 * first one drops the target reference.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class MessageNotifyActivity$MessageNotifyHolder_ViewBinding implements Unbinder {
  private MessageNotifyActivity.MessageNotifyHolder target;

  /**
   * source is the row's item view, so ids are found inside that row only, not in the whole
   * activity.
   */
  public MessageNotifyActivity$MessageNotifyHolder_ViewBinding(
      MessageNotifyActivity.MessageNotifyHolder target, View source) {
    this.target = target;

    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mIvIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'mIvIsVip'", ImageView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mTvZanLe = Utils.findRequiredViewAsType(source, R.id.tv_zan_le, "field 'mTvZanLe'", TextView.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNotifyActivity.MessageNotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields lets the null check catch a double unbind.
    this.target = null;

    target.mTvPoint = null;
    target.mIvHeadPortrait = null;
    target.mTvNickName = null;
    target.mIvIsVip = null;
    target.mTvCommentTime = null;
    target.mIvStatus = null;
    target.mTvCommentContent = null;
    target.mTvZanLe = null;
    target.mTvLine = null;
  }
}
