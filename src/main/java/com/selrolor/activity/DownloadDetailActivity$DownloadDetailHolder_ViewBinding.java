/*
 * Wires one downloaded-episode row: it looks up the row's seven child views by id into the
 * holder's fields and sends clicks on the iv_state image to the holder's ivStateClick. unbind
 * undoes this once, nulling the fields and removing the click listener kept in viewSource.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class DownloadDetailActivity$DownloadDetailHolder_ViewBinding implements Unbinder {
  private DownloadDetailActivity.DownloadDetailHolder target;

  private View viewSource;

  public DownloadDetailActivity$DownloadDetailHolder_ViewBinding(DownloadDetailActivity.DownloadDetailHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the row layout or the view
    // has another type, so a changed layout fails here, when the row is bound.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPNum = Utils.findRequiredViewAsType(source, R.id.tv_p_num, "field 'mTvPNum'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvListened = Utils.findRequiredViewAsType(source, R.id.tv_listened, "field 'mTvListened'", TextView.class);
    target.mIvPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mIvPlayState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'mIvState' and method 'ivStateClick'");
    target.mIvState = Utils.castView(view, R.id.iv_state, "field 'mIvState'", ImageView.class);
    // Kept so unbind can remove the click listener without looking the view up again.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivStateClick();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadDetailActivity.DownloadDetailHolder target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvPNum = null;
    target.mTvFileSize = null;
    target.mTvListened = null;
    target.mIvPlayState = null;
    target.mIvState = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
