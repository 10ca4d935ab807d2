/*
 * Binds a KitchenWindowAdapter.KitchenWindowHolder to its layout through ButterKnife and sends
 * taps on ll_kitchen to the holder's kitchenClick. The instruction text and the four logos are
 * looked up as optional, so each stays null when the layout lacks it. ll_kitchen is required.
 * unbind clears the fields and detaches the click listener, and throws if called twice.
 */
package com.selrolor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class KitchenWindowAdapter$KitchenWindowHolder_ViewBinding implements Unbinder {
  private KitchenWindowAdapter.KitchenWindowHolder target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view7f0901f9;

  public KitchenWindowAdapter$KitchenWindowHolder_ViewBinding(
      final KitchenWindowAdapter.KitchenWindowHolder target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves the field null instead of throwing when the id is absent. The
    // holder's null checks rely on this.
    target.mTvInstruction = Utils.findOptionalViewAsType(source, R.id.tv_instruction, "field 'mTvInstruction'", TextView.class);
    target.mIvLogo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'mIvLogo1'", ImageView.class);
    target.mIvLogo2 = Utils.findOptionalViewAsType(source, R.id.iv_logo2, "field 'mIvLogo2'", ImageView.class);
    target.mIvLogo3 = Utils.findOptionalViewAsType(source, R.id.iv_logo3, "field 'mIvLogo3'", ImageView.class);
    target.mIvLogo4 = Utils.findOptionalViewAsType(source, R.id.iv_logo4, "field 'mIvLogo4'", ImageView.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_kitchen, "method 'kitchenClick'");
    target.mLlKitchen = Utils.castView(view, R.id.ll_kitchen, "field 'mLlKitchen'", LinearLayout.class);
    view7f0901f9 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can use it.
        target.kitchenClick();
      }
    });
  }

  @Override
  public void unbind() {
    KitchenWindowAdapter.KitchenWindowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInstruction = null;
    target.mIvLogo1 = null;
    target.mIvLogo2 = null;
    target.mIvLogo3 = null;
    target.mIvLogo4 = null;
    target.mLlKitchen = null;

    // Detaching the listener stops the view from holding the listener and, through it, the holder.
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
