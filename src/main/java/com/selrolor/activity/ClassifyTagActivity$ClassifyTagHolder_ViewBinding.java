/*
 * Wires a ClassifyTagHolder to its row view by looking up the classify-name TextView and the
 * nested RecyclerView. The constructor fills both fields, and unbind nulls them and drops the
 * target, so the binder can be used only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyTagActivity$ClassifyTagHolder_ViewBinding implements Unbinder {
  private ClassifyTagActivity.ClassifyTagHolder target;

  public ClassifyTagActivity$ClassifyTagHolder_ViewBinding(ClassifyTagActivity.ClassifyTagHolder target, View source) {
    this.target = target;

    target.mTvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'mTvClassifyName'", TextView.class);
    // Both lookups are required, so a row layout lacking either id fails during binding rather
    // than later in onBind.
    target.mRecyclerGrid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'mRecyclerGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyTagActivity.ClassifyTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassifyName = null;
    target.mRecyclerGrid = null;
  }
}
