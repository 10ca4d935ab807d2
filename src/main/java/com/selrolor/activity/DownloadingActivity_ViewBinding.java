/*
 * Connects a DownloadingActivity to its layout: it finds each required view under a root view,
 * stores those views in the activity's fields, and sends clicks on the start-all row and the back
 * icon to the activity's methods. unbind undoes this by clearing the fields and the two click
 * listeners, so the views no longer point at the activity; it works only once per binding.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  /**
   * Kept only so unbind can remove the start-all row's click listener; view7f090146 does the same
   * for the back icon.
   */
  private View view7f090208;

  private View view7f090146;

  @UiThread
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the tree; the quoted text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_start_all, "field 'mLlStartAll' and method 'startOrPauseAll'");
    target.mLlStartAll = Utils.castView(view, R.id.ll_start_all, "field 'mLlStartAll'", LinearLayout.class);
    view7f090208 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so startOrPauseAll does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrPauseAll();
      }
    });
    target.mLlClearAll = Utils.findRequiredViewAsType(source, R.id.ll_clear_all, "field 'mLlClearAll'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPauseOrStart = Utils.findRequiredViewAsType(source, R.id.tv_pause_or_start, "field 'mTvPauseOrStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStartAll = null;
    target.mLlClearAll = null;
    target.mRecycler = null;
    target.mTvTitle = null;
    target.mTvPauseOrStart = null;

    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
