/*
 * Binds HomepageHeadViewHolder's grid and banner fields to the views with ids recycler and banner
 * under the source view, and clears both fields again on unbind.
 */
package com.selrolor.holder.homePager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.youth.banner.Banner;

public class HomepageHeadViewHolder_ViewBinding implements Unbinder {
  private HomepageHeadViewHolder target;

  public HomepageHeadViewHolder_ViewBinding(HomepageHeadViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomepageHeadViewHolder target = this.target;
    // Target is nulled on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mBanner = null;
  }
}
