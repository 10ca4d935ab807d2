/*
 * Connects DownloadDetailActivity to its layout: six views are looked up into fields, and two
 * clicks are routed, iv_back to ivBackClick and tv_download_more to downloadMoreClick. The clicked
 * views are kept in viewIvBack and viewDownloadMore so unbind can remove their listeners after
 * nulling the fields. unbind may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class DownloadDetailActivity_ViewBinding implements Unbinder {
  private DownloadDetailActivity target;

  private View viewIvBack;

  private View viewDownloadMore;

  public DownloadDetailActivity_ViewBinding(DownloadDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDetailActivity_ViewBinding(DownloadDetailActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'ivBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls ivBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvStoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_story_logo, "field 'mIvStoryLogo'", ImageView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvDownloadPrompt = Utils.findRequiredViewAsType(source, R.id.tv_down_load_prompt, "field 'mTvDownloadPrompt'", TextView.class);
    // tv_download_more has no field in the activity, only a click handler, so only the view for
    // the listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_download_more, "method 'downloadMoreClick'");
    viewDownloadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a target it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecycler = null;
    target.mIvStoryLogo = null;
    target.mTvBookName = null;
    target.mTvDownloadPrompt = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewDownloadMore.setOnClickListener(null);
    viewDownloadMore = null;
  }
}
