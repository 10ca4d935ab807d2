/*
 * Connects a KeepAccountActivity to its layout. It stores the account list, confirm text and title
 * in the activity's fields and sends clicks on confirm and the back icon to confirmClick and
 * ivBackClick. unbind clears the three fields and both listeners, and it may be called only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class KeepAccountActivity_ViewBinding implements Unbinder {
  private KeepAccountActivity target;

  /**
   * viewSource holds the confirm text and viewSource1 the back icon, both kept so unbind can
   * remove their listeners.
   */
  private View viewSource;

  private View viewSource1;

  @UiThread
  public KeepAccountActivity_ViewBinding(KeepAccountActivity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepAccountActivity_ViewBinding(final KeepAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRcyKeepAccount = Utils.findRequiredViewAsType(source, R.id.rcy_keep_account, "field 'mRcyKeepAccount'", RecyclerView.class);
    // The confirm view is needed both as a field and as a click target, so it is looked up once
    // and cast separately; both steps throw on a missing id or wrong type.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back icon has no field in the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyKeepAccount = null;
    target.mTvConfirm = null;
    target.mTvTitle = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
