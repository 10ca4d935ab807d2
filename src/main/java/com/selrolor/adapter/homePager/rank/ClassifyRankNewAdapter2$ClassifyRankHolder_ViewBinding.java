/*
 * Wires the fourteen views of a ClassifyRankHolder from its inflated item layout and later
 * releases them. The constructor looks up each view by id with Butter Knife's
 * Utils.findRequiredViewAsType and stores it straight into the holder's package-private fields:
 * seven for the first ranking card and seven for the second. unbind reverses this exactly once,
 * dropping the holder reference and nulling every field it set.
 */
package com.selrolor.adapter.homePager.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyRankNewAdapter2$ClassifyRankHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ClassifyRankNewAdapter2.ClassifyRankHolder target;

  public ClassifyRankNewAdapter2$ClassifyRankHolder_ViewBinding(
      ClassifyRankNewAdapter2.ClassifyRankHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field, e.g. "field 'rl'", if the id is
    // absent from source or the view is not of the requested class, so a layout edit fails at bind
    // time rather than later.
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
    ClassifyRankNewAdapter2.ClassifyRankHolder target = this.target;
    // This guard makes unbind single-use: a repeat call throws instead of silently doing nothing.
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
