/*
 * Binds OrderListActivity's title, tab layout and pager fields from its layout, and routes taps on
 * the back view to onBack through a debouncing listener. unbind nulls the fields and detaches that
 * listener, and throws if called a second time.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.SlidingTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view7fBack;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The back view is held only here, not on the activity, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7fBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    view7fBack.setOnClickListener(null);
    view7fBack = null;
  }
}
