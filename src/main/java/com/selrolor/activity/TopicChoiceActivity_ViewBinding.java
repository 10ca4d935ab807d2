/*
 * Binds TopicChoiceActivity's refresh layout, list, empty view and title from its window, and
 * routes debounced taps on the back button to ivBackClick, which finishes the activity. The back
 * view is kept only so unbind can remove its listener. unbind nulls the four fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class TopicChoiceActivity_ViewBinding implements Unbinder {
  private TopicChoiceActivity target;

  private View backClick;

  public TopicChoiceActivity_ViewBinding(TopicChoiceActivity target) {
    // Searches the whole window from its decor view; a missing id or a view of the wrong class
    // throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  public TopicChoiceActivity_ViewBinding(final TopicChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.mEmpty = null;
    target.mTvTitle = null;

    // Removing the listener releases the anonymous listener that captured the activity.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
