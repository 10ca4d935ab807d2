/*
 * Connects HomepageFragmentTime's annotated fields and click methods to views found under a root
 * view, and undoes that link in unbind. The constructor looks up each required view by id and
 * type, throwing if one is missing or of the wrong class. It also sets debounced click listeners
 * on the search layout and the gift icon.
 */
package com.selrolor.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class HomepageFragmentTime_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private HomepageFragmentTime target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View llSearchLayoutView;

  private View ivGiftView;

  public HomepageFragmentTime_ViewBinding(final HomepageFragmentTime target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Found once as a plain View because the same view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'mLlSearchLayout' and method 'searchLayoutClick'");
    target.mLlSearchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'mLlSearchLayout'", RelativeLayout.class);
    llSearchLayoutView = view;
    // The debouncing listener drops a click that follows too soon after one it already handled, so
    // a quick double tap starts the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchLayoutClick();
      }
    });
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'ivGiftClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivGiftClick();
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomepageFragmentTime target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mLlSearchLayout = null;
    target.mAppBar = null;
    target.mBlurView = null;
    target.mEmpty = null;
    target.mIvGift = null;
    target.tvRecommend = null;
    target.ivRecommend = null;
    target.ivSearch = null;

    // Removing both listeners drops their reference to the fragment, so these views no longer hold
    // it after unbinding.
    llSearchLayoutView.setOnClickListener(null);
    llSearchLayoutView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
  }
}
