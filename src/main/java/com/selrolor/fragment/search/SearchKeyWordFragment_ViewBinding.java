/*
 * Finds the fragment's empty-result label and grid by id in the inflated root, and nulls both
 * fields on unbind. findRequiredViewAsType throws if a view is missing or is of another type.
 */
package com.selrolor.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class SearchKeyWordFragment_ViewBinding implements Unbinder {
  private SearchKeyWordFragment target;

  public SearchKeyWordFragment_ViewBinding(SearchKeyWordFragment target, View source) {
    this.target = target;

    target.mTvEmptyResult = Utils.findRequiredViewAsType(source, R.id.tv_empty_result, "field 'mTvEmptyResult'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchKeyWordFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmptyResult = null;
    target.mRecycler = null;
  }
}
