/*
 * Binds RechargeActivity's views for ButterKnife. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the activity, and gives each clickable view a
 * debounced listener that calls onViewClicked, which then switches on the view id. The five
 * clickable views are kept in fields so unbind can detach their listeners after clearing the
 * activity's view fields; unbind may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value also marks the bindings as already released.
   */
  private RechargeActivity target;

  private View tvConfirmPayView;
  private View llUnPayPromptView;
  private View tvVipServiceView;
  private View ivBackView;
  private View tvNormalQuestionView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so the
    // layout must contain every view bound here; the text only names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'mRecycler1'", RecyclerView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'mRecycler2'", RecyclerView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvRemainder = Utils.findRequiredViewAsType(source, R.id.tv_remainder, "field 'mTvRemainder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onViewClicked'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    tvConfirmPayView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, which
    // keeps a double tap on confirm from creating two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_un_pay_prompt, "field 'mLlUnPayPrompt' and method 'onViewClicked'");
    target.mLlUnPayPrompt = Utils.castView(view, R.id.ll_un_pay_prompt, "field 'mLlUnPayPrompt'", LinearLayout.class);
    llUnPayPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUnPayPrompt = Utils.findRequiredViewAsType(source, R.id.tv_un_pay_prompt, "field 'mTvUnPayPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_service, "field 'mTvVipService' and method 'onViewClicked'");
    target.mTvVipService = Utils.castView(view, R.id.tv_vip_service, "field 'mTvVipService'", TextView.class);
    tvVipServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and FAQ views have no field on the activity; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_question, "method 'onViewClicked'");
    tvNormalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler1 = null;
    target.mRecycler2 = null;
    target.mTvType = null;
    target.mTvRemainder = null;
    target.mTvConfirmPay = null;
    target.mTvPrompt = null;
    target.mLlUnPayPrompt = null;
    target.mTvUnPayPrompt = null;
    target.mTvVipService = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners above.
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
    llUnPayPromptView.setOnClickListener(null);
    llUnPayPromptView = null;
    tvVipServiceView.setOnClickListener(null);
    tvVipServiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNormalQuestionView.setOnClickListener(null);
    tvNormalQuestionView = null;
  }
}
