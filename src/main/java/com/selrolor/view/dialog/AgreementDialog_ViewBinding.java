/*
 * Wires AgreementDialog's four bound fields and its two click methods to views in the dialog's
 * layout, and undoes that wiring in unbind. Views are looked up from the decor view, so binding
 * must happen after setContentView. Each lookup throws if the id is missing or the view has the
 * wrong type. Click listeners are debounced and call leftClick or rightClick on the dialog.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  /**
   * Kept only so unbind can clear the listeners on the two button views.
   */
  private View view2569;

  private View view2570;

  /**
   * Uses the window's decor view as the lookup root, so the dialog's content must already be set.
   */
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Each button view is fetched once as a View to attach its listener, then cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_button1, "field 'mTvButton1' and method 'leftClick'");
    target.mTvButton1 = Utils.castView(view, R.id.tv_button1, "field 'mTvButton1'", TextView.class);
    view2569 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // leftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button2, "field 'mTvButton2' and method 'rightClick'");
    target.mTvButton2 = Utils.castView(view, R.id.tv_button2, "field 'mTvButton2'", TextView.class);
    view2570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementDialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvButton1 = null;
    target.mTvButton2 = null;

    view2569.setOnClickListener(null);
    view2569 = null;
    view2570.setOnClickListener(null);
    view2570 = null;
  }
}
