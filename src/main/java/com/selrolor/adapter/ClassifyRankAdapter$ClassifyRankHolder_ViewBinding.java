/*
 * Binds the four views of a ClassifyRankAdapter row holder from the row's view: its rank
 * background, type logo, type name and sub-name. There is no click handling, and unbind nulls the
 * fields and throws on a second call.
 */
package com.selrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyRankAdapter$ClassifyRankHolder_ViewBinding implements Unbinder {
  private ClassifyRankAdapter.ClassifyRankHolder target;

  public ClassifyRankAdapter$ClassifyRankHolder_ViewBinding(ClassifyRankAdapter.ClassifyRankHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not the ImageView or
    // TextView asked for.
    target.mIvRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'mIvRankBg'", ImageView.class);
    target.mIvTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_logo, "field 'mIvTypeLogo'", ImageView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mTvTypeSubName = Utils.findRequiredViewAsType(source, R.id.tv_type_sub_name, "field 'mTvTypeSubName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyRankAdapter.ClassifyRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBg = null;
    target.mIvTypeLogo = null;
    target.mTvTypeName = null;
    target.mTvTypeSubName = null;
  }
}
