/*
 * Binds PlayNewActivity's tab strip, pager and background image to their views, and routes back
 * and share taps to backClick and shareLogoClick through debouncing listeners. Each looked-up view
 * must exist with the expected type, or construction throws. unbind clears the fields and detaches
 * both listeners, and a second unbind throws.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.SlidingTabLayout;

public class PlayNewActivity_ViewBinding implements Unbinder {
  private PlayNewActivity target;

  private View ivBackView;
  private View ivShareLogoView;

  /**
   * Searches the window's decor view, so the content layout must be set first.
   */
  public PlayNewActivity_ViewBinding(PlayNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayNewActivity_ViewBinding(final PlayNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvPlayerBg = Utils.findRequiredViewAsType(source, R.id.iv_player_bg, "field 'mIvPlayerBg'", ImageView.class);
    // Back and share are click targets only; they are held here just so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_logo, "method 'shareLogoClick'");
    ivShareLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLogoClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayNewActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvPlayerBg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareLogoView.setOnClickListener(null);
    ivShareLogoView = null;
  }
}
