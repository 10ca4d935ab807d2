/*
 * Binds the holder's content TextView from the given item view by id, and clears that reference on
 * unbind. The lookup is required, so ButterKnife throws if the inflated layout has no tv_content.
 */
package com.selrolor.adapter.homePager.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class EveryoneAdapter$EveryoneViewHolder_ViewBinding implements Unbinder {
  private EveryoneAdapter.EveryoneViewHolder target;

  public EveryoneAdapter$EveryoneViewHolder_ViewBinding(EveryoneAdapter.EveryoneViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EveryoneAdapter.EveryoneViewHolder target = this.target;
    // Target is set to null before the field is cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
