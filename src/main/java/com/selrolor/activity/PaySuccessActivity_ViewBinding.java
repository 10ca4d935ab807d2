/*
 * Binds PaySuccessActivity's views and click handlers. The constructor looks up each required view
 * under the given root and stores it either in the activity's field or in a field here. It then
 * attaches debounced click listeners that call the activity's handler methods. unbind reverses
 * this and may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view7f0901a9;

  private View view7f090146;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_save_code, "field 'mIvSaveCode' and method 'saveCodeClick'");
    target.mIvSaveCode = Utils.castView(view, R.id.iv_save_code, "field 'mIvSaveCode'", ImageView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCodeClick();
      }
    });
    target.mTvPrompt2 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_2, "field 'mTvPrompt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSaveCode = null;
    target.mTvPrompt2 = null;

    // Listeners are removed so the views stop holding references back to the activity.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
