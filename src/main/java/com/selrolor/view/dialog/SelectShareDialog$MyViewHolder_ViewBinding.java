/*
 * Attaches the share item's logo ImageView and name TextView, found by id inside the item view, to
 * the target holder, and nulls them again on unbind. An instance can be unbound only once.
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

public class SelectShareDialog$MyViewHolder_ViewBinding implements Unbinder {
  private SelectShareDialog.MyViewHolder target;

  @UiThread
  public SelectShareDialog$MyViewHolder_ViewBinding(SelectShareDialog.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // item layout or the view has another type.
    target.mIvShareLogo = Utils.findRequiredViewAsType(source, R.id.iv_share_logo, "field 'mIvShareLogo'", ImageView.class);
    target.mTvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'mTvShareName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShareDialog.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShareLogo = null;
    target.mTvShareName = null;
  }
}
