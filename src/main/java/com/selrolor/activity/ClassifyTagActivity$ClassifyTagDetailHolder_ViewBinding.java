/*
 * Binds the tag-name TextView of a ClassifyTagDetailHolder from its row view and clears that field
 * again on unbind; the binder holds its target until unbind, after which it is spent.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyTagActivity$ClassifyTagDetailHolder_ViewBinding implements Unbinder {
  private ClassifyTagActivity.ClassifyTagDetailHolder target;

  public ClassifyTagActivity$ClassifyTagDetailHolder_ViewBinding(ClassifyTagActivity.ClassifyTagDetailHolder target,
      View source) {
    this.target = target;

    target.mTvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'mTvTagName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyTagActivity.ClassifyTagDetailHolder target = this.target;
    // A second unbind finds the target already nulled and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTagName = null;
  }
}
