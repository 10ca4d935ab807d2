/*
 * Fills the fourteen view fields of a ClassifyRankNewAdapter row holder from its row view and
 * nulls them again on unbind. The fields come in two matching sets of seven, one set for each card
 * of the row: a card container, a background image, three more image views and two text labels.
 * The constructor must run before the holder binds data, and unbind may be called only once.
 */
package com.selrolor.adapter.homePager.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyRankNewAdapter$ClassifyRankHolder_ViewBinding implements Unbinder {
  private ClassifyRankNewAdapter.ClassifyRankHolder target;

  /**
   * Each lookup throws if the id is absent from source or belongs to a view of a different type,
   * naming the field in the message. The second card's views are required too, even though the
   * adapter may hide that card.
   */
  public ClassifyRankNewAdapter$ClassifyRankHolder_ViewBinding(
      ClassifyRankNewAdapter.ClassifyRankHolder target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", CardView.class);
    target.mIvTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_logo, "field 'mIvTypeLogo'", ImageView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mTvTypeSubName = Utils.findRequiredViewAsType(source, R.id.tv_type_sub_name, "field 'mTvTypeSubName'", TextView.class);
    target.mIvTypeLogoSecond = Utils.findRequiredViewAsType(source, R.id.iv_type_logo_second, "field 'mIvTypeLogoSecond'", ImageView.class);
    target.mIvTypeLogoThird = Utils.findRequiredViewAsType(source, R.id.iv_type_logo_third, "field 'mIvTypeLogoThird'", ImageView.class);
    target.mIvRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'mIvRankBg'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", CardView.class);
    target.mIvTypeLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_type_logo2, "field 'mIvTypeLogo2'", ImageView.class);
    target.mTvTypeName2 = Utils.findRequiredViewAsType(source, R.id.tv_type_name2, "field 'mTvTypeName2'", TextView.class);
    target.mTvTypeSubName2 = Utils.findRequiredViewAsType(source, R.id.tv_type_sub_name2, "field 'mTvTypeSubName2'", TextView.class);
    target.mIvTypeLogo2Second = Utils.findRequiredViewAsType(source, R.id.iv_type_logo2_second, "field 'mIvTypeLogo2Second'", ImageView.class);
    target.mIvTypeLogo2Third = Utils.findRequiredViewAsType(source, R.id.iv_type_logo2_third, "field 'mIvTypeLogo2Third'", ImageView.class);
    target.mIvRankBg2 = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg2, "field 'mIvRankBg2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassifyRankNewAdapter.ClassifyRankHolder target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling fields on a holder
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.mIvTypeLogo = null;
    target.mTvTypeName = null;
    target.mTvTypeSubName = null;
    target.mIvTypeLogoSecond = null;
    target.mIvTypeLogoThird = null;
    target.mIvRankBg = null;
    target.rl2 = null;
    target.mIvTypeLogo2 = null;
    target.mTvTypeName2 = null;
    target.mTvTypeSubName2 = null;
    target.mIvTypeLogo2Second = null;
    target.mIvTypeLogo2Third = null;
    target.mIvRankBg2 = null;
  }
}
