/*
 * Attaches the account item's logo ImageView and name TextView, found by id inside the item view,
 * to the target holder, and nulls them on unbind.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class SwitchAccountDialog$MyViewHolder_ViewBinding implements Unbinder {
  private SwitchAccountDialog.MyViewHolder target;

  @UiThread
  public SwitchAccountDialog$MyViewHolder_ViewBinding(SwitchAccountDialog.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvItemLogo = Utils.findRequiredViewAsType(source, R.id.iv_item_logo, "field 'mIvItemLogo'", ImageView.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAccountDialog.MyViewHolder target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemLogo = null;
    target.mTvItemName = null;
  }
}
