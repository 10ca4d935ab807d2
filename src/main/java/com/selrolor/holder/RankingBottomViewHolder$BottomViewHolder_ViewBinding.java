/*
 * Binds the background and name views of a ranking tile to BottomViewHolder and sends taps on its
 * more link to rlMoreClick. unbind clears the fields and removes the click listener, and may run
 * only once.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingBottomViewHolder$BottomViewHolder_ViewBinding implements Unbinder {
  private RankingBottomViewHolder.BottomViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View rlMoreView;

  public RankingBottomViewHolder$BottomViewHolder_ViewBinding(
      final RankingBottomViewHolder.BottomViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIvRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'mIvRankBg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'rlMoreClick'");
    rlMoreView = view;
    // The debouncing listener ignores repeat taps within the same frame, so a quick double tap
    // calls rlMoreClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rlMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankingBottomViewHolder.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBg = null;
    target.mTvName = null;

    // Removing the listener drops its reference to the cleared target.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;

  }
}
