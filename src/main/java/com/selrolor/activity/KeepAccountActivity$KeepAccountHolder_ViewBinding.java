/*
 * Fills a KeepAccountHolder's fields from its item view: the logo, name, user number, three
 * counter texts, current-user label and select checkbox. The binding sets no click listeners, so
 * unbind only nulls those eight fields and marks the binding as used.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class KeepAccountActivity$KeepAccountHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what blocks a second unbind.
   */
  private KeepAccountActivity.KeepAccountHolder target;

  @UiThread
  public KeepAccountActivity$KeepAccountHolder_ViewBinding(KeepAccountActivity.KeepAccountHolder target,
      View source) {
    // The source is the item view given to the holder, not a window, so this works for any
    // inflated item_keep_account row.
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has the wrong type, so a
    // layout change without a matching field change fails at bind time.
    target.mIvBookLogo = Utils.findRequiredViewAsType(source, R.id.iv_book_logo, "field 'mIvBookLogo'", ImageView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.mTvMemberDays = Utils.findRequiredViewAsType(source, R.id.tv_member_days, "field 'mTvMemberDays'", TextView.class);
    target.mTvTicketDays = Utils.findRequiredViewAsType(source, R.id.tv_ticket_days, "field 'mTvTicketDays'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvCurrentUser = Utils.findRequiredViewAsType(source, R.id.tv_current_user, "field 'mTvCurrentUser'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountActivity.KeepAccountHolder target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBookLogo = null;
    target.mTvBookName = null;
    target.mTvUserId = null;
    target.mTvMemberDays = null;
    target.mTvTicketDays = null;
    target.mTvIntegral = null;
    target.mTvCurrentUser = null;
    target.mCbSelect = null;
  }
}
