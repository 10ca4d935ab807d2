/*
 * Binds InputTextMessageDialog's cancel, send and input views and routes debounced clicks on the
 * first two to cancelClick and sendMsgClick. unbind nulls the fields and removes those listeners.
 * Views come from the decor view, so binding needs the content view set, and each lookup throws if
 * an id is missing or the view has the wrong type.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class InputTextMessageDialog_ViewBinding implements Unbinder {
  private InputTextMessageDialog target;

  /**
   * Held so unbind can remove the cancel and send listeners after the dialog's fields are cleared.
   */
  private View view2131297167;

  private View view2131297296;

  public InputTextMessageDialog_ViewBinding(InputTextMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputTextMessageDialog_ViewBinding(final InputTextMessageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancelClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'mTvSendMsg' and method 'sendMsgClick'");
    target.mTvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'mTvSendMsg'", TextView.class);
    view2131297296 = view;
    // Debouncing keeps a fast double tap on send from running sendMsgClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    // The input field gets no listener here; the dialog adds its own text watcher after binding.
    target.mEtInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mEtInputContent'", EditText.class);
  }

  @Override
  public void unbind() {
    InputTextMessageDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSendMsg = null;
    target.mEtInputContent = null;

    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
  }
}
