/*
 * Looks up each of the search holder's views in the item view by id, and clears them all on
 * unbind. Every lookup is optional, so one binding class serves both row layouts the adapter
 * inflates. Any id missing from the inflated layout leaves its field null instead of throwing,
 * which is why the holder null-checks most fields before use.
 */
package com.selrolor.adapter.homePager.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class SearchRecordAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchRecordAdapter.SearchHolder target;

  public SearchRecordAdapter$SearchHolder_ViewBinding(SearchRecordAdapter.SearchHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but still casts to the given type
    // when the id is present, so an id used for a different widget class fails here.
    target.mTvNovelName = Utils.findOptionalViewAsType(source, R.id.tv_novel_name, "field 'mTvNovelName'", TextView.class);
    target.mIvNovelLogo = Utils.findOptionalViewAsType(source, R.id.iv_novel_logo, "field 'mIvNovelLogo'", ImageView.class);
    target.mFlowTypes = Utils.findOptionalViewAsType(source, R.id.flow_types, "field 'mFlowTypes'", TextView.class);
    target.mTvListenNum = Utils.findOptionalViewAsType(source, R.id.tv_listen_num, "field 'mTvListenNum'", TextView.class);
    target.mTvNovelSubName = Utils.findOptionalViewAsType(source, R.id.tv_novel_sub_name, "field 'mTvNovelSubName'", TextView.class);
    target.mTvEpisodeNum = Utils.findOptionalViewAsType(source, R.id.tv_episode_num, "field 'mTvEpisodeNum'", TextView.class);
    target.mIvState = Utils.findOptionalViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mIvLogo = Utils.findOptionalViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvTotalTime = Utils.findOptionalViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.rlType = Utils.findOptionalViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.line = Utils.findOptionalViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchRecordAdapter.SearchHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of succeeding
    // silently, and afterwards the holder keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNovelName = null;
    target.mIvNovelLogo = null;
    target.mFlowTypes = null;
    target.mTvListenNum = null;
    target.mTvNovelSubName = null;
    target.mTvEpisodeNum = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mIvLogo = null;
    target.mTvTotalTime = null;
    target.rlType = null;
    target.line = null;
  }
}
