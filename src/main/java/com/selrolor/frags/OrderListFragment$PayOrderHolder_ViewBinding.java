/*
 * Binds a PayOrderHolder's row views by resource id and wires the row's pay button to the holder's
 * onConfirmPay. unbind clears those references and the click listener, and it may run only once.
 */
package com.selrolor.frags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class OrderListFragment$PayOrderHolder_ViewBinding implements Unbinder {
  private OrderListFragment.PayOrderHolder target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View confirmPayView;

  public OrderListFragment$PayOrderHolder_ViewBinding(final OrderListFragment.PayOrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type; the
    // quoted text names the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mFlRepayConfirm = Utils.findRequiredViewAsType(source, R.id.fl_repay_confirm, "field 'mFlRepayConfirm'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "method 'onConfirmPay'");
    confirmPayView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts one pay-info
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPay();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListFragment.PayOrderHolder target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvPayMoney = null;
    target.mTvCountDown = null;
    target.mFlRepayConfirm = null;

    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
