/*
 * Binds the fragment's list, refresh, empty-state, sort-tab and checkbox views from its layout. It
 * also wires three click targets to hotMsgClick, newMsgClick and shortCommentClick. The
 * constructor keeps each clicked view so unbind can remove its listener. Unbind clears the target
 * first and throws if it is called twice.
 */
package com.selrolor.frags;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class PlayerShortCommentFragment_ViewBinding implements Unbinder {
  private PlayerShortCommentFragment target;

  private View hotMsgView;

  private View newMsgView;

  private View shortCommentView;

  public PlayerShortCommentFragment_ViewBinding(final PlayerShortCommentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    // findRequiredView followed by castView serves a view that both fills a field and takes a
    // click listener. The short-comment row below only takes a listener, so it is never cast.
    view = Utils.findRequiredView(source, R.id.tv_hot_msg, "field 'mTvHotMsg' and method 'hotMsgClick'");
    target.mTvHotMsg = Utils.castView(view, R.id.tv_hot_msg, "field 'mTvHotMsg'", TextView.class);
    hotMsgView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap runs hotMsgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_msg, "field 'mTvNewMsg' and method 'newMsgClick'");
    target.mTvNewMsg = Utils.castView(view, R.id.tv_new_msg, "field 'mTvNewMsg'", TextView.class);
    newMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMsgClick();
      }
    });
    target.mCbCurrentChapter = Utils.findRequiredViewAsType(source, R.id.cb_is_find_current, "field 'mCbCurrentChapter'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_short_comment, "method 'shortCommentClick'");
    shortCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerShortCommentFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.mEmpty = null;
    target.mTvHotMsg = null;
    target.mTvNewMsg = null;
    target.mCbCurrentChapter = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    hotMsgView.setOnClickListener(null);
    hotMsgView = null;
    newMsgView.setOnClickListener(null);
    newMsgView = null;
    shortCommentView.setOnClickListener(null);
    shortCommentView = null;
  }
}
