/*
 * Connects a ClassifyHolder's six view fields to views found by id in the item view passed as
 * source, and releases them again. The constructor fills the fields; unbind clears them and the
 * stored holder reference, so a second unbind fails.
 */
package com.selrolor.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ClassifyFragment$ClassifyHolder_ViewBinding implements Unbinder {
  private ClassifyFragment.ClassifyHolder target;

  @UiThread
  public ClassifyFragment$ClassifyHolder_ViewBinding(ClassifyFragment.ClassifyHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the requested class,
    // so the item layout must hold all six ids.
    target.mIvNovelLogo = Utils.findRequiredViewAsType(source, R.id.iv_novel_logo, "field 'mIvNovelLogo'", ImageView.class);
    target.mTvNovelName = Utils.findRequiredViewAsType(source, R.id.tv_novel_name, "field 'mTvNovelName'", TextView.class);
    target.mTvListenNum = Utils.findRequiredViewAsType(source, R.id.tv_listen_num, "field 'mTvListenNum'", TextView.class);
    target.mTvEpisodeNum = Utils.findRequiredViewAsType(source, R.id.tv_episode_num, "field 'mTvEpisodeNum'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.carview, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment.ClassifyHolder target = this.target;
    // A null target means unbind already ran, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNovelLogo = null;
    target.mTvNovelName = null;
    target.mTvListenNum = null;
    target.mTvEpisodeNum = null;
    target.mIvState = null;
    target.cardView = null;
  }
}
