/*
 * Binds a HomepageHeadViewHolder.HeadHolder's logo image and name text fields to the views with
 * ids iv_logo and tv_name under the source view, and clears both fields again on unbind.
 */
package com.selrolor.holder.homePager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class HomepageHeadViewHolder$HeadHolder_ViewBinding implements Unbinder {
    private HomepageHeadViewHolder.HeadHolder target;

    public HomepageHeadViewHolder$HeadHolder_ViewBinding(HomepageHeadViewHolder.HeadHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with an exception naming the field if the id is
        // missing or the view has another type.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomepageHeadViewHolder.HeadHolder target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLogo = null;
        target.mTvName = null;
    }
}
