/*
 * Binds the episode name, story name and progress views of a download row to DownloadListHolder2
 * and clears them on unbind. Each lookup throws if its id is missing from the row layout or the
 * view has another type.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.view.DownloadProgressView;

public class DownloadListHolder2_ViewBinding implements Unbinder {
  private DownloadListHolder2 target;

  public DownloadListHolder2_ViewBinding(DownloadListHolder2 target, View source) {
    this.target = target;

    target.mTvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'mTvEpisodeName'", TextView.class);
    target.mTvStoryName = Utils.findRequiredViewAsType(source, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
    // The view with this id must be a DownloadProgressView, or the type check throws.
    target.mIvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.iv_down_load_progress, "field 'mIvDownloadProgress'", DownloadProgressView.class);
  }

  @Override
  public void unbind() {
    DownloadListHolder2 target = this.target;
    // unbind works only once: the stored target is cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEpisodeName = null;
    target.mTvStoryName = null;
    target.mIvDownloadProgress = null;
  }
}
