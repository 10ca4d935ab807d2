/*
 * Wires PopAdDialog's image and close views to its fields and click handlers, and clears them
 * again in unbind. Both views are required, so a layout missing either id fails when binding.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PopAdDialog_ViewBinding implements Unbinder {
  private PopAdDialog target;

  private View popContentView;

  private View closeView;

  public PopAdDialog_ViewBinding(PopAdDialog target) {
    // Views are looked up from the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PopAdDialog_ViewBinding(final PopAdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pop_content, "field 'mIvPopContent' and method 'popContentClick'");
    target.mIvPopContent = Utils.castView(view, R.id.iv_pop_content, "field 'mIvPopContent'", ImageView.class);
    popContentView = view;
    // Debounced, so rapid repeated taps do not notify the listener several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'closeClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PopAdDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPopContent = null;
    target.mIvClose = null;

    // Removing the listeners means the views no longer reference the dialog.
    popContentView.setOnClickListener(null);
    popContentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
