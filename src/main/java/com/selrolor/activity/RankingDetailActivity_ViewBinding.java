/*
 * Binds RankingDetailActivity's views for ButterKnife: the constructor looks up each required view
 * in a source view and writes it into the activity's field, and unbind nulls those fields and
 * drops the target. unbind can run once per binding; a second call throws IllegalStateException.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class RankingDetailActivity_ViewBinding implements Unbinder {
  private RankingDetailActivity target;

  @UiThread
  public RankingDetailActivity_ViewBinding(RankingDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingDetailActivity_ViewBinding(RankingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRankTopBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_top_bg, "field 'mIvRankTopBg'", ImageView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvSubBackup = Utils.findRequiredViewAsType(source, R.id.tv_sub_backup, "field 'mTvSubBackup'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingDetailActivity target = this.target;
    // Clearing target before the fields is what makes a second unbind call throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.mAppbar = null;
    target.mEmpty = null;
    target.mTvTitle = null;
    target.mIvRankTopBg = null;
    target.mTvDescription = null;
    target.mTvSubBackup = null;
    target.mToolbar = null;
  }
}
