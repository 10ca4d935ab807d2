/*
 * Connects an EditAndModifyActivity to its layout. It finds the save text, name field, clear icon,
 * title and back icon under a root view and stores each in the activity's fields. Clicks on save,
 * clear and back are sent to rightTxtClick, closeClick and onBackClick. unbind clears those fields
 * and the three listeners, and it may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class EditAndModifyActivity_ViewBinding implements Unbinder {
  private EditAndModifyActivity target;

  /**
   * viewSource, viewSource1 and viewSource2 hold the save text, clear icon and back icon so unbind
   * can detach their listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public EditAndModifyActivity_ViewBinding(EditAndModifyActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAndModifyActivity_ViewBinding(final EditAndModifyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. It throws if the id is missing, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'mTvRightTxt' and method 'rightTxtClick'");
    target.mTvRightTxt = Utils.castView(view, R.id.tv_right_txt, "field 'mTvRightTxt'", TextView.class);
    viewSource = view;
    // Debounced, so a quick double tap calls rightTxtClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTxtClick();
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'closeClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAndModifyActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRightTxt = null;
    target.mEtName = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvBack = null;

    // Removing the listeners stops the views from holding the anonymous classes, which in turn
    // hold the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
