/*
 * Connects AboutCrowsBookActivity's two text fields and three click handlers to views found under
 * a root view, and undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as root, so the content layout must already be set when it runs. Each click goes
 * through a debouncing listener to exactly one handler, and each clicked view is kept in a field
 * only so unbind can remove its listener.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class AboutCrowsBookActivity_ViewBinding implements Unbinder {
  private AboutCrowsBookActivity target;

  private View view7f_iv_back;

  private View view7f_tv_user_agreement;

  private View view7f_tv_privacy_policy;

  public AboutCrowsBookActivity_ViewBinding(AboutCrowsBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutCrowsBookActivity_ViewBinding(final AboutCrowsBookActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    // findRequiredView throws if the layout lacks this id; the description string names the member
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'userAgreementClick'");
    view7f_tv_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicyClick'");
    view7f_tv_privacy_policy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutCrowsBookActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVersionName = null;

    // Listeners are removed before the references are dropped, because each one captures the
    // activity and would keep it reachable through its view.
    view7f_iv_back.setOnClickListener(null);
    view7f_iv_back = null;
    view7f_tv_user_agreement.setOnClickListener(null);
    view7f_tv_user_agreement = null;
    view7f_tv_privacy_policy.setOnClickListener(null);
    view7f_tv_privacy_policy = null;
  }
}
