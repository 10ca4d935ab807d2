/*
 * Wires PlayListActivity's views through ButterKnife. The constructor fills the activity's view
 * fields, from the list and refresh layout to the header texts and icons. It attaches debouncing
 * click listeners for sorting, playing all, booking, the total count, going back and downloading.
 * Four of those clickable views also fill a field, while the back and download views are kept only
 * here so their listeners can be removed. unbind nulls every field and listener and may run only
 * once.
 */
package com.selrolor.activity.playList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class PlayListActivity_ViewBinding implements Unbinder {
  private PlayListActivity target;

  /**
   * One field for each of the six clickable views, used only by unbind to detach their listeners.
   */
  private View view7f0901ad;

  private View view7f090201;

  private View view7f090389;

  private View view7f090211;

  private View view7f090146;

  private View view7f090158;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public PlayListActivity_ViewBinding(PlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups: a missing id or a view of the wrong type throws, and the quoted text names
    // the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    // Views that are both a field and a click target are looked up once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'mIvSort' and method 'sortClick'");
    target.mIvSort = Utils.castView(view, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortClick();
      }
    });
    // The story name and episode count are display-only fields with no click handler.
    target.mTvStoryName = Utils.findRequiredViewAsType(source, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
    target.mTvEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_episodes, "field 'mTvEpisodes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_player_all, "field 'mLlPlayerAll' and method 'playerAllClick'");
    target.mLlPlayerAll = Utils.castView(view, R.id.ll_player_all, "field 'mLlPlayerAll'", LinearLayout.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_ticket, "field 'mTvBookTicket' and method 'bookTicketClick'");
    target.mTvBookTicket = Utils.castView(view, R.id.tv_book_ticket, "field 'mTvBookTicket'", TextView.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookTicketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum' and method 'totalNumClick'");
    target.mLlTotalNum = Utils.castView(view, R.id.ll_total_num, "field 'mLlTotalNum'", LinearLayout.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalNumClick();
      }
    });
    // mRlPlayShow and mIvArrow are bound without listeners, so any clicks on them must be handled
    // by the activity itself.
    target.mRlPlayShow = Utils.findRequiredViewAsType(source, R.id.rl_play_show, "field 'mRlPlayShow'", RelativeLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The back and download views get only a handler, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_load, "method 'downLoadClick'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoadClick();
      }
    });
  }

  /**
   * Throws if called twice, because target is cleared before any field is nulled.
   */
  @Override
  public void unbind() {
    PlayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mEmpty = null;
    target.mIvSort = null;
    target.mTvStoryName = null;
    target.mTvEpisodes = null;
    target.mLlPlayerAll = null;
    target.mTvBookTicket = null;
    target.mLlTotalNum = null;
    target.mRlPlayShow = null;
    target.mIvArrow = null;

    // Each of the six stored views loses its listener, which drops the listener's reference to the
    // activity.
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
