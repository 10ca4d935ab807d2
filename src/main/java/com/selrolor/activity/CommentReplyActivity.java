/*
 * Shows one comment in detail, with a reply list and a praise list under it that swap inside a
 * single container. The launch bundle gives the comment id and a sort order; initData asks the
 * presenter for the comment, and onCommentDetailInfoDone fills the header, stores the comment and
 * shows the reply list. That stored comment gates later actions: tab switches, deleting, replying
 * and praise or tread clicks do nothing until it is set. Praise and tread clicks record the
 * request kind in a field, so the presenter's callback can update the count and status locally
 * without reloading the comment.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.App;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.CommentDetailInf;
import com.selrolor.factory.data.bean.story.CommentReplyData;
import com.selrolor.factory.data.bean.story.StoryData;
import com.selrolor.factory.presenter.detail.CommentReplyContract;
import com.selrolor.factory.presenter.detail.CommentReplyPresenter;
import com.selrolor.frags.CommentPraiseFragment;
import com.selrolor.frags.CommentReplyFragment;
import com.selrolor.utils.CommonUtils;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.PraiseOrTreadView;
import com.selrolor.view.dialog.DeletePromptDialog;
import com.selrolor.view.dialog.InputTextMessageDialog;

/**
 * Serves both as the presenter's view and as the listener of the praise and tread control in the
 * header.
 */
public class CommentReplyActivity extends BasePresenterOpenActivity<CommentReplyContract.Presenter> implements CommentReplyContract.View, PraiseOrTreadView.OnPraiseOrTreadClickListener {

    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.iv_is_vip)
    ImageView mIvIsVip;
    @BindView(R.id.tv_episode_name)
    TextView mTvEpisodeName;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;

    @BindView(R.id.iv_story_logo)
    ImageView mIvStoryLogo;
    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;
    @BindView(R.id.tv_comment_date)
    TextView mTvCommentDate;
    @BindView(R.id.praise_tread)
    PraiseOrTreadView mPraiseTread;
    @BindView(R.id.tv_author_anchor_info)
    TextView mTvAuthorAnchorInfo;
    @BindView(R.id.tv_comment_prompt)
    TextView mTvCommentPrompt;
    @BindView(R.id.line_comment)
    View lineComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_praise_prompt)
    TextView mTvPraisePrompt;
    @BindView(R.id.line_prise)
    View linePrise;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @BindView(R.id.ll_tab_comment)
    LinearLayout mLlTabComment;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hot_msg)
    TextView mTvHotMsg;
    @BindView(R.id.tv_new_msg)
    TextView mTvNewMsg;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * Read from the launch bundle and used only for the first detail request; later requests use
     * the id of the loaded comment.
     */
    private String commentId;
    /**
     * Kind of the last praise or tread request, from 0 to 3. It is set just before the request so
     * onPraiseOrTreadInfoDone knows which local change to apply.
     */
    private int type;
    /**
     * Null until the detail callback runs. Handlers that need it check for null first, and
     * hideAllFragments relies on its callers having done so.
     */
    private CommentDetailInf mCommentInf;
    private CommentReplyFragment mReplyFragment;
    private CommentPraiseFragment mPraiseFragment;

    /**
     * Sort order of the reply list: the hot tab sets 0 and the new tab sets 1. It is read only
     * when the reply fragment is first built; after that, tab clicks also pass the order straight
     * to the fragment.
     */
    private int orderType = 0;

    @Override
    protected boolean initArgs(Bundle bundle) {

        if (bundle != null) {
            commentId = bundle.getString("commentId");
            orderType = bundle.getInt("orderType");
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setSwipeBackEnable(true);

        mTvTitle.setText("回复列表");

        mPraiseTread.setOnPraiseOrTreadClickListener(this);
    }

    @OnClick(R.id.iv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_delete)
    void deleteClick() {
        // The delete button is only made visible once the comment loads, and this check also
        // covers a click that comes before that.
        if (mCommentInf != null) {
            DeletePromptDialog mDeletePromptDialog = new DeletePromptDialog(mContext);
            mDeletePromptDialog.setOnDeleteClickListener(this::deleteComment);
            mDeletePromptDialog.show();
        }
    }

    private void deleteComment() {
        // When the delete succeeds, the presenter calls onDeleteCommentInfoDone, which closes this
        // screen.
        mPresenter.deleteCommentInfo(mCommentInf.getId());
    }

    @Override
    protected void initData() {
        super.initData();

        // The header and lists stay empty until the presenter answers through
        // onCommentDetailInfoDone.
        mPresenter.getCommentDetailInfo(commentId);
    }

    @Override
    protected CommentReplyContract.Presenter initPresenter() {
        return new CommentReplyPresenter(this);
    }

    @OnClick(R.id.tv_comment_prompt)
    void commentPromptClick() {
        // The flag must be set before statusChange, because that method styles both tabs from it.
        isComment = true;
        statusChange();
        showReplyCommentFragment();
    }

    @OnClick(R.id.tv_praise_prompt)
    void praisePromptClick() {
        isComment = false;
        statusChange();
        showPraiseCommentFragment();
    }

    private void statusChange() {
        // Only the reply list has the hot and new sort row, so the row is hidden on the praise
        // tab. The selected tab uses dark text at 17 with its count at 13, and the other tab uses
        // grey at 14 and 11; setTextSize takes scaled pixels.
        mLlTabComment.setVisibility(isComment ? View.VISIBLE : View.GONE);
        mTvCommentPrompt.setTextColor(CommonUtils.getColor(isComment ? R.color.color_111111 : R.color.color_666666));
        mTvCommentPrompt.setTextSize(isComment ? 17 : 14);
        mTvCommentNum.setTextColor(CommonUtils.getColor(isComment ? R.color.color_111111 : R.color.color_666666));
        mTvCommentNum.setTextSize(isComment ? 13 : 11);
        mTvPraisePrompt.setTextColor(CommonUtils.getColor(isComment ? R.color.color_666666 : R.color.color_111111));
        mTvPraisePrompt.setTextSize(isComment ? 14 : 17);
        mTvPraiseNum.setTextColor(CommonUtils.getColor(isComment ? R.color.color_666666 : R.color.color_111111));
        mTvPraiseNum.setTextSize(isComment ? 11 : 13);
        // INVISIBLE rather than GONE keeps each underline's space, so the tabs do not shift when
        // switching.
        lineComment.setVisibility(isComment ? View.VISIBLE : View.INVISIBLE);
        linePrise.setVisibility(isComment ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.tv_hot_msg)
    void hotMsgClick() {
        mTvHotMsg.setBackgroundResource(R.drawable.shape_comment_select_type_bg);
        mTvHotMsg.setTextColor(mContext.getResources().getColor(R.color.color_001412));
        mTvNewMsg.setBackgroundResource(R.color.transparent);
        mTvNewMsg.setTextColor(mContext.getResources().getColor(R.color.color_666666));

        orderType = 0;
        // The fragment reloads with the new order. If it is not built yet, orderType carries the
        // order into its creation.
        if (mReplyFragment != null) { mReplyFragment.resetData(0); }
    }

    @OnClick(R.id.tv_new_msg)
    void newMsgClick() {
        mTvNewMsg.setBackgroundResource(R.drawable.shape_comment_select_type_bg);
        mTvNewMsg.setTextColor(mContext.getResources().getColor(R.color.color_001412));
        mTvHotMsg.setBackgroundResource(R.color.transparent);
        mTvHotMsg.setTextColor(mContext.getResources().getColor(R.color.color_666666));

        orderType = 1;
        if (mReplyFragment != null) { mReplyFragment.resetData(1); }
    }

    /**
     * 评论 true = 评论；false = 点赞
     */
    boolean isComment = true;

    /**
     * Sets the reply count label shown beside the reply tab.
     */
    public void setCommentNum(int commentNum) {
        mTvCommentNum.setText(String.valueOf(commentNum));
    }

    /**
     * Sets the praise count label shown beside the praise tab.
     */
    public void setPraiseNum(int praisedNum) {
        mTvPraiseNum.setText(String.valueOf(praisedNum));
    }

    @Override
    public void onCommentDetailInfoDone(int code, CommentDetailInf mCommentInf) {
        hideDialogLoading();

        StoryData storyData = mCommentInf.getStoryData();

        Glide.with(getApplicationContext())
                .load(mCommentInf.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvHeadPortrait);
        mTvNickName.setText(mCommentInf.getNickName());
        if (mCommentInf.getIsVip() == 1) {
            mIvIsVip.setVisibility(View.VISIBLE);
        } else {
            mIvIsVip.setVisibility(View.GONE);
        }
        mTvEpisodeName.setText(mCommentInf.getEpisodeTitle());
        mTvCommentContent.setText(mCommentInf.getContent());

        GlideUtil.glideCircle(mIvStoryLogo, storyData.getImgUrl(), 2);
        mTvStoryName.setText(storyData.getName());
        mTvCommentDate.setText(mCommentInf.getTime());

        mPraiseTread.setCommentStatus(mCommentInf.getStatus());
        mPraiseTread.setCommentNum(mCommentInf.getShowNum());

        String author = storyData.getAuthor();
        // The trailing vertical line is removed from the anchor names before the remaining lines
        // are replaced. The result fills the placeholder after the author in s_author_or_anchor.
        String anchors = StringUtil.verticalLineReplaceDon(StringUtil.removeEndVerticalLine(storyData.getAnchorNames()));
        mTvAuthorAnchorInfo.setText(StringUtil.format(mContext, R.string.s_author_or_anchor, author, anchors));

        LogUtil.d("CommentReplyActivity", mCommentInf.getId());

        // Delete is offered only when the comment's user number is non-empty and equals the
        // signed-in user's number, so an empty user number never matches.
        if (!TextUtils.isEmpty(mCommentInf.getUserNo()) && mCommentInf.getUserNo().equals(App.getUserInfo().getUserNo())) {
            mTvDelete.setVisibility(View.VISIBLE);
        } else {
            mTvDelete.setVisibility(View.GONE);
        }

        // This must come before showReplyCommentFragment, which returns early while the field is
        // null.
        this.mCommentInf = mCommentInf;

        showReplyCommentFragment();
    }

    private void showReplyCommentFragment() {
        if (mCommentInf == null) { return; }

        // hideAllFragments builds and adds any missing fragment, so when the check below runs
        // mReplyFragment is already set and the existing fragment is shown. The two transactions
        // commit in order: hide, then show.
        hideAllFragments();
        FragmentTransaction  mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mReplyFragment == null) {
            mReplyFragment = (CommentReplyFragment) ARouter.getInstance().build("/app/CommentReplyFragment")
                    .withString("commentId", mCommentInf.getId())
                    .withInt("orderType", orderType)
                    .navigation();
            mFragmentTransaction.add(R.id.fl_container, mReplyFragment);
        } else {
            mFragmentTransaction.show(mReplyFragment);
        }
        mFragmentTransaction.commit();
    }

    private void showPraiseCommentFragment() {
        if (mCommentInf == null) { return; }

        // This works the same way as the reply case, so the praise list ends up as the only
        // visible fragment.
        hideAllFragments();
        FragmentTransaction  mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mPraiseFragment == null) {
            mPraiseFragment = (CommentPraiseFragment) ARouter.getInstance().build("/app/CommentPraiseFragment")
                    .withString("id", mCommentInf.getId())
                    .navigation();
            mFragmentTransaction.add(R.id.fl_container, mPraiseFragment);
        } else {
            mFragmentTransaction.show(mPraiseFragment);
        }
        mFragmentTransaction.commit();
    }

    /**
     * Creates and adds whichever fragment is still missing, then hides both in one transaction, so
     * only the one the caller shows afterwards is visible. It reads mCommentInf.getId without a
     * check, so the comment must already be loaded. The reply fragment gets the id as commentId
     * together with the current orderType, and the praise fragment gets the same id under the key
     * id.
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mReplyFragment == null) {
            mReplyFragment = (CommentReplyFragment) ARouter.getInstance().build("/app/CommentReplyFragment")
                    .withString("commentId", mCommentInf.getId())
                    .withInt("orderType", orderType)
                    .navigation();
            transaction.add(R.id.fl_container, mReplyFragment);
        }
        if (mPraiseFragment == null) {
            mPraiseFragment = (CommentPraiseFragment) ARouter.getInstance().build("/app/CommentPraiseFragment")
                    .withString("id", mCommentInf.getId())
                    .navigation();
            transaction.add(R.id.fl_container, mPraiseFragment);
        }

        transaction.hide(mReplyFragment)
                .hide(mPraiseFragment)
                .commit();
    }

    /**
     * Opens the story's detail screen, but only when the loaded comment carries a story.
     */
    @OnClick(R.id.ll_reply_module)
    void replyModelClick() {
        if (mCommentInf != null) {
            StoryData mItemStory = mCommentInf.getStoryData();
            if (mItemStory != null) {
                openStoryDetailActivity(mItemStory.getId());
            }
        }
    }

    /**
     * Both the story block and the send button start a reply to the comment itself. A user who is
     * not logged in is sent to the login screen instead.
     */
    @OnClick({R.id.csl_story_layout, R.id.tv_send_comment})
    void cslStoryLayoutClick() {
        if (mCommentInf != null) {
            if (!Utils.isLogin()) {
                startActivity(new Intent(CommentReplyActivity.this, WechatLoginActivity.class));
                return;
            }
            InputTextMessageDialog inputTextMessageDialog = new InputTextMessageDialog(mContext);
            inputTextMessageDialog.setOnTextSendListener(new InputTextMessageDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String content) {
                    addReplyComment(content);
                }

                @Override
                public void onCancel() {

                }
            });
            inputTextMessageDialog.show();
        }
    }

    /**
     * Replies to one entry of the reply list rather than to the comment, and the dialog gets that
     * entry's user name. The reply is refused with a toast when the entry's user number equals the
     * signed-in user's.
     */
    public void reply(CommentReplyData mReplyData) {
        if (mCommentInf != null) {
            if (!Utils.isLogin()) {
                startActivity(new Intent(CommentReplyActivity.this, WechatLoginActivity.class));
                return;
            }
            if (App.getUserInfo().getUserNo().equals(mReplyData.getUserNo())) {
                Utils.showToast("不能回复自己");
                return;
            }
            InputTextMessageDialog inputTextMessageDialog = new InputTextMessageDialog(mContext, mReplyData.getUserName());
            inputTextMessageDialog.setOnTextSendListener(new InputTextMessageDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String content) {
                    addReplyComment(mReplyData.getId(), content);
                }

                @Override
                public void onCancel() {

                }
            });
            inputTextMessageDialog.show();
        }
    }

    /**
     * replyId names the entry being answered, while the other overload passes null to address the
     * comment itself. Both send the loaded comment's id as the thread.
     */
    private void addReplyComment(String replyId, String content) {
        mPresenter.getCommentReplyAddInfo(mCommentInf.getId(), replyId, content);
    }

    private void addReplyComment(String content) {
        mPresenter.getCommentReplyAddInfo(mCommentInf.getId(), null, content);
    }

    @Override
    public void onCommentReplyAddDone(BaseBean mBaseBean) {
        hideDialogLoading();
        Utils.showToast("发表成功");

        // The reply list reloads with the no-argument resetData one second after the success
        // toast. The null check covers a list that was never built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mReplyFragment != null) { mReplyFragment.resetData(); }
            }
        }, 1000);
    }

    @Override
    public void onDeleteCommentInfoDone(BaseBean mBaseBean) {
        hideDialogLoading();
        // Result code 333 lets the launching screen tell that this comment was deleted.
        setResult(333);
        finish();
    }

    @Override
    public void onPraiseOrTreadInfoDone() {
        if (mCommentInf == null) { return; }
        int num;
        // Type 0 undoes a praise: a count of 10 becomes 9 and the status becomes neither.
        if (type == 0) {
            num = mCommentInf.getShowNum();
            mCommentInf.setStatus(3);
            mCommentInf.setShowNum(num - 1);
        } else if (type == 1) {
            num = mCommentInf.getShowNum();
            // A like that replaces a dislike moves the count by two.
            mCommentInf.setShowNum(num + (mCommentInf.getStatus() == 1 ? 2 : 1));
            mCommentInf.setStatus(0);
        } else if (type == 2) {
            num = mCommentInf.getShowNum();
            mCommentInf.setStatus(3);
            mCommentInf.setShowNum(num + 1);
        } else if (type == 3) {
            num = mCommentInf.getShowNum();
            mCommentInf.setShowNum(num - (mCommentInf.getStatus() == 0 ? 2 : 1));
            mCommentInf.setStatus(1);
        }

        // The control is redrawn from the updated model, so the next click reads the new status.
        mPraiseTread.setCommentStatus(mCommentInf.getStatus());
        mPraiseTread.setCommentNum(mCommentInf.getShowNum());
    }

    @Override
    public void onPraiseClick() {
        if (mCommentInf != null) {
            // Praising an already praised comment undoes it as type 0, and any other status
            // praises as type 1.
            type = mCommentInf.getStatus() == 0 ? 0 : 1;
            mPresenter.getPraiseOrTreadInfo(type, mCommentInf.getId());
        }
    }

    @Override
    public void onTreadClick() {
        if (mCommentInf != null) {
            // Treading an already treaded comment undoes it as type 2, and any other status treads
            // as type 3.
            type = mCommentInf.getStatus() == 1 ? 2 : 3;
            mPresenter.getPraiseOrTreadInfo(type, mCommentInf.getId());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment_reply;
    }
}
