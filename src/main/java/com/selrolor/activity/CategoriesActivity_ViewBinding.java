/*
 * Binds the activity's annotated views and click handlers by looking up each required view in a
 * source view, storing the typed results in the activity's fields, and attaching debounced click
 * listeners for the tag and back buttons. unbind clears those fields and listeners and nulls its
 * target first, so a second call throws IllegalStateException.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.SlidingTabLayout;

public class CategoriesActivity_ViewBinding implements Unbinder {
    private CategoriesActivity target;

    private View rightClickTagView;
    private View ivBackView;

    public CategoriesActivity_ViewBinding(CategoriesActivity target) {
        // By default the lookup source is the window's decor view, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CategoriesActivity_ViewBinding(final CategoriesActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        // A single lookup serves both the mIvRightClickTag field and the rightClickTag click
        // handler.
        View view = Utils.findRequiredView(source, R.id.iv_right_click_tag, "field 'mIvRightClickTag' and method 'rightClickTag'");
        target.mIvRightClickTag = Utils.castView(view, R.id.iv_right_click_tag, "field 'mIvRightClickTag'", ImageView.class);
        rightClickTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClickTag();
            }
        });

        // The back button has no field on the activity, and the reference is kept only so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        CategoriesActivity target = this.target;
        // Guards against a second unbind, since the target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
        target.mTvTitle = null;
        target.mIvRightClickTag = null;

        // Detaching the listeners drops their references to the activity held through target.
        rightClickTagView.setOnClickListener(null);
        rightClickTagView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
