/*
 * Binds BottomPromptDialog's text field and connects its close icon to onClose, then undoes both
 * in unbind. Views are looked up in the dialog's decor view, so the content view must already be
 * set, and a missing id throws.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class BottomPromptDialog_ViewBinding implements Unbinder {
  private BottomPromptDialog target;

  /**
   * The close icon has no field in the dialog, so this reference is the only way unbind can clear
   * its listener.
   */
  private View view2131296593;

  public BottomPromptDialog_ViewBinding(BottomPromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomPromptDialog_ViewBinding(final BottomPromptDialog target, View source) {
    this.target = target;

    View view;
    target.mTvStoryIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_story_introduction, "field 'mTvStoryIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    view2131296593 = view;
    // Debounced, so rapid repeat taps on the close icon call onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    BottomPromptDialog target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStoryIntroduction = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
