/*
 * Wires a LabelHolder to its item view: the constructor stores the label name view in the holder
 * and sends debounced clicks on the label frame to labelClick, and unbind clears both and throws
 * if called again.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class StoryDetailNewActivity$LabelHolder_ViewBinding implements Unbinder {
  private StoryDetailNewActivity.LabelHolder target;

  private View frLabel;

  @UiThread
  public StoryDetailNewActivity$LabelHolder_ViewBinding(
      final StoryDetailNewActivity.LabelHolder target, View source) {
    this.target = target;

    View view;
    target.mTvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTvLabelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_label, "method 'labelClick'");
    frLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.labelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryDetailNewActivity.LabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelName = null;

    // Removing the listener drops the anonymous listener's reference to the holder, which clearing
    // the target field alone would leave in place.
    frLabel.setOnClickListener(null);
    frLabel = null;
  }
}
