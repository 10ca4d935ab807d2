/*
 * Connects an InterestItemAdapter.InterestItemHolder to the views of its item layout through
 * ButterKnife. The constructor finds eighteen views under the source view by id and stores each
 * one in the matching holder field. unbind later drops those references. unbind works once per
 * binding: a second call finds target already cleared and throws.
 */
package com.selrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class InterestItemAdapter$InterestItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private InterestItemAdapter.InterestItemHolder target;

  public InterestItemAdapter$InterestItemHolder_ViewBinding(
      InterestItemAdapter.InterestItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mRlInterest0 = Utils.findRequiredViewAsType(source, R.id.rl_interest_0, "field 'mRlInterest0'", RelativeLayout.class);
    target.mRlInterest1 = Utils.findRequiredViewAsType(source, R.id.rl_interest_1, "field 'mRlInterest1'", RelativeLayout.class);
    target.mRlInterest2 = Utils.findRequiredViewAsType(source, R.id.rl_interest_2, "field 'mRlInterest2'", RelativeLayout.class);
    // Image, name, tag, episode and view-count views come in sets of three, one set per slot root
    // found above.
    target.mIvInterestRecommend1 = Utils.findRequiredViewAsType(source, R.id.iv_interest_recommend1, "field 'mIvInterestRecommend1'", ImageView.class);
    target.mIvInterestRecommend2 = Utils.findRequiredViewAsType(source, R.id.iv_interest_recommend2, "field 'mIvInterestRecommend2'", ImageView.class);
    target.mIvInterestRecommend3 = Utils.findRequiredViewAsType(source, R.id.iv_interest_recommend3, "field 'mIvInterestRecommend3'", ImageView.class);
    target.mTvInterestName1 = Utils.findRequiredViewAsType(source, R.id.tv_interest_name1, "field 'mTvInterestName1'", TextView.class);
    target.mTvInterestName2 = Utils.findRequiredViewAsType(source, R.id.tv_interest_name2, "field 'mTvInterestName2'", TextView.class);
    target.mTvInterestName3 = Utils.findRequiredViewAsType(source, R.id.tv_interest_name3, "field 'mTvInterestName3'", TextView.class);
    target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'mTvTag1'", TextView.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'mTvTag2'", TextView.class);
    target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'mTvTag3'", TextView.class);
    target.tvEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_episodes, "field 'tvEpisodes'", TextView.class);
    target.tvEpisodes2 = Utils.findRequiredViewAsType(source, R.id.tv_episodes2, "field 'tvEpisodes2'", TextView.class);
    target.tvEpisodes3 = Utils.findRequiredViewAsType(source, R.id.tv_episodes3, "field 'tvEpisodes3'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.tvViews2 = Utils.findRequiredViewAsType(source, R.id.tv_views2, "field 'tvViews2'", TextView.class);
    target.tvViews3 = Utils.findRequiredViewAsType(source, R.id.tv_views3, "field 'tvViews3'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local, and the field is cleared before any view is nulled, so a
    // later call fails the check at once.
    InterestItemAdapter.InterestItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset so the holder no longer references views from this binding.
    target.mRlInterest0 = null;
    target.mRlInterest1 = null;
    target.mRlInterest2 = null;
    target.mIvInterestRecommend1 = null;
    target.mIvInterestRecommend2 = null;
    target.mIvInterestRecommend3 = null;
    target.mTvInterestName1 = null;
    target.mTvInterestName2 = null;
    target.mTvInterestName3 = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvTag3 = null;
    target.tvEpisodes = null;
    target.tvEpisodes2 = null;
    target.tvEpisodes3 = null;
    target.tvViews = null;
    target.tvViews2 = null;
    target.tvViews3 = null;
  }
}
