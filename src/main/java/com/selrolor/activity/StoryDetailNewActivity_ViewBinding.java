/*
 * Connects a StoryDetailNewActivity to its layout. The constructor looks up each view by id, casts
 * it into the matching field of the activity, and attaches debounced click listeners that forward
 * taps to onViewClicked, onFollowStatusClick or advertisementClick. Each view that gets a listener
 * is also kept in a field of this object so that unbind can detach it later. unbind may run once
 * after construction: it nulls every activity field the constructor filled and removes each
 * listener, so the views stop holding references back to the activity.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class StoryDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private StoryDetailNewActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove its click listener. Four of them
   * (total count, share logo, back, episode name) have no matching field on the activity.
   */
  private View ticketMemberInfoClick;

  private View storyContentClick;

  private View followStatusClick;

  private View episodeSortClick;

  private View rankingClick;

  private View advertisementClick;

  private View cuiGengClick;

  private View totalNumClick;

  private View shareLogoClick;

  private View backClick;

  private View episodeNameClick;

  public StoryDetailNewActivity_ViewBinding(StoryDetailNewActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing or the view has a different class, Utils throws
   * an IllegalStateException whose message includes the quoted description, and binding stops
   * partway.
   */
  public StoryDetailNewActivity_ViewBinding(final StoryDetailNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves the activity field, the stored
    // reference and the listener.
    View view;
    target.mTvStoryName = Utils.findRequiredViewAsType(source, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
    target.mRcyStoryType = Utils.findRequiredViewAsType(source, R.id.rcy_story_type, "field 'mRcyStoryType'", RecyclerView.class);
    target.mRcyEpisodeList = Utils.findRequiredViewAsType(source, R.id.rcy_episode_list, "field 'mRcyEpisodeList'", RecyclerView.class);
    target.mIvStoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_story_logo, "field 'mIvStoryLogo'", ImageView.class);
    target.mTvStoryType = Utils.findRequiredViewAsType(source, R.id.tv_story_type, "field 'mTvStoryType'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    // Clickable views take two steps: the view is found once, then cast for the field and given
    // the listener. The stored reference and the bound field are therefore the same instance.
    view = Utils.findRequiredView(source, R.id.tv_ticket_member_info, "field 'mTvTicketMemberInfo' and method 'onViewClicked'");
    target.mTvTicketMemberInfo = Utils.castView(view, R.id.tv_ticket_member_info, "field 'mTvTicketMemberInfo'", TextView.class);
    ticketMemberInfoClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along. It is the only argument onViewClicked gets, and nine views
        // here share that one method.
        target.onViewClicked(p0);
      }
    });
    target.mTvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_free_time, "field 'mTvFreeTime'", TextView.class);
    target.mIvPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'mIvPlayStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_story_content, "field 'mTvStoryContent' and method 'onViewClicked'");
    target.mTvStoryContent = Utils.castView(view, R.id.tv_story_content, "field 'mTvStoryContent'", TextView.class);
    storyContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mTvPlayUnit = Utils.findRequiredViewAsType(source, R.id.tv_play_unit, "field 'mTvPlayUnit'", TextView.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    target.mTvFollowUnit = Utils.findRequiredViewAsType(source, R.id.tv_follow_unit, "field 'mTvFollowUnit'", TextView.class);
    target.mTvTotalEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_total_episodes, "field 'mTvTotalEpisodes'", TextView.class);
    target.mTvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTvUpdateInfo'", TextView.class);
    target.mFrAuthorContainer = Utils.findRequiredViewAsType(source, R.id.fr_author_container, "field 'mFrAuthorContainer'", FrameLayout.class);
    target.mTvCopyrightContent = Utils.findRequiredViewAsType(source, R.id.tv_copyright_content, "field 'mTvCopyrightContent'", TextView.class);
    target.mTvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'mTvEpisodeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_status, "field 'mLlFollowStatus' and method 'onFollowStatusClick'");
    target.mLlFollowStatus = Utils.castView(view, R.id.ll_follow_status, "field 'mLlFollowStatus'", LinearLayout.class);
    followStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because onFollowStatusClick takes no parameters.
        target.onFollowStatusClick();
      }
    });
    target.mTvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tv_follow_status, "field 'mTvFollowStatus'", TextView.class);
    target.mIvFollowStatus = Utils.findRequiredViewAsType(source, R.id.iv_follow_status, "field 'mIvFollowStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_episode_sort, "field 'mLlEpisodeSort' and method 'onViewClicked'");
    target.mLlEpisodeSort = Utils.castView(view, R.id.ll_episode_sort, "field 'mLlEpisodeSort'", LinearLayout.class);
    episodeSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvEpisodeSort = Utils.findRequiredViewAsType(source, R.id.iv_episode_sort, "field 'mIvEpisodeSort'", ImageView.class);
    target.mTvEpisodeSort = Utils.findRequiredViewAsType(source, R.id.tv_episode_sort, "field 'mTvEpisodeSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ranking, "field 'mLlRanking' and method 'onViewClicked'");
    target.mLlRanking = Utils.castView(view, R.id.ll_ranking, "field 'mLlRanking'", LinearLayout.class);
    rankingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    target.mTvLineRank = Utils.findRequiredViewAsType(source, R.id.tv_line_rank, "field 'mTvLineRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_advertisement, "field 'mIvAdvertisement' and method 'advertisementClick'");
    target.mIvAdvertisement = Utils.castView(view, R.id.iv_advertisement, "field 'mIvAdvertisement'", ImageView.class);
    advertisementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the follow-status listener, this calls a method with no parameters, used only by
        // the advertisement image.
        target.advertisementClick();
      }
    });
    target.mFrCommentContainer = Utils.findRequiredViewAsType(source, R.id.fr_comment_container, "field 'mFrCommentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cuigeng, "field 'mLlCuiGeng' and method 'onViewClicked'");
    target.mLlCuiGeng = Utils.castView(view, R.id.ll_cuigeng, "field 'mLlCuiGeng'", LinearLayout.class);
    cuiGengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a listener. The description names just the method, and no
    // activity field receives them, so unbind clears only the stored reference for each.
    view = Utils.findRequiredView(source, R.id.ll_total_num, "method 'onViewClicked'");
    totalNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_logo, "method 'onViewClicked'");
    shareLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_episode_name, "method 'onViewClicked'");
    episodeNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoryDetailNewActivity target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the rest of the method works through the local copy.
    this.target = null;

    // Nulls each activity field the constructor assigned, in the same order, so the activity keeps
    // no view references after unbinding.
    target.mTvStoryName = null;
    target.mRcyStoryType = null;
    target.mRcyEpisodeList = null;
    target.mIvStoryLogo = null;
    target.mTvStoryType = null;
    target.mTvAuthor = null;
    target.mTvTicketMemberInfo = null;
    target.mTvFreeTime = null;
    target.mIvPlayStatus = null;
    target.mTvStoryContent = null;
    target.mTvPlayNum = null;
    target.mTvPlayUnit = null;
    target.mTvFollowNum = null;
    target.mTvFollowUnit = null;
    target.mTvTotalEpisodes = null;
    target.mTvUpdateInfo = null;
    target.mFrAuthorContainer = null;
    target.mTvCopyrightContent = null;
    target.mTvEpisodeName = null;
    target.mLlFollowStatus = null;
    target.mTvFollowStatus = null;
    target.mIvFollowStatus = null;
    target.mLlEpisodeSort = null;
    target.mIvEpisodeSort = null;
    target.mTvEpisodeSort = null;
    target.mLlRanking = null;
    target.mTvRankNum = null;
    target.mTvRankName = null;
    target.mTvLineRank = null;
    target.mIvAdvertisement = null;
    target.mFrCommentContainer = null;
    target.mLlCuiGeng = null;

    // Removing each listener drops the anonymous listener that captured the activity. Without
    // this, the views would keep the activity reachable.
    ticketMemberInfoClick.setOnClickListener(null);
    ticketMemberInfoClick = null;
    storyContentClick.setOnClickListener(null);
    storyContentClick = null;
    followStatusClick.setOnClickListener(null);
    followStatusClick = null;
    episodeSortClick.setOnClickListener(null);
    episodeSortClick = null;
    rankingClick.setOnClickListener(null);
    rankingClick = null;
    advertisementClick.setOnClickListener(null);
    advertisementClick = null;
    cuiGengClick.setOnClickListener(null);
    cuiGengClick = null;
    totalNumClick.setOnClickListener(null);
    totalNumClick = null;
    shareLogoClick.setOnClickListener(null);
    shareLogoClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    episodeNameClick.setOnClickListener(null);
    episodeNameClick = null;
  }
}
