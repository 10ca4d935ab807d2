/*
 * Connects a PlayerFragment's view fields and click handlers to the views found under a source
 * view, and later undoes that link. The constructor looks up each required view by its id, casts
 * it onto the matching fragment field, and for clickable views also stores the view privately and
 * installs a debouncing listener that forwards the click to a fragment method. The fragment object
 * is the shared state: its fields are written here and read by the fragment's own code. unbind
 * clears those fields and listeners, and it may run only once per binding.
 */
package com.selrolor.frags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

/**
 * One instance serves one fragment and one view tree; build it after the layout exists and call
 * unbind before the views are dropped.
 */
public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null and uses that to reject a second
   * call.
   */
  private PlayerFragment target;

  /**
   * These view fields exist only so unbind can detach listeners. For tv_timing, tv_total and
   * ll_subscribe they are the only references this class keeps, since the fragment has no field
   * for those views.
   */
  private View view7f0900bf;

  private View view7f090139;

  private View view7f090141;

  private View view7f090115;

  private View view7f090100;

  private View view7f090106;

  private View view7f090130;

  private View view7f090112;

  private View view7f090148;

  private View view7f0901a9;

  private View view7f090156;

  private View view7f090209;

  /**
   * Every id below must exist under source. Utils.findRequiredView fails with an exception when
   * one is missing, and castView fails when the type differs, so the fragment is never left with a
   * half-typed field. The quoted description text only feeds that error message.
   */
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_player_content_logo, "field 'mIvPlayerContentLogo' and method 'storyNameClick'");
    target.mIvPlayerContentLogo = Utils.castView(view, R.id.iv_player_content_logo, "field 'mIvPlayerContentLogo'", ImageView.class);
    view7f0900bf = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable until
    // unbind removes it. The debouncing base class drops repeat clicks that arrive before it
    // re-enables itself, so one tap yields one storyNameClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storyNameClick();
      }
    });
    target.mRlPlayerBg = Utils.findRequiredViewAsType(source, R.id.rl_player_bg, "field 'mRlPlayerBg'", RelativeLayout.class);
    target.mIvSpeed = Utils.findRequiredViewAsType(source, R.id.iv_speed, "field 'mIvSpeed'", ImageView.class);
    // Passing the clicked view p0 lets myClick tell which view fired. Both fl_speed here and
    // tv_timing further down route to myClick.
    view = Utils.findRequiredView(source, R.id.fl_speed, "field 'mFlSpeed' and method 'myClick'");
    target.mFlSpeed = Utils.castView(view, R.id.fl_speed, "field 'mFlSpeed'", FrameLayout.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The story name text and the logo image both call storyNameClick, so tapping either one does
    // the same thing.
    view = Utils.findRequiredView(source, R.id.tv_story_name, "field 'mTvStoryName' and method 'storyNameClick'");
    target.mTvStoryName = Utils.castView(view, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storyNameClick();
      }
    });
    target.mTvEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_episodes, "field 'mTvEpisodes'", TextView.class);
    target.mTotalPlayerTime = Utils.findRequiredViewAsType(source, R.id.total_player_time, "field 'mTotalPlayerTime'", TextView.class);
    target.mCurrentPlayerTime = Utils.findRequiredViewAsType(source, R.id.current_player_time, "field 'mCurrentPlayerTime'", TextView.class);
    // Lookups run in this order; if a later id is missing, the fields and listeners set earlier
    // stay in place on a fragment that failed to bind.
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'mIvPlayer' and method 'playerClick'");
    target.mIvPlayer = Utils.castView(view, R.id.iv_player, "field 'mIvPlayer'", ImageView.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cuigeng, "field 'mLlCuiGeng' and method 'urgeUpdateClick'");
    target.mLlCuiGeng = Utils.castView(view, R.id.ll_cuigeng, "field 'mLlCuiGeng'", LinearLayout.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urgeUpdateClick();
      }
    });
    target.mTvTotalEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_total_episodes, "field 'mTvTotalEpisodes'", TextView.class);
    target.mIvTiming = Utils.findRequiredViewAsType(source, R.id.iv_timing, "field 'mIvTiming'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fast_back_15, "field 'mIvFastBack15' and method 'fastBack15Click'");
    target.mIvFastBack15 = Utils.castView(view, R.id.iv_fast_back_15, "field 'mIvFastBack15'", ImageView.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastBack15Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_forward_15, "field 'mIvFastForward15' and method 'fastForward15Click'");
    target.mIvFastForward15 = Utils.castView(view, R.id.iv_fast_forward_15, "field 'mIvFastForward15'", ImageView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastForward15Click();
      }
    });
    // mPbLoad is bound as a field only and gets no click handler.
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_last_episode, "field 'mIvLastEpisode' and method 'lastEpisodeClick'");
    target.mIvLastEpisode = Utils.castView(view, R.id.iv_last_episode, "field 'mIvLastEpisode'", ImageView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastEpisodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_episode, "field 'mIvNextEpisode' and method 'nextEpisodeClick'");
    target.mIvNextEpisode = Utils.castView(view, R.id.iv_next_episode, "field 'mIvNextEpisode'", ImageView.class);
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextEpisodeClick();
      }
    });
    target.mTvTimingShow = Utils.findRequiredViewAsType(source, R.id.tv_timing_show, "field 'mTvTimingShow'", TextView.class);
    target.mIvDingyue = Utils.findRequiredViewAsType(source, R.id.iv_ding_yue, "field 'mIvDingyue'", ImageView.class);
    target.mTvDingYue = Utils.findRequiredViewAsType(source, R.id.tv_ding_yue, "field 'mTvDingYue'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvLogoTiime = Utils.findRequiredViewAsType(source, R.id.tv_logo_time, "field 'tvLogoTiime'", TextView.class);
    // tv_timing is found only to attach a listener and is not stored on the fragment; it shares
    // myClick with fl_speed.
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'myClick'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // tv_total has no fragment field; its view is kept here only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_total, "method 'totalClick'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalClick();
      }
    });
    // ll_subscribe is also click-only, while the subscribe icon and text (mIvDingyue, mTvDingYue)
    // were bound above as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "method 'subscribeClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerFragment target = this.target;
    // A second unbind, or an unbind after a failed clear, finds target null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest means a repeated call stops at the guard even though
    // the view fields below are also nulled.
    this.target = null;

    // After this point, fragment code must not read any of these fields, because all of the bound
    // views are gone from it.
    target.mIvPlayerContentLogo = null;
    target.mRlPlayerBg = null;
    target.mIvSpeed = null;
    target.mFlSpeed = null;
    target.mTvStoryName = null;
    target.mTvEpisodes = null;
    target.mTotalPlayerTime = null;
    target.mCurrentPlayerTime = null;
    target.mIvPlayer = null;
    target.mLlCuiGeng = null;
    target.mTvTotalEpisodes = null;
    target.mIvTiming = null;
    target.mSeekBar = null;
    target.mTvSpeed = null;
    target.mIvFastBack15 = null;
    target.mIvFastForward15 = null;
    target.mPbLoad = null;
    target.mIvLastEpisode = null;
    target.mIvNextEpisode = null;
    target.mTvTimingShow = null;
    target.mIvDingyue = null;
    target.mTvDingYue = null;
    target.llBottom = null;
    target.rlTop = null;
    target.tvLogoTiime = null;

    // Removing each listener drops the anonymous object that holds the fragment, so the views no
    // longer reach the fragment. Nulling the field then drops this class's own hold on the view.
    // Each of the twelve stored views gets the same two steps.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
