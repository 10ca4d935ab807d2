/*
 * A ButterKnife binder for PraiseOrTreadView. It finds the like icon, count text and dislike icon
 * in the source view, stores them in the target's fields, and attaches debounced click listeners
 * that call commentPraiseClick and commentTreadClick. It keeps the two clickable views so unbind
 * can detach their listeners and clear the fields; unbind works only once.
 */
package com.selrolor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class PraiseOrTreadView_ViewBinding implements Unbinder {
  private PraiseOrTreadView target;

  private View praiseView;

  private View treadView;

  public PraiseOrTreadView_ViewBinding(PraiseOrTreadView target) {
    // With no separate source, the target view itself is searched for the child ids.
    this(target, target);
  }

  public PraiseOrTreadView_ViewBinding(final PraiseOrTreadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_duanping_dianzan, "field 'mIvCommentPraise' and method 'commentPraiseClick'");
    target.mIvCommentPraise = Utils.castView(view, R.id.iv_duanping_dianzan, "field 'mIvCommentPraise'", ImageView.class);
    praiseView = view;
    // ButterKnife's debouncing listener keeps rapid repeated taps from each reaching the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentPraiseClick();
      }
    });
    target.mTvTreadOrPraise = Utils.findRequiredViewAsType(source, R.id.tv_cai_or_zan, "field 'mTvTreadOrPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_duanping_cai, "field 'mIvCommentTread' and method 'commentTreadClick'");
    target.mIvCommentTread = Utils.castView(view, R.id.iv_duanping_cai, "field 'mIvCommentTread'", ImageView.class);
    treadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentTreadClick();
      }
    });
  }

  @Override
  public void unbind() {
    PraiseOrTreadView target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommentPraise = null;
    target.mTvTreadOrPraise = null;
    target.mIvCommentTread = null;

    // Detaching the listeners drops the views' references to the target through the anonymous
    // click handlers.
    praiseView.setOnClickListener(null);
    praiseView = null;
    treadView.setOnClickListener(null);
    treadView = null;
  }
}
