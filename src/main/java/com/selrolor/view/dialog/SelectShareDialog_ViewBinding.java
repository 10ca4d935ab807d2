/*
 * Binds the dialog's recycler, cancel text and background layout from a root view. Clicks on the
 * background go to rlFullClick and clicks on the cancel text go to cancelClick. The views carrying
 * listeners are kept so unbind can detach those listeners and null the dialog's fields. Calling
 * unbind a second time throws.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class SelectShareDialog_ViewBinding implements Unbinder {
  private SelectShareDialog target;

  private View rlFullClickView;

  private View cancelClickView;

  @UiThread
  public SelectShareDialog_ViewBinding(SelectShareDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShareDialog_ViewBinding(final SelectShareDialog target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // tv_cancel is looked up twice: here for the mTvCancel field and again below to attach its
    // click listener.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_full, "field 'mRlFull' and method 'rlFullClick'");
    target.mRlFull = Utils.castView(view, R.id.rl_full, "field 'mRlFull'", RelativeLayout.class);
    rlFullClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls rlFullClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlFullClick();
      }
    });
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
    SelectShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvCancel = null;
    target.mRlFull = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the target
    // dialog.
    rlFullClickView.setOnClickListener(null);
    rlFullClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
