/*
 * Wires an EpisodeHolder to its item view: the constructor stores the prompt, content and status
 * views in the holder's fields and sends debounced clicks on the item root to rootViewClick, and
 * unbind undoes both and may run only once.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class StoryDetailNewActivity$EpisodeHolder_ViewBinding implements Unbinder {
  private StoryDetailNewActivity.EpisodeHolder target;

  private View llItemRootView;

  @UiThread
  public StoryDetailNewActivity$EpisodeHolder_ViewBinding(
      final StoryDetailNewActivity.EpisodeHolder target, View source) {
    this.target = target;

    View view;
    target.mTvEpisodePrompt = Utils.findRequiredViewAsType(source, R.id.tv_episode_prompt, "field 'mTvEpisodePrompt'", TextView.class);
    target.mTvEpisodeContent = Utils.findRequiredViewAsType(source, R.id.tv_episode_content, "field 'mTvEpisodeContent'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    // The root view is kept in a field only so unbind can detach its listener; if the id is
    // missing, the lookup throws and the message quotes the method name.
    view = Utils.findRequiredView(source, R.id.ll_item_root_view, "method 'rootViewClick'");
    llItemRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryDetailNewActivity.EpisodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mTvEpisodePrompt = null;
    target.mTvEpisodeContent = null;
    target.mIvStatus = null;

    llItemRootView.setOnClickListener(null);
    llItemRootView = null;
  }
}
