/*
 * Wires the views of a ChaptersCommentActivity from its layout. The constructor looks up each
 * required view by id and stores it in the activity's field. For four of the views it also
 * attaches a click listener that calls the matching activity method. Those four views are kept in
 * this object's own fields so that unbind can detach their listeners. A second unbind throws.
 */
package com.selrolor.activity;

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

public class ChaptersCommentActivity_ViewBinding implements Unbinder {
  private ChaptersCommentActivity target;

  private View view7fBack;

  private View view7fHotMsg;

  private View view7fNewMsg;

  private View view7fShortComment;

  public ChaptersCommentActivity_ViewBinding(ChaptersCommentActivity target) {
    // With no view given, the lookup runs over the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChaptersCommentActivity_ViewBinding(final ChaptersCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_msg, "field 'mTvHotMsg' and method 'hotMsgClick'");
    target.mTvHotMsg = Utils.castView(view, R.id.tv_hot_msg, "field 'mTvHotMsg'", TextView.class);
    view7fHotMsg = view;
    // The debouncing listener ignores further taps, on this or any other such view, until the main
    // thread has posted its re-enable, so a quick double tap calls hotMsgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_msg, "field 'mTvNewMsg' and method 'newMsgClick'");
    target.mTvNewMsg = Utils.castView(view, R.id.tv_new_msg, "field 'mTvNewMsg'", TextView.class);
    view7fNewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMsgClick();
      }
    });
    target.mCbCurrentChapter = Utils.findRequiredViewAsType(source, R.id.cb_is_find_current, "field 'mCbCurrentChapter'", CheckBox.class);
    // Back and the short-comment row take clicks only and have no field on the activity, so only
    // this object's fields hold them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7fBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_short_comment, "method 'shortCommentClick'");
    view7fShortComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChaptersCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.mEmpty = null;
    target.mTvHotMsg = null;
    target.mTvNewMsg = null;
    target.mCbCurrentChapter = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, and nulling the
    // views drops this object's hold on the layout.
    view7fBack.setOnClickListener(null);
    view7fBack = null;
    view7fHotMsg.setOnClickListener(null);
    view7fHotMsg = null;
    view7fNewMsg.setOnClickListener(null);
    view7fNewMsg = null;
    view7fShortComment.setOnClickListener(null);
    view7fShortComment = null;
  }
}
