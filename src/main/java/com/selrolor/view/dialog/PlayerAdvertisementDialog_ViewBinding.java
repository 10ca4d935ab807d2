/*
 * Connects PlayerAdvertisementDialog's annotated fields and click handlers to views in its layout,
 * and removes those connections in unbind. The image view is both a field and the click source for
 * advertisementClick. The close view only gets a click handler.
 */
package com.selrolor.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PlayerAdvertisementDialog_ViewBinding implements Unbinder {
  private PlayerAdvertisementDialog target;

  private View advertisementView;

  private View closeView;

  public PlayerAdvertisementDialog_ViewBinding(PlayerAdvertisementDialog target) {
    // Views are searched from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerAdvertisementDialog_ViewBinding(final PlayerAdvertisementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_advertisement, "field 'mIvAdvertisement' and method 'advertisementClick'");
    target.mIvAdvertisement = Utils.castView(view, R.id.iv_advertisement, "field 'mIvAdvertisement'", ImageView.class);
    advertisementView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so a quick
    // double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.advertisementClick();
      }
    });
    target.mTvAdvertisementCountDown = Utils.findRequiredViewAsType(source, R.id.tv_advertisement_count_down, "field 'mTvAdvertisementCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerAdvertisementDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvertisement = null;
    target.mTvAdvertisementCountDown = null;

    // Removing the listeners drops their references to the dialog.
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
