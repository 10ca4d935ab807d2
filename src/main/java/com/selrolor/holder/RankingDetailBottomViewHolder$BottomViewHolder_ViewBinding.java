/*
 * Connects a ranking row's holder to its row view through ButterKnife. The constructor looks up
 * six required image and text views by id and stores them in the holder's fields, then sends
 * clicks on the row container to the holder's onRankDetailClick. unbind reverses both steps, so
 * the holder no longer references the views.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingDetailBottomViewHolder$BottomViewHolder_ViewBinding implements Unbinder {
  private RankingDetailBottomViewHolder.BottomViewHolder target;

  /**
   * Kept so unbind can detach the click listener from this same container view.
   */
  private View flRankDetailView;

  public RankingDetailBottomViewHolder$BottomViewHolder_ViewBinding(RankingDetailBottomViewHolder.BottomViewHolder target,
      View source) {
    this.target = target;

    target.mIvRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'mIvRankBg'", ImageView.class);
    target.mIvTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_logo, "field 'mIvTypeLogo'", ImageView.class);
    target.mIvTypeLogoSecond = Utils.findRequiredViewAsType(source, R.id.iv_type_logo_second, "field 'mIvTypeLogoSecond'", ImageView.class);
    target.mIvTypeLogoThird = Utils.findRequiredViewAsType(source, R.id.iv_type_logo_third, "field 'mIvTypeLogoThird'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTypeSubName = Utils.findRequiredViewAsType(source, R.id.tv_type_sub_name, "field 'mTvTypeSubName'", TextView.class);
    // The lookup description names the handler method; if the view is missing, ButterKnife throws
    // with that text.
    View view = Utils.findRequiredView(source, R.id.fl_rank_detail, "method 'onRankDetailClick'");
    flRankDetailView = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankingDetailBottomViewHolder.BottomViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBg = null;
    target.mIvTypeLogo = null;
    target.mIvTypeLogoSecond = null;
    target.mIvTypeLogoThird = null;
    target.mTvName = null;
    target.mTvTypeSubName = null;

    // Clearing the listener drops the anonymous class's reference to the holder.
    flRankDetailView.setOnClickListener(null);
    flRankDetailView = null;
  }
}
