/*
 * Fills the fragment's cover, name and progress fields from its root view and routes clicks to
 * playClick, barClick and listClick. unbind may run once. Afterwards the fields are null, so the
 * fragment's setters, which check for null, only stop updating the views.
 */
package com.selrolor.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.view.PlayProgressView;

/**
 * Binds the mini player bar's views and its three click targets (bar, play/pause, list).
 */
public class QuickControlsFragment_ViewBinding implements Unbinder {
  private QuickControlsFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewPlay;

  private View viewBar;

  private View viewList;

  @UiThread
  public QuickControlsFragment_ViewBinding(final QuickControlsFragment target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_quick_cover, "field 'mIvCover'", ImageView.class);
    target.mTvStoryName = Utils.findRequiredViewAsType(source, R.id.tv_quick_story_name, "field 'mTvStoryName'", TextView.class);
    target.mTvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_quick_episode_name, "field 'mTvEpisodeName'", TextView.class);
    // pv_quick_play is both the mPvPlay field and the play/pause click target, so it is found once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.pv_quick_play, "field 'mPvPlay' and method 'playClick'");
    target.mPvPlay = Utils.castView(view, R.id.pv_quick_play, "field 'mPvPlay'", PlayProgressView.class);
    viewPlay = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs playClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_controls, "method 'barClick'");
    viewBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_list, "method 'listClick'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickControlsFragment target = this.target;
    // A second unbind throws here rather than clearing fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvStoryName = null;
    target.mTvEpisodeName = null;
    target.mPvPlay = null;

    // The listeners are removed so the views no longer hold the fragment through the anonymous
    // classes.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewBar.setOnClickListener(null);
    viewBar = null;
    viewList.setOnClickListener(null);
    viewList = null;
  }
}
