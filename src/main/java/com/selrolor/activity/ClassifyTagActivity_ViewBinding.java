/*
 * Connects ClassifyTagActivity's fields and back-button handler to the views of its layout. The
 * constructor looks up the back icon, the title and the list and installs a click listener on the
 * back icon. unbind reverses all of this and may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyTagActivity_ViewBinding implements Unbinder {
  private ClassifyTagActivity target;

  private View ivBackView;

  public ClassifyTagActivity_ViewBinding(ClassifyTagActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyTagActivity_ViewBinding(final ClassifyTagActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click handler. A layout without this id
    // fails binding with an exception.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'ivBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecycler = null;

    // Detaching the listener removes the view's reference to the anonymous listener, which
    // captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
