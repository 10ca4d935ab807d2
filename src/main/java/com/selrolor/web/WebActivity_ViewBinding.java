/*
 * Binds WebActivity's views to its fields and wires the back arrow's click to ivBackClick, and
 * unbind undoes both. The one-argument constructor searches the activity's decor view, and each
 * lookup throws when its id is missing.
 */
package com.selrolor.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selrolor.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as a second call and throws.
   */
  private WebActivity target;

  /**
   * Keeps the back arrow so unbind can detach its click listener.
   */
  private View view7f0901bc;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'ivBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901bc = view;
    // The debouncing listener filters out rapid repeated taps, so a burst of taps does not trigger
    // several back steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mFlContainer = null;
    target.mProgressbar = null;
    target.mTvTitle = null;
    target.mAppBar = null;

    // Detached after the fields are cleared, so the view no longer calls back into the released
    // activity.
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
  }
}
