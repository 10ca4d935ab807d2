/*
 * Connects MessageNotifyActivity's five bound view fields and its two click handlers to views in
 * the layout, and undoes this in unbind. The right text view is both a field and the click source
 * for rightTxtClick. The back image has no field and is looked up only to attach ivBackClick. Both
 * clickable views are kept so unbind can remove their listeners. Each findRequired lookup throws
 * if an id is missing, and a second unbind throws IllegalStateException.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class MessageNotifyActivity_ViewBinding implements Unbinder {
  private MessageNotifyActivity target;

  private View tvRightTxtView;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotifyActivity_ViewBinding(final MessageNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'mTvRightTxt' and method 'rightTxtClick'");
    target.mTvRightTxt = Utils.castView(view, R.id.tv_right_txt, "field 'mTvRightTxt'", TextView.class);
    tvRightTxtView = view;
    // Debounced, so quick repeated taps call rightTxtClick once rather than sending several
    // read-all requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTxtClick();
      }
    });
    // No field is assigned for the back image; the view is kept only in ivBackView so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mEmpty = null;
    target.mTvTitle = null;
    target.mTvRightTxt = null;

    // Removing the listeners stops taps after unbinding from calling into an activity whose fields
    // are now null.
    tvRightTxtView.setOnClickListener(null);
    tvRightTxtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
