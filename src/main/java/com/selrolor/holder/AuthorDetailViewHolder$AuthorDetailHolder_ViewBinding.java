/*
 * Binds the five views of one author-story item to the item holder's fields by id, and clears them
 * again. The constructor finds each view in the inflated item and checks its type. unbind may run
 * only once, since it clears the stored target and a second call finds null and throws.
 */
package com.selrolor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolor.R;

public class AuthorDetailViewHolder$AuthorDetailHolder_ViewBinding implements Unbinder {
  private AuthorDetailViewHolder.AuthorDetailHolder target;

  public AuthorDetailViewHolder$AuthorDetailHolder_ViewBinding(
      AuthorDetailViewHolder.AuthorDetailHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type, so the item layout must contain all five ids.
    target.mIvBookLogo = Utils.findRequiredViewAsType(source, R.id.iv_book_logo, "field 'mIvBookLogo'", ImageView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mIvMarkLogo = Utils.findRequiredViewAsType(source, R.id.iv_mark_logo, "field 'mIvMarkLogo'", ImageView.class);
    target.mIvListenNum = Utils.findRequiredViewAsType(source, R.id.iv_listen_num, "field 'mIvListenNum'", ImageView.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorDetailViewHolder.AuthorDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBookLogo = null;
    target.mTvBookName = null;
    target.mIvMarkLogo = null;
    target.mIvListenNum = null;
    target.mTvPlayNum = null;
  }
}
