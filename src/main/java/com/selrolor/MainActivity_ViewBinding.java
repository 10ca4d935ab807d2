/*
 * Binds MainActivity's two fields by looking up tabView and lay_container under a root view, the
 * window's decor view by default. The lookup fails if either view is missing or has the wrong
 * type. unbind nulls both fields.
 */
package com.selrolor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.view.FixTabView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", FixTabView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabView = null;
        target.mContainer = null;
    }
}
