/*
 * Binds three views by id into CommentReplyFragment's fields: the refresh layout, the list and the
 * empty view, the same ids the record lists use. unbind clears them again.
 */
package com.selrolor.frags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class CommentReplyFragment_ViewBinding implements Unbinder {
  private CommentReplyFragment target;

  public CommentReplyFragment_ViewBinding(CommentReplyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with this id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    CommentReplyFragment target = this.target;
    // The target is taken and cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.mEmpty = null;
  }
}
