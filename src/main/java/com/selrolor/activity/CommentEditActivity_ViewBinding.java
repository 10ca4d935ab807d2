/*
 * Attaches CommentEditActivity's five view fields and its two click handlers to the layout. The
 * publish button's view is both a field and a click source, while the back icon has only a click
 * handler. Each listener is kept so unbind can detach it. unbind clears the fields, removes both
 * listeners and may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class CommentEditActivity_ViewBinding implements Unbinder {
  private CommentEditActivity target;

  private View publishButtonView;

  private View ivBackView;

  public CommentEditActivity_ViewBinding(CommentEditActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommentEditActivity_ViewBinding(final CommentEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPublishContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'mEtPublishContent'", EditText.class);
    target.mTvPromptNum = Utils.findRequiredViewAsType(source, R.id.tv_prompt_num, "field 'mTvPromptNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_button, "field 'mTvPublishButton' and method 'publishButtonClick'");
    target.mTvPublishButton = Utils.castView(view, R.id.tv_publish_button, "field 'mTvPublishButton'", TextView.class);
    publishButtonView = view;
    // Repeated taps are debounced, so one burst of clicks calls publishButtonClick once and sets
    // the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishButtonClick();
      }
    });
    target.mIvStoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_story_logo, "field 'mIvStoryLogo'", ImageView.class);
    target.mTvStoryName = Utils.findRequiredViewAsType(source, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
    // The back icon is bound only for its click and is not stored in any activity field. Its view
    // is kept here so unbind can remove the listener.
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
    CommentEditActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPublishContent = null;
    target.mTvPromptNum = null;
    target.mTvPublishButton = null;
    target.mIvStoryLogo = null;
    target.mTvStoryName = null;

    // Both listeners capture the activity, so they are cleared before the view references are
    // dropped.
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
