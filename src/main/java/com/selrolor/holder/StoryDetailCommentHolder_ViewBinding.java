/*
 * Finds StoryDetailCommentHolder's comment views and wires four clickable views to two of its
 * methods. The content block and the find all text both call findMoreCommentClick, and the avatar
 * and the empty block both call commentClick. Each clickable view is kept in its own field so
 * unbind can take off its listener. unbind also clears the six view fields and may run once only.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class StoryDetailCommentHolder_ViewBinding implements Unbinder {
  private StoryDetailCommentHolder target;

  /**
   * These four fields hold the clickable views only so that unbind can clear their listeners.
   */
  private View view7fFindAll;

  private View view7fHaveContent;

  private View view7fTouxiang;

  private View view7fCommentEmpty;

  public StoryDetailCommentHolder_ViewBinding(final StoryDetailCommentHolder target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // ll_have_content is both a field and a click target, so it is found once, cast to
    // LinearLayout for mLlHaveContent, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_have_content, "field 'mLlHaveContent' and method 'findMoreCommentClick'");
    target.mLlHaveContent = Utils.castView(view, R.id.ll_have_content, "field 'mLlHaveContent'", LinearLayout.class);
    view7fHaveContent = view;
    // Debouncing keeps a quick double tap from calling the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMoreCommentClick();
      }
    });
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'mIvTouxiang' and method 'commentClick'");
    target.mIvTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'mIvTouxiang'", ImageView.class);
    view7fTouxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    // The empty block calls commentClick just as the avatar does.
    view = Utils.findRequiredView(source, R.id.ll_comment_empty, "field 'mLlCommentEmpty' and method 'commentClick'");
    target.mLlCommentEmpty = Utils.castView(view, R.id.ll_comment_empty, "field 'mLlCommentEmpty'", LinearLayout.class);
    view7fCommentEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_all, "field 'mTvFindAll' and method 'findMoreCommentClick'");
    target.mTvFindAll = Utils.castView(view, R.id.tv_find_all, "field 'mTvFindAll'", TextView.class);
    view7fFindAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMoreCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoryDetailCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLlHaveContent = null;
    target.mTvShowNum = null;
    target.mIvTouxiang = null;
    target.mLlCommentEmpty = null;
    target.mTvFindAll = null;

    // Listener removal runs in a different order from the fields but covers all four views. Each
    // view is set, since every lookup in the constructor throws when a view is missing.
    view7fHaveContent.setOnClickListener(null);
    view7fHaveContent = null;
    view7fTouxiang.setOnClickListener(null);
    view7fTouxiang = null;
    view7fCommentEmpty.setOnClickListener(null);
    view7fCommentEmpty = null;
    view7fFindAll.setOnClickListener(null);
    view7fFindAll = null;
  }
}
