/*
 * Wires a CommentReplyActivity to its layout. The constructor looks up every required view under a
 * root view and stores each one in the activity's fields. It also attaches click listeners that
 * forward to the activity's handler methods. unbind reverses this: it nulls the activity's fields
 * and detaches each listener. unbind must follow a completed constructor and may run only once per
 * binding. The private view fields exist so unbind can still reach every view that has a listener,
 * including views the activity keeps no field for.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;
import com.selrolor.view.PraiseOrTreadView;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private CommentReplyActivity target;

    /**
     * References to each view that got a click listener, held so unbind can remove the listener.
     * The back, tab, reply model, story layout and publish views have no matching activity field.
     */
    private View viewTvHotMsg;
    private View viewTvNewMsg;
    private View viewTvDelete;
    private View viewIvBack;
    private View viewLlCommentTab;
    private View viewLlPraiseTab;
    private View viewRlReplyModel;
    private View viewCslStoryLayout;
    private View viewTvCommentPublish;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // type. The quoted text only names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mIvIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'mIvIsVip'", ImageView.class);
        target.mTvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'mTvEpisodeName'", TextView.class);
        target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
        target.mIvStoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_story_logo, "field 'mIvStoryLogo'", ImageView.class);
        target.mTvStoryName = Utils.findRequiredViewAsType(source, R.id.tv_story_name, "field 'mTvStoryName'", TextView.class);
        target.mTvAuthorAnchorInfo = Utils.findRequiredViewAsType(source, R.id.tv_author_anchor_info, "field 'mTvAuthorAnchorInfo'", TextView.class);
        target.mTvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'mTvCommentDate'", TextView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mLlTabComment = Utils.findRequiredViewAsType(source, R.id.ll_tab_comment, "field 'mLlTabComment'", LinearLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        target.mTvCommentPrompt = Utils.findRequiredViewAsType(source, R.id.tv_comment_prompt, "field 'mTvCommentPrompt'", TextView.class);
        target.mTvPraisePrompt = Utils.findRequiredViewAsType(source, R.id.tv_praise_prompt, "field 'mTvPraisePrompt'", TextView.class);
        // A view that is both stored and clickable is found once and then cast, so one lookup
        // serves the field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.tv_hot_msg, "field 'mTvHotMsg' and method 'hotMsgClick'");
        target.mTvHotMsg = Utils.castView(view, R.id.tv_hot_msg, "field 'mTvHotMsg'", TextView.class);
        viewTvHotMsg = view;
        // DebouncingOnClickListener filters out repeated clicks arriving in quick succession, then
        // calls doClick, which forwards to hotMsgClick. The same pattern repeats for each listener
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hotMsgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_msg, "field 'mTvNewMsg' and method 'newMsgClick'");
        target.mTvNewMsg = Utils.castView(view, R.id.tv_new_msg, "field 'mTvNewMsg'", TextView.class);
        viewTvNewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.newMsgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'deleteClick'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteClick();
            }
        });
        // Custom view type; the cast requires the layout's praise_tread element to be this class
        // or a subclass.
        target.mPraiseTread = Utils.findRequiredViewAsType(source, R.id.praise_tread, "field 'mPraiseTread'", PraiseOrTreadView.class);
        // Bound as a plain View, so only presence is checked and no type check is applied.
        target.lineComment = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
        target.linePrise = Utils.findRequiredView(source, R.id.line_prise, "field 'linePrise'");
        // Only a click handler is bound here; the view itself is kept only in viewIvBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        // The tab containers are click targets only; their labels and counts are the separate
        // fields bound above.
        view = Utils.findRequiredView(source, R.id.ll_comment_tab, "method 'commentPromptClick'");
        viewLlCommentTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commentPromptClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise_tab, "method 'praisePromptClick'");
        viewLlPraiseTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.praisePromptClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reply_model, "method 'replyModelClick'");
        viewRlReplyModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.replyModelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_story_layout, "method 'cslStoryLayoutClick'");
        viewCslStoryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cslStoryLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_publish, "method 'cslStoryLayoutClick'");
        viewTvCommentPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cslStoryLayoutClick();
            }
        });
    }

    @Override
    public void unbind() {
        CommentReplyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call hits the check above.
        this.target = null;

        // Dropping the activity's view references means the binding no longer keeps the view
        // hierarchy reachable through the activity.
        target.mTvTitle = null;
        target.mIvHeadPortrait = null;
        target.mTvNickName = null;
        target.mIvIsVip = null;
        target.mTvEpisodeName = null;
        target.mTvCommentContent = null;
        target.mIvStoryLogo = null;
        target.mTvStoryName = null;
        target.mTvAuthorAnchorInfo = null;
        target.mTvCommentDate = null;
        target.mFlContainer = null;
        target.mLlTabComment = null;
        target.mTvCommentNum = null;
        target.mTvPraiseNum = null;
        target.mTvCommentPrompt = null;
        target.mTvPraisePrompt = null;
        target.mTvHotMsg = null;
        target.mTvNewMsg = null;
        target.mTvDelete = null;
        target.mPraiseTread = null;
        target.lineComment = null;
        target.linePrise = null;

        // Each anonymous listener holds the activity, so removing it means the view no longer
        // reaches the activity. The binding's own reference is released right after.
        viewTvHotMsg.setOnClickListener(null);
        viewTvHotMsg = null;
        viewTvNewMsg.setOnClickListener(null);
        viewTvNewMsg = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlCommentTab.setOnClickListener(null);
        viewLlCommentTab = null;
        viewLlPraiseTab.setOnClickListener(null);
        viewLlPraiseTab = null;
        viewRlReplyModel.setOnClickListener(null);
        viewRlReplyModel = null;
        viewCslStoryLayout.setOnClickListener(null);
        viewCslStoryLayout = null;
        viewTvCommentPublish.setOnClickListener(null);
        viewTvCommentPublish = null;
    }
}
