/*
 * Binds the personal-centre fragment's tab strip and view pager from its root view, and clears
 * both on unbind.
 */
package com.selrolor.frags;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.common.wiget.view.SlidingTabLayout;

public class PersonalListenFragment_ViewBinding implements Unbinder {
  private PersonalListenFragment target;

  public PersonalListenFragment_ViewBinding(PersonalListenFragment target, View source) {
    this.target = target;

    // Both ids must exist with these view types, or the lookup throws with an error naming the
    // field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalListenFragment target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
