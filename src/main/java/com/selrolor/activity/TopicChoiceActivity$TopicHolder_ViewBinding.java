/*
 * Fills the four view fields of a TopicChoiceActivity.TopicHolder from its item view and clears
 * them again on unbind. No click listeners are bound, so unbind only nulls fields, and a second
 * call throws IllegalStateException.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class TopicChoiceActivity$TopicHolder_ViewBinding implements Unbinder {
  private TopicChoiceActivity.TopicHolder target;

  public TopicChoiceActivity$TopicHolder_ViewBinding(TopicChoiceActivity.TopicHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the given item view rather than a window, and throws if the id is
    // missing or the view has another type.
    target.mIvTopicLogo = Utils.findRequiredViewAsType(source, R.id.iv_topic_logo, "field 'mIvTopicLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicChoiceActivity.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopicLogo = null;
    target.mTvName = null;
    target.mTvNum1 = null;
    target.mTvNum2 = null;
  }
}
