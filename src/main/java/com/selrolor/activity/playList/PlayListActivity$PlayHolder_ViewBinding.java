/*
 * Copies the five annotated row views of a PlayListActivity.PlayHolder out of its inflated root
 * view into the holder's fields. unbind clears those fields and drops the holder reference, so a
 * second unbind call throws IllegalStateException.
 */
package com.selrolor.activity.playList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PlayListActivity$PlayHolder_ViewBinding implements Unbinder {
  private PlayListActivity.PlayHolder target;

  public PlayListActivity$PlayHolder_ViewBinding(PlayListActivity.PlayHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the row layout or
    // the view is not of the given class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvListened = Utils.findRequiredViewAsType(source, R.id.tv_listened, "field 'mTvListened'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.ivPlayCurrent = Utils.findRequiredViewAsType(source, R.id.iv_play_current, "field 'ivPlayCurrent'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayListActivity.PlayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvListened = null;
    target.mIvState = null;
    target.ivPlayCurrent = null;
  }
}
