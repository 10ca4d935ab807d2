/*
 * Binds the title, nested list and optional spacer of a RankingListAdapter row holder, and nulls
 * them on unbind, failing if unbind is called twice.
 */
package com.selrolor.adapter.homePager.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingListAdapter$RankingViewHolder_ViewBinding implements Unbinder {

  private RankingListAdapter.RankingViewHolder target;

  public RankingListAdapter$RankingViewHolder_ViewBinding(RankingListAdapter.RankingViewHolder target, View source) {
    this.target = target;

    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // Plain findViewById instead of the required lookup: viewEmpty is left null, rather than
    // throwing, when the inflated row layout has no view with this id.
    target.viewEmpty = source.findViewById(R.id.view_empty);
  }

  @Override
  public void unbind() {
    RankingListAdapter.RankingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRankName = null;
    target.mRecycler = null;
    target.viewEmpty = null;
  }
}
