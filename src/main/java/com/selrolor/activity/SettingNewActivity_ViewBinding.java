package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.ToggleButton;

/**
 * Binds SettingNewActivity's views by id into its fields and routes taps on eight clickable views
 * to the matching activity methods. Each tap goes through a debouncing listener, so fast repeat
 * taps do not fire a handler twice. The clickable views are kept in fields so unbind can remove
 * their listeners, and the seven bound activity fields are set back to null there.
 */
public class SettingNewActivity_ViewBinding implements Unbinder {
  private SettingNewActivity target;

  private View cl05View;

  private View ivBackView;

  private View cl01View;

  private View cl02View;

  private View cl03View;

  private View cl04View;

  private View cslPersonInfoView;

  private View tvExitLoginView;

  public SettingNewActivity_ViewBinding(SettingNewActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNewActivity_ViewBinding(final SettingNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToggle1Btn = Utils.findRequiredViewAsType(source, R.id.toggle_1_btn, "field 'mToggle1Btn'", ToggleButton.class);
    // cl_05 is both the mCl05 field and the click target for cl05Click, so it is found once and
    // then cast. A missing view or wrong type makes the lookup throw, naming the field and method.
    view = Utils.findRequiredView(source, R.id.cl_05, "field 'mCl05' and method 'cl05Click'");
    target.mCl05 = Utils.castView(view, R.id.cl_05, "field 'mCl05'", ConstraintLayout.class);
    cl05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl05Click();
      }
    });
    target.mIvTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'mIvTouxiang'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvIdInfo = Utils.findRequiredViewAsType(source, R.id.tv_id_info, "field 'mTvIdInfo'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    // Views bound only for clicks are found without a cast and are not stored on the activity,
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_01, "method 'cl01Click'");
    cl01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl01Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_02, "method 'cl02Click'");
    cl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl02Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_03, "method 'cl03Click'");
    cl03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl03Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_04, "method 'cl04Click'");
    cl04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl04Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_person_info, "method 'personInfoClick'");
    cslPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'exitLoginClick'");
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingNewActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToggle1Btn = null;
    target.mCl05 = null;
    target.mIvTouxiang = null;
    target.mTvNickname = null;
    target.mTvIdInfo = null;
    target.mTvVersionName = null;

    // Removing each listener stops these views from holding anonymous classes that reference the
    // activity after unbind.
    cl05View.setOnClickListener(null);
    cl05View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cl01View.setOnClickListener(null);
    cl01View = null;
    cl02View.setOnClickListener(null);
    cl02View = null;
    cl03View.setOnClickListener(null);
    cl03View = null;
    cl04View.setOnClickListener(null);
    cl04View = null;
    cslPersonInfoView.setOnClickListener(null);
    cslPersonInfoView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
