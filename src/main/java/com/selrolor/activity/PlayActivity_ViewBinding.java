/*
 * Connects a PlayActivity's view fields and click handlers to the views of a layout, and undoes
 * that on unbind. The constructor looks up each view by id under the source view, casts it to the
 * field's declared widget type and assigns it to the activity. Views that also carry a handler get
 * a debouncing click listener that forwards to an activity method. Those clickable views are kept
 * in fields of the binding so unbind can detach their listeners later. Binding must happen after
 * the layout exists, and unbind may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the binding as already cleared.
   */
  private PlayActivity target;

  /**
   * Each of these keeps the raw view that received a click listener, so unbind can clear it. This
   * includes back, timing and total, which have no matching field on the activity.
   */
  private View flSpeedView;
  private View tvStoryNameView;
  private View ivPlayerView;
  private View ivFastBack15View;
  private View ivFastForward15View;
  private View ivLastEpisodeView;
  private View ivNextEpisodeView;
  private View ivBackView;
  private View tvTimingView;
  private View tvTotalView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type raises an exception that quotes the description
   * string, naming the field or method involved.
   */
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPlayerContentLogo = Utils.findRequiredViewAsType(source, R.id.iv_player_content_logo, "field 'mIvPlayerContentLogo'", ImageView.class);
    target.mRlPlayerBg = Utils.findRequiredViewAsType(source, R.id.rl_player_bg, "field 'mRlPlayerBg'", RelativeLayout.class);
    target.mIvSpeed = Utils.findRequiredViewAsType(source, R.id.iv_speed, "field 'mIvSpeed'", ImageView.class);
    // For a view that is both a field and a click target, the plain view is found first and then
    // cast for the field, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.fl_speed, "field 'mFlSpeed' and method 'speedClick'");
    target.mFlSpeed = Utils.castView(view, R.id.fl_speed, "field 'mFlSpeed'", FrameLayout.class);
    flSpeedView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not call
    // speedClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedClick();
      }
    });
    // The story title is tappable as well as displayed; its clicks go to storyNameClick.
    view = Utils.findRequiredView(source, R.id.tv_story_name, "field 'mTvStoryName' and method 'storyNameClick'");
    target.mTvStoryName = Utils.castView(view, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
    tvStoryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storyNameClick();
      }
    });
    // Display-only views get just a typed lookup and no listener.
    target.mTvepisodes = Utils.findRequiredViewAsType(source, R.id.tv_episodes, "field 'mTvepisodes'", TextView.class);
    target.mTotalPlayerTime = Utils.findRequiredViewAsType(source, R.id.total_player_time, "field 'mTotalPlayerTime'", TextView.class);
    target.mCurrentPlayerTime = Utils.findRequiredViewAsType(source, R.id.current_player_time, "field 'mCurrentPlayerTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'mIvPlayer' and method 'playerClick'");
    target.mIvPlayer = Utils.castView(view, R.id.iv_player, "field 'mIvPlayer'", ImageView.class);
    ivPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerClick();
      }
    });
    target.mLlRotate = Utils.findRequiredViewAsType(source, R.id.ll_rotate, "field 'mLlRotate'", RelativeLayout.class);
    target.mTvTotalEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_total_episodes, "field 'mTvTotalEpisodes'", TextView.class);
    target.mIvTiming = Utils.findRequiredViewAsType(source, R.id.iv_timing, "field 'mIvTiming'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fast_back_15, "field 'mIvFastBack15' and method 'fastBack15Click'");
    target.mIvFastBack15 = Utils.castView(view, R.id.iv_fast_back_15, "field 'mIvFastBack15'", ImageView.class);
    ivFastBack15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastBack15Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_forward_15, "field 'mIvFastForward15' and method 'fastForward15Click'");
    target.mIvFastForward15 = Utils.castView(view, R.id.iv_fast_forward_15, "field 'mIvFastForward15'", ImageView.class);
    ivFastForward15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastForward15Click();
      }
    });
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoad'", ProgressBar.class);
    // The previous and next episode buttons follow the same find, cast and listen pattern; their
    // handlers live on the activity.
    view = Utils.findRequiredView(source, R.id.iv_last_episode, "field 'mIvLastEpisode' and method 'lastEpisodeClick'");
    target.mIvLastEpisode = Utils.castView(view, R.id.iv_last_episode, "field 'mIvLastEpisode'", ImageView.class);
    ivLastEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastEpisodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_episode, "field 'mIvNextEpisode' and method 'nextEpisodeClick'");
    target.mIvNextEpisode = Utils.castView(view, R.id.iv_next_episode, "field 'mIvNextEpisode'", ImageView.class);
    ivNextEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextEpisodeClick();
      }
    });
    target.mTvTimingShow = Utils.findRequiredViewAsType(source, R.id.tv_timing_show, "field 'mTvTimingShow'", TextView.class);
    // Back, timing and total are wired only as click targets, so the activity has no field for
    // them and unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'timingClick'");
    tvTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "method 'totalClick'");
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalClick();
      }
    });
  }

  /**
   * Drops the activity's view references and detaches the listeners, so the listeners no longer
   * keep the activity reachable through the views.
   */
  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind fail fast with
    // this exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that touches these fields after unbind sees null.
    target.mIvPlayerContentLogo = null;
    target.mRlPlayerBg = null;
    target.mIvSpeed = null;
    target.mFlSpeed = null;
    target.mTvStoryName = null;
    target.mTvepisodes = null;
    target.mTotalPlayerTime = null;
    target.mCurrentPlayerTime = null;
    target.mIvPlayer = null;
    target.mLlRotate = null;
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

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture the activity and would otherwise keep it reachable.
    flSpeedView.setOnClickListener(null);
    flSpeedView = null;
    tvStoryNameView.setOnClickListener(null);
    tvStoryNameView = null;
    ivPlayerView.setOnClickListener(null);
    ivPlayerView = null;
    ivFastBack15View.setOnClickListener(null);
    ivFastBack15View = null;
    ivFastForward15View.setOnClickListener(null);
    ivFastForward15View = null;
    ivLastEpisodeView.setOnClickListener(null);
    ivLastEpisodeView = null;
    ivNextEpisodeView.setOnClickListener(null);
    ivNextEpisodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimingView.setOnClickListener(null);
    tvTimingView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
  }
}
