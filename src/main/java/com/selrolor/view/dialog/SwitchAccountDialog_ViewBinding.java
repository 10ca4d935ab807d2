/*
 * Binds the switch dialog's recycler and outside layout from a root view. Clicks on the outside
 * layout go to outSideClick and clicks on the cancel text go to cancelClick. The views carrying
 * listeners are stored so unbind can remove their listeners, and unbind also nulls the dialog's
 * fields. A second unbind throws.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class SwitchAccountDialog_ViewBinding implements Unbinder {
  private SwitchAccountDialog target;

  private View outSideClickView;

  private View cancelClickView;

  @UiThread
  public SwitchAccountDialog_ViewBinding(SwitchAccountDialog target) {
    // The decor view is the search root, so the content view must be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchAccountDialog_ViewBinding(final SwitchAccountDialog target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_outside, "field 'mRlOutSide' and method 'outSideClick'");
    target.mRlOutSide = Utils.castView(view, R.id.rl_outside, "field 'mRlOutSide'", RelativeLayout.class);
    outSideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.outSideClick();
      }
    });
    // tv_cancel has no field on this dialog, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAccountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRlOutSide = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    outSideClickView.setOnClickListener(null);
    outSideClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
