/*
 * Binds the title, "more" link, nested list and divider of a RankingItemAdapter2 row holder, and
 * nulls them on unbind. The constructor throws if any id is missing from the row layout, and a
 * second unbind throws because the stored holder is already null.
 */
package com.selrolor.adapter.homePager.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingItemAdapter2$RankingViewHolder_ViewBinding implements Unbinder {

  private RankingItemAdapter2.RankingViewHolder target;

  public RankingItemAdapter2$RankingViewHolder_ViewBinding(RankingItemAdapter2.RankingViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_horizontal, "field 'recyclerView'", RecyclerView.class);
    // The divider is bound as a plain View, since only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    RankingItemAdapter2.RankingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.line = null;
  }
}
