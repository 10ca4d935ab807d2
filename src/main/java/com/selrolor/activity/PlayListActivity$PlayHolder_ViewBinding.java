/*
 * Binds the seven views of one play-list row to the fields of a PlayListActivity.PlayHolder, and
 * later detaches them. The constructor looks up each view by id under the row's root view. unbind
 * clears the same fields and succeeds only once per binding.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PlayListActivity$PlayHolder_ViewBinding implements Unbinder {
  private PlayListActivity.PlayHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name labels that error. The holder's tvUpdateTime is not bound here.
   */
  public PlayListActivity$PlayHolder_ViewBinding(PlayListActivity.PlayHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPNum = Utils.findRequiredViewAsType(source, R.id.tv_p_num, "field 'mTvPNum'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvListened = Utils.findRequiredViewAsType(source, R.id.tv_listened, "field 'mTvListened'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb_down_load, "field 'mPbDownload'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlayListActivity.PlayHolder target = this.target;
    // Clearing the target before the fields makes a second unbind fail at this check instead of
    // clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvPNum = null;
    target.mTvFileSize = null;
    target.mTvListened = null;
    target.mIvState = null;
    target.mPbDownload = null;
  }
}
