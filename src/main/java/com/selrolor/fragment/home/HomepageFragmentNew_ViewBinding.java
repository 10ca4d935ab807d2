/*
 * Binds HomepageFragmentNew's views. The constructor looks up each required view by id in source,
 * casts it, stores it in the fragment's fields, and attaches debounced click listeners that call
 * searchLayoutClick and ivGiftClick. The two clickable views are also kept in fields so that
 * unbind can remove their listeners. unbind then clears every fragment field and can run only
 * once.
 */
package com.selrolor.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.R;
import com.selrolor.common.wiget.EmptyView;

public class HomepageFragmentNew_ViewBinding implements Unbinder {
  private HomepageFragmentNew target;

  private View view7f090207;

  private View view7f090165;

  @UiThread
  public HomepageFragmentNew_ViewBinding(final HomepageFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'mLlSearchLayout' and method 'searchLayoutClick'");
    target.mLlSearchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'mLlSearchLayout'", RelativeLayout.class);
    view7f090207 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not open
    // SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchLayoutClick();
      }
    });
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'ivGiftClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivGiftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragmentNew target = this.target;
    // A second unbind throws here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mLlSearchLayout = null;
    target.mAppBar = null;
    target.mBlurView = null;
    target.mEmpty = null;
    target.mIvGift = null;

    // Removing the listeners drops their references to the fragment, since each listener captured
    // target.
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
