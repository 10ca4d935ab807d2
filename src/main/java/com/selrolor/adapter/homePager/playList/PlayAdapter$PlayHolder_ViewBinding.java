/*
 * Fills the view fields of a PlayAdapter play-list row holder from its row view and later releases
 * them. The constructor must run before the holder's onBind touches those fields, and unbind
 * reverses it exactly once.
 */
package com.selrolor.adapter.homePager.playList;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PlayAdapter$PlayHolder_ViewBinding implements Unbinder {
  private PlayAdapter.PlayHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view found has another type, and
   * the quoted field name goes into that error message.
   */
  public PlayAdapter$PlayHolder_ViewBinding(PlayAdapter.PlayHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvListened = Utils.findRequiredViewAsType(source, R.id.tv_listened, "field 'mTvListened'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb_down_load, "field 'mPbDownload'", ProgressBar.class);
    target.ivPlayCurrent = Utils.findRequiredViewAsType(source, R.id.iv_play_current, "field 'ivPlayCurrent'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayAdapter.PlayHolder target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind call fail fast
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvListened = null;
    target.mIvState = null;
    target.mPbDownload = null;
    target.ivPlayCurrent = null;
  }
}
