/*
 * Assigns QuickLoginActivity's view fields by looking up ids under a root view and routes clicks
 * on the verify-code, login and back views to the activity's handler methods. unbind clears those
 * fields and removes the listeners, and it may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  /**
   * These fields keep the three clickable views so unbind can detach their listeners.
   */
  private View view7f090445;

  private View view7f0903da;

  private View view7f090146;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'verifyCode'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    view7f090445 = view;
    // Each click listener forwards to the activity's handler while filtering rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'loginClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The back view gets only a click handler and is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.mEtMobile = null;
    target.mEtSmsCode = null;
    target.mTvVerifyCode = null;
    target.mTvLogin = null;
    target.mTvTitle = null;
    target.mTvPrompt = null;
    target.ivIcon = null;

    // Removing the listeners stops these views from holding references to the activity.
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
