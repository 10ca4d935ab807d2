/*
 * Wires the views of one ranking card holder to the nine fields it uses, and clears them again
 * later. The constructor looks up each view by id in the item's root view. unbind drops the holder
 * reference and nulls every field. ButterKnife.bind in the holder's constructor creates this
 * object, which it finds by the holder's class name plus "_ViewBinding".
 */
package com.selrolor.adapter.homePager.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RankingItemAdapter$RankingViewHolder_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and nulled on unbind; a null here marks the bindings as already
   * cleared.
   */
  private RankingItemAdapter.RankingViewHolder target;

  public RankingItemAdapter$RankingViewHolder_ViewBinding(RankingItemAdapter.RankingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view has another type,
    // and the quoted field description goes into the message.
    target.mIvRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'mIvRankBg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvBookName = Utils.findRequiredViewAsType(source, R.id.iv_book_name, "field 'mIvBookName'", TextView.class);
    target.mIvLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'mIvLogo2'", ImageView.class);
    target.mIvBookName2 = Utils.findRequiredViewAsType(source, R.id.iv_book_name2, "field 'mIvBookName2'", TextView.class);
    target.mIvLogo3 = Utils.findRequiredViewAsType(source, R.id.iv_logo3, "field 'mIvLogo3'", ImageView.class);
    target.mIvBookName3 = Utils.findRequiredViewAsType(source, R.id.iv_book_name3, "field 'mIvBookName3'", TextView.class);
    target.mFrContainer = Utils.findRequiredViewAsType(source, R.id.fr_container, "field 'mFrContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RankingItemAdapter.RankingViewHolder target = this.target;
    // A second unbind call fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBg = null;
    target.mTvName = null;
    target.mIvLogo = null;
    target.mIvBookName = null;
    target.mIvLogo2 = null;
    target.mIvBookName2 = null;
    target.mIvLogo3 = null;
    target.mIvBookName3 = null;
    target.mFrContainer = null;
  }
}
