/*
 * Binds the back button, title and list of DownloadDetailActivity2 into its fields and clears them
 * in unbind; it sets no click listeners.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class DownloadDetailActivity2_ViewBinding implements Unbinder {
    private DownloadDetailActivity2 target;

    public DownloadDetailActivity2_ViewBinding(DownloadDetailActivity2 target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadDetailActivity2_ViewBinding(DownloadDetailActivity2 target, View source) {
        this.target = target;

        // Throws if an id is missing or its view does not have the requested type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DownloadDetailActivity2 target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRecycler = null;
    }
}
