/*
 * Binds the ranking grid's RecyclerView to RankingBottomViewHolder and clears it on unbind. The
 * lookup throws if the id is missing or the view is not a RecyclerView, and a second unbind
 * throws.
 */
package com.selrolor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingBottomViewHolder_ViewBinding implements Unbinder {
  private RankingBottomViewHolder target;

  public RankingBottomViewHolder_ViewBinding(RankingBottomViewHolder target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
