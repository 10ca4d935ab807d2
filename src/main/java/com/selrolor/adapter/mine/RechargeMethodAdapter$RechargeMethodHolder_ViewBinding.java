/*
 * Looks up the four views of a RechargeMethodHolder by id, casts them to their types and stores
 * them in the holder's fields, and unbind nulls them again. findRequiredViewAsType throws, naming
 * the field in its message, if the id is missing from the inflated layout or the view has another
 * type.
 */
package com.selrolor.adapter.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RechargeMethodAdapter$RechargeMethodHolder_ViewBinding implements Unbinder {
  private RechargeMethodAdapter.RechargeMethodHolder target;

  public RechargeMethodAdapter$RechargeMethodHolder_ViewBinding(
      RechargeMethodAdapter.RechargeMethodHolder target, View source) {
    this.target = target;

    target.mIvRechargeLogo = Utils.findRequiredViewAsType(source, R.id.iv_recharge_logo, "field 'mIvRechargeLogo'", ImageView.class);
    target.mTvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
    target.mTvPayPrompt = Utils.findRequiredViewAsType(source, R.id.tv_pay_prompt, "field 'mTvPayPrompt'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RechargeMethodAdapter.RechargeMethodHolder target = this.target;
    // unbind works only once: the target reference is cleared before the fields, so a second call
    // throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRechargeLogo = null;
    target.mTvPayName = null;
    target.mTvPayPrompt = null;
    target.mCbSelect = null;
  }
}
