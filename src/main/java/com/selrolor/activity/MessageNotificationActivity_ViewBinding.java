/*
 * Links MessageNotificationActivity's view fields to views in its layout and sends taps on the
 * back image to onBackClick; unbind reverses this. The one-argument constructor searches the
 * activity window's decor view. Each findRequired lookup throws if an id is absent or the view has
 * the wrong class, and the quoted text names the field in that error. unbind works once only: a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.ToggleButton;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  /**
   * Kept so unbind can remove the click listener attached below.
   */
  private View ivBackView;

  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // burst of taps calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mToggle1Btn = Utils.findRequiredViewAsType(source, R.id.toggle_1_btn, "field 'mToggle1Btn'", ToggleButton.class);
    target.mToggle2Btn = Utils.findRequiredViewAsType(source, R.id.toggle_2_btn, "field 'mToggle2Btn'", ToggleButton.class);
    target.mToggle3Btn = Utils.findRequiredViewAsType(source, R.id.toggle_3_btn, "field 'mToggle3Btn'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    MessageNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mToggle1Btn = null;
    target.mToggle2Btn = null;
    target.mToggle3Btn = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
