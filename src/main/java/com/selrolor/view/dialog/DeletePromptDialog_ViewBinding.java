/*
 * Binds DeletePromptDialog's delete view as a field and attaches debounced click listeners that
 * call deleteClick and onCancelClick; unbind detaches them. The cancel view has no field, so the
 * binder keeps its own references to both clicked views. Lookup uses the decor view and throws if
 * an id is missing or the delete view is not a TextView.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class DeletePromptDialog_ViewBinding implements Unbinder {
  private DeletePromptDialog target;

  private View view2131297185;

  private View view2131297167;

  public DeletePromptDialog_ViewBinding(DeletePromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The delete view is fetched once as a View and then cast, so one lookup serves both the field
   * and the listener.
   */
  public DeletePromptDialog_ViewBinding(final DeletePromptDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'deleteClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    // Only a listener is attached here, because the dialog declares no field for the cancel view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeletePromptDialog target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDelete = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
