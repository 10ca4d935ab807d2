/*
 * Binds UpgradeActivity's version name, content and cancel fields and wires taps through
 * debouncing listeners: cancel goes to cancelClick and update to updateClick. Both clickable views
 * are kept here for unbind, which nulls the fields, detaches both listeners and throws if called
 * twice.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View view7fUpdate;

  private View view7fCancel;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The cancel view is both a field on the activity and a click target, so it is looked up once,
    // cast for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancelClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view7fCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // The update view takes clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'updateClick'");
    view7fUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvContent = null;
    target.mTvCancel = null;

    view7fCancel.setOnClickListener(null);
    view7fCancel = null;
    view7fUpdate.setOnClickListener(null);
    view7fUpdate = null;
  }
}
