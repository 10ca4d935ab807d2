/*
 * Attaches a RankingHolder to its views. The constructor finds each required child of `source` by
 * id and stores it in the matching holder field. It also gives the ranking-page container a
 * debounced click listener that calls `rankPageClick` on the holder. `unbind` undoes both steps
 * and can run only once for each binding.
 */
package com.selrolor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.NiceImageView;

public class RankingAdapter$RankingHolder_ViewBinding implements Unbinder {
  /**
   * Set until `unbind` runs; null means the bindings are already cleared, so a second `unbind`
   * call throws.
   */
  private RankingAdapter.RankingHolder target;

  /**
   * Kept so that `unbind` can detach the click listener from this view later.
   */
  private View rankPageView;

  public RankingAdapter$RankingHolder_ViewBinding(final RankingAdapter.RankingHolder target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception that ButterKnife throws when the id is
    // missing from the layout or the view has the wrong type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'mIvRankBg'", NiceImageView.class);
    target.mRlRank1 = Utils.findRequiredViewAsType(source, R.id.rl_rank_1, "field 'mRlRank1'", RelativeLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", NiceImageView.class);
    target.mIvBookName = Utils.findRequiredViewAsType(source, R.id.iv_book_name, "field 'mIvBookName'", TextView.class);
    target.mRlRank2 = Utils.findRequiredViewAsType(source, R.id.rl_rank_2, "field 'mRlRank2'", RelativeLayout.class);
    target.mIvLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'mIvLogo2'", NiceImageView.class);
    target.mIvBookName2 = Utils.findRequiredViewAsType(source, R.id.iv_book_name2, "field 'mIvBookName2'", TextView.class);
    target.mRlRank3 = Utils.findRequiredViewAsType(source, R.id.rl_rank_3, "field 'mRlRank3'", RelativeLayout.class);
    target.mIvLogo3 = Utils.findRequiredViewAsType(source, R.id.iv_logo3, "field 'mIvLogo3'", NiceImageView.class);
    target.mIvBookName3 = Utils.findRequiredViewAsType(source, R.id.iv_book_name3, "field 'mIvBookName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_page, "method 'rankPageClick'");
    rankPageView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps do not
    // open the ranking page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rankPageClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankingAdapter.RankingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call fails at the guard
    // above.
    this.target = null;

    target.mTvName = null;
    target.mIvRankBg = null;
    target.mRlRank1 = null;
    target.mIvLogo = null;
    target.mIvBookName = null;
    target.mRlRank2 = null;
    target.mIvLogo2 = null;
    target.mIvBookName2 = null;
    target.mRlRank3 = null;
    target.mIvLogo3 = null;
    target.mIvBookName3 = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps the holder alive.
    rankPageView.setOnClickListener(null);
    rankPageView = null;
  }
}
