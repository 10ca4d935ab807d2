/*
 * Wires WechatLoginActivity's views through ButterKnife. The constructor finds the checkbox and
 * the two agreement links and stores them in the activity's fields. It then attaches debouncing
 * click listeners that call protoClick, privacyPolicyClick, onBackClick, onWechatLoginClick and
 * onFastLoginClick. unbind reverses all of this once and must not be called again.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class WechatLoginActivity_ViewBinding implements Unbinder {
  private WechatLoginActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener later.
   */
  private View view7f090443;

  private View view7f090400;

  private View view7f090146;

  private View view7f090215;

  private View view7f0901ef;

  /**
   * For an activity, views are looked up from the window's decor view.
   */
  public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WechatLoginActivity_ViewBinding(final WechatLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method in that error.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_info_proto, "field 'mTvUserInfo' and method 'protoClick'");
    target.mTvUserInfo = Utils.castView(view, R.id.tv_user_info_proto, "field 'mTvUserInfo'", TextView.class);
    view7f090443 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacy' and method 'privacyPolicyClick'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacy'", TextView.class);
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "method 'onWechatLoginClick'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fast_login, "method 'onFastLoginClick'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    WechatLoginActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mTvUserInfo = null;
    target.mTvPrivacy = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the stored view.
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}
