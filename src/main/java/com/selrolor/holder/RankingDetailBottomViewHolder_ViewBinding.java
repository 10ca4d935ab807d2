/*
 * Binds the ranking strip holder's list and its "find more" text to the layout through
 * ButterKnife, and sends debounced taps on that text to findMoreClick. unbind clears both fields
 * and the listener, and throws if it is called twice.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingDetailBottomViewHolder_ViewBinding implements Unbinder {
  private RankingDetailBottomViewHolder target;

  private View tvFindMoreView;

  public RankingDetailBottomViewHolder_ViewBinding(RankingDetailBottomViewHolder target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.tv_find_more, "field 'mTvFindMore' and method 'findMoreClick'");
    target.mTvFindMore = Utils.castView(view, R.id.tv_find_more, "field 'mTvFindMore'", TextView.class);
    tvFindMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankingDetailBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvFindMore = null;

    tvFindMoreView.setOnClickListener(null);
    tvFindMoreView = null;
  }
}
