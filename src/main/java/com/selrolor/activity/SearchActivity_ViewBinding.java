package com.selrolor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

/**
 * Binds SearchActivity's views by id into its fields and routes taps on both the info text and the
 * back icon to searchClick. Each tap goes through a debouncing listener, so rapid repeat taps do
 * not fire the handler twice. Each found view is kept so unbind can detach it.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvInfoView;

  private View ivBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The info text is looked up once and serves as both the mTvInfo field and a click target. A
    // missing or wrongly typed view makes the lookup throw, naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'searchClick'");
    target.mTvInfo = Utils.castView(view, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'searchClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvInfo = null;

    // Removes the click listeners so the views no longer hold anonymous classes that reference the
    // activity.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
