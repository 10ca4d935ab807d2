/*
 * Binds the section's title view and list view to AuthorDetailViewHolder and clears them on
 * unbind. Each lookup throws if its id is missing or the view has another type.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class AuthorDetailViewHolder_ViewBinding implements Unbinder {
  private AuthorDetailViewHolder target;

  public AuthorDetailViewHolder_ViewBinding(AuthorDetailViewHolder target, View source) {
    this.target = target;

    target.mTvFindAll = Utils.findRequiredViewAsType(source, R.id.tv_find_all, "field 'mTvFindAll'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorDetailViewHolder target = this.target;
    // A repeat call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFindAll = null;
    target.mRecycler = null;
  }
}
