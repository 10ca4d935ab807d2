/*
 * Finds the six views of an item_record row and stores them in RecordHolder's public fields. The
 * list fragments then fill those fields in onBindRecord, and unbind clears each one.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class RecordHolder_ViewBinding implements Unbinder {
  private RecordHolder target;

  public RecordHolder_ViewBinding(RecordHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has a different type.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'mTvSubName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mLine is kept as a plain View, so no type is checked for it.
    target.mLine = Utils.findRequiredView(source, R.id.v_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    RecordHolder target = this.target;
    // Only one unbind is allowed; the target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvSubName = null;
    target.mTvTime = null;
    target.mLine = null;
  }
}
