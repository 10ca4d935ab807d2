/*
 * Shows a paged list of short comments for the playing story, or for one episode when the checkbox
 * is on, sorted by hot or new. It also lets the user post a comment and praise or tread each one.
 * User actions set the shared paging and filter fields (firstIndex, orderType, type) and call the
 * presenter, which answers through onCommentListInfoDone, onAddCommentInfoDone,
 * onPraiseOrTreadInfoDone or showError. A praise or tread click keeps its holder and comment until
 * that answer arrives, then changes the comment's count and status in place. The ids come from
 * ARouter injection in onCreate and later from refreshId.
 */
package com.selrolor.frags;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.activity.CommentEditActivity;
import com.selrolor.activity.CommentReplyActivity;
import com.selrolor.activity.PlayNewActivity;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.Comment;
import com.selrolor.factory.data.bean.story.CommentAddInf;
import com.selrolor.factory.data.bean.story.CommentInf;
import com.selrolor.factory.data.bean.story.OfficialObj;
import com.selrolor.factory.presenter.detail.ChapterCommentContract;
import com.selrolor.factory.presenter.detail.ChapterCommentPresenter;
import com.selrolor.view.MyHeaderView;
import com.selrolor.view.PraiseOrTreadView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerShortCommentFragment extends BasePresenterFragment<ChapterCommentContract.Presenter>
        implements ChapterCommentContract.View, EmptyView.OnRetryClickListener, EmptyView.OnRetryEmptyClickListener,
        RecyclerAdapter.AdapterListener<Comment>, OnRefreshLoadMoreListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.empty)
    EmptyView mEmpty;

    @BindView(R.id.tv_hot_msg)
    TextView mTvHotMsg;

    @BindView(R.id.tv_new_msg)
    TextView mTvNewMsg;

    @BindView(R.id.cb_is_find_current)
    CheckBox mCbCurrentChapter;

    /**
     * Used for episode-scoped lists and as the target of every new comment; refreshId replaces it.
     */
    @Autowired(name = "episodeId")
    String mEpisodeId;

    private CommentAdapter mAdapter;

    /**
     * Holder and comment of the praise or tread click waiting for its result; further clicks are
     * ignored until onPraiseOrTreadInfoDone or showError clears them.
     */
    private CommentHolder mCommentHolder;

    /**
     * The comment that onPraiseOrTreadInfoDone changes in place; while it is non-null,
     * commentPraise and commentTread return early.
     */
    private Comment mCommentData;

    /**
     * Story id for the story-wide list; only refreshId sets it, so it stays null until that call.
     */
    private String mStoryId;
    /**
     * 1-based page number sent with every list request; any restart resets it to 1 and each
     * load-more raises it by one.
     */
    private int firstIndex = 1;
    /**
     * 0 after the hot tab, 1 after the new tab; also passed on to the reply screen.
     */
    private int orderType = 0;
    /**
     * List scope: 0 sends mStoryId, 1 sends mEpisodeId; any other value makes the three loaders
     * send nothing.
     */
    private int type = 0;
    // praise/tread action of the last click, kept apart from the list type
    private int praiseType = 0;
    /**
     * Last isEnd value from the server; 1 means no further pages, so onLoadMore finishes without a
     * request.
     */
    private int mIsEnd;
    /**
     * Set by the first successful list answer; after that triggerLoadData does nothing and
     * refreshId restarts from page 1 instead of a plain fetch.
     */
    private boolean isSuccessLoadData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any list or add request, since it fills mEpisodeId from the arguments.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void triggerLoadData() {
        // Once data has loaded, repeated triggers do not fetch again.
        if (!isSuccessLoadData) {
            getCommentList();
        }
    }

    @Override
    protected ChapterCommentContract.Presenter initPresenter() {
        return new ChapterCommentPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_player_short;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));

        // The empty view is tied to the refresh layout and registered as the placeholder that
        // onAdapterDataChanged later switches to its ok state.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        mEmpty.setOnRetryEmptyClickListener(this);
        setPlaceHolderView(mEmpty);

        mAdapter = new CommentAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setListener(this);

        initRefreshLayout();

        mCbCurrentChapter.setOnCheckedChangeListener(this);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Restarts at page 1 through the presenter's reset call with setIgnoreAllLoading(true). Tab
     * switches, pull-to-refresh, the checkbox, a posted comment and refreshId all use it.
     */
    private void getCommentListFromStart() {
        firstIndex = 1;
        setIgnoreAllLoading(true);
        if (type == 0) {
            mPresenter.resetCommentListInfo(mStoryId, firstIndex, orderType, type);
        } else if (type == 1) {
            mPresenter.resetCommentListInfo(mEpisodeId, firstIndex, orderType, type);
        }

    }

    /**
     * Fetches the current page with setIgnoreAllLoading(false). The presenter null check lets
     * refreshId call it before a presenter exists.
     */
    private void getCommentList() {
        setIgnoreAllLoading(false);
        if (type == 0) {
            if (mPresenter != null) {
                mPresenter.getCommentListInfo(mStoryId, firstIndex, orderType, type);
            }
        } else if (type == 1) {
            if (mPresenter != null) {
                mPresenter.getCommentListInfo(mEpisodeId, firstIndex, orderType, type);
            }
        }
    }

    /**
     * Same request as getCommentList but with loading suppressed; onLoadMore uses it after raising
     * the page.
     */
    private void getCommentListWithIgnoreLoading() {
        setIgnoreAllLoading(true);
        if (type == 0) {
            mPresenter.getCommentListInfo(mStoryId, firstIndex, orderType, type);
        } else if (type == 1) {
            mPresenter.getCommentListInfo(mEpisodeId, firstIndex, orderType, type);
        }
    }

    @Override
    public void onCommentListInfoDone(CommentInf data) {
        mIsEnd = data.getIsEnd();
        isSuccessLoadData = true;
        List<Comment> details = data.getDataArr();

        // Only a first page that is also the last and has no items gets the no-comment message,
        // e.g. firstIndex 1, isEnd 1 and an empty array. No items are added to the adapter here.
        if (firstIndex == 1 && mIsEnd == 1) {
            if (details == null || details.size() == 0) {
                mEmpty.hideEmptyImg();
                mEmpty.setEmptyInfo(R.mipmap.wt_yg_kong, mContext.getResources().getString(R.string.s_no_comment_msg), getResources().getString(R.string.s_click_empty_refresh));
            }
        }
    }

    @OnClick(R.id.tv_hot_msg)
    void hotMsgClick() {
        mTvHotMsg.setBackgroundResource(R.drawable.shape_comment_select_type_bg);
        mTvHotMsg.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        mTvNewMsg.setBackgroundResource(R.color.transparent);
        mTvNewMsg.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // A new sort order makes the loaded pages stale, so the list restarts at page 1.
        orderType = 0;
        getCommentListFromStart();
    }

    @OnClick(R.id.tv_new_msg)
    void newMsgClick() {
        mTvNewMsg.setBackgroundResource(R.drawable.shape_comment_select_type_bg);
        mTvNewMsg.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        mTvHotMsg.setBackgroundResource(R.color.transparent);
        mTvHotMsg.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        orderType = 1;
        getCommentListFromStart();
    }

    @Override
    public void onAddCommentInfoDone(CommentAddInf data) {
        hideDialogLoading();
        Utils.showToast("发表成功");
        // After the post succeeds the list restarts from page 1 so the new comment can appear.
        getCommentListFromStart();
    }

    @Override
    public void onPraiseOrTreadInfoDone() {
        // Both fields are null when no click is pending or when showError already cleared them, so
        // an answer in that state changes nothing.
        if (mCommentHolder != null && mCommentData != null) {
            int num;
            // Status 0 follows a praise, 1 a tread and 3 neither; the count moves by the net
            // change. Example: count 5, status 1 and a praise click give praiseType 1, then count
            // 7 and status 0.
            if (praiseType == 0) {
                mCommentData.setStatus(3);
                num = mCommentData.getShowNum() - 1;
                mCommentData.setShowNum(num);
            } else if (praiseType == 1) {
                if (mCommentData.getStatus() == 1) {
                    num = mCommentData.getShowNum() + 2;
                } else {
                    num = mCommentData.getShowNum() + 1;
                }
                mCommentData.setStatus(0);
                mCommentData.setShowNum(num);

            } else if (praiseType == 2) {
                mCommentData.setStatus(3);
                num = mCommentData.getShowNum() + 1;
                mCommentData.setShowNum(num);
            } else if (praiseType == 3) {
                // A tread on a praised comment removes the praise and adds the tread: count 5 with
                // status 0 becomes 3.
                if (mCommentData.getStatus() == 0) {
                    num = mCommentData.getShowNum() - 2;
                } else {
                    num = mCommentData.getShowNum() - 1;
                }
                mCommentData.setStatus(1);
                mCommentData.setShowNum(num);
            }
            // The pending pair is cleared only after the update, which lets the next click
            // through.
            mAdapter.update(mCommentData, mCommentHolder);
            mCommentHolder = null;
            mCommentData = null;
        }
    }

    @Override
    public void showError(int code, Object data) {
        // Clearing the pending click here keeps a failed praise or tread from blocking every later
        // one.
        mCommentHolder = null;
        mCommentData = null;
        super.showError(code, data);
    }

    @Override
    public RecyclerAdapter<Comment> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        mPlaceHolderView.triggerOk();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onRetryClick(View view) {
        //点击FAILED 外层布局触发刷新
        getCommentList();
    }

    @Override
    public void onRetryEmptyClick(View view) {

    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Comment data) {
        // The reply screen gets the comment id and current sort order on request code 222.
        // mContext must be a PlayNewActivity or the cast throws.
        Map<String, Serializable> map = new HashMap<>();
        map.put("commentId", data.getId());
        map.put("orderType", orderType);
        ((PlayNewActivity) mContext).turnToActivityForResultWithFromRightToLeftAnim(CommentReplyActivity.class, map, 222);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Comment data) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2 with isEnd 0, firstIndex becomes 3 and page 3 is requested; with
        // isEnd 1 the footer is finished as successful.
        if(mIsEnd == 1){
            refreshLayout.finishLoadMore(true);
        }else {
            firstIndex++;
            getCommentListWithIgnoreLoading();
        }
    }

    @OnClick(R.id.rl_short_comment)
    void shortCommentClick() {
        // The host must be PlayNewActivity. The edit screen gets the story image and a
        // "story：episode" title, and it answers on request code 886.
        PlayNewActivity activity = (PlayNewActivity) mContext;
        Intent intent = new Intent(mContext, CommentEditActivity.class);
        intent.putExtra("imgUrl", activity.getStoryImg());
        intent.putExtra("name", activity.getStoryName() + "：" + activity.getEpisodeName());
        startActivityForResult(intent, 886);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 887 with a non-null intent posts the returned "content" text.
        if (requestCode == 886 && resultCode == 887) {
            if (null != data) {
                String content = data.getStringExtra("content");
                addComment(content);
            }
        }
    }

    private void addComment(String content) {
        // A new comment always goes to mEpisodeId, whichever list scope is shown.
        setIgnoreAllLoading(true);
        showCustomLoading();
        mPresenter.getAddCommentInfo(mEpisodeId, content);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCommentListFromStart();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling the checkbox switches scope and restarts from page 1.
        if (isChecked) {
            type = 1;
        } else {
            type = 0;
        }
        getCommentListFromStart();
    }

    public void refreshId(String storyId, String episodeId) {
        mStoryId = storyId;
        mEpisodeId = episodeId;
        // Before the first load, a plain fetch of the current page is enough; afterwards the old
        // list must be reset for the new ids.
        if (isSuccessLoadData) {
            getCommentListFromStart();
        } else {
            getCommentList();
        }

    }

    private void commentPraise(Comment data, CommentHolder holder) {
        // A click while another praise or tread is pending is dropped.
        if (mCommentData != null) {
            return;
        }
        mCommentHolder = holder;
        mCommentData = data;
        // Praising a comment already at status 0 sends 0; any other status sends 1.
        if (data.getStatus() == 0) {
            praiseType = 0;
        } else {
            praiseType = 1;
        }
        mPresenter.getPraiseOrTreadInfo(praiseType, data.getId());
    }

    private void commentTread(Comment data, CommentHolder holder) {
        if (mCommentData != null) {
            return;
        }
        mCommentHolder = holder;
        mCommentData = data;
        // Treading a comment already at status 1 sends 2; any other status sends 3.
        if (data.getStatus() == 1) {
            praiseType = 2;
        } else {
            praiseType = 3;
        }
        mPresenter.getPraiseOrTreadInfo(praiseType, data.getId());
    }

    class CommentAdapter extends RecyclerAdapter<Comment> {

        @Override
        protected ViewHolder<Comment> onCreateViewHolder(View root, int viewType) {
            return new CommentHolder(root);
        }

        @Override
        protected int getItemViewType(int position, Comment comment) {
            // Every row uses the same layout, and its id serves as the view type.
            return R.layout.item_short_comment;
        }
    }

    class CommentHolder extends RecyclerAdapter.ViewHolder<Comment> {

        @BindView(R.id.iv_head_portrait)
        ImageView mIvHeadPortrait;

        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;

        @BindView(R.id.tv_episode_name)
        TextView mTvEpisodeName;

        @BindView(R.id.iv_recommend)
        ImageView mIvRecommend;

        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;

        @BindView(R.id.iv_is_vip)
        ImageView mIvIsVip;

        @BindView(R.id.rl_reply_model)
        RelativeLayout mRlReplyModel;

        @BindView(R.id.iv_reply_logo)
        ImageView mIvReplyLogo;

        @BindView(R.id.tv_reply_nick_name)
        TextView mTvReplyNickName;

        @BindView(R.id.iv_reply_status)
        ImageView mIvReplyStatus;

        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;

        @BindView(R.id.tv_comment_date)
        TextView mTvCommentDate;

        @BindView(R.id.tv_reply_num)
        TextView mTvReplyNum;

        @BindView(R.id.tv_line)
        TextView mTvLine;

        @BindView(R.id.praise_tread)
        PraiseOrTreadView mPraiseTread;

        @BindView(R.id.tv_my_mark)
        TextView mTvMyMark;

        public CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Comment data) {

            // The "my" mark shows only when the comment's user number is non-empty and equals the
            // signed-in user's number.
            if (TextUtils.isEmpty(data.getUserNo())) {
                mTvMyMark.setVisibility(View.GONE);
            } else if (data.getUserNo().equals(App.getUserInfo().getUserNo())) {
                mTvMyMark.setVisibility(View.VISIBLE);
            } else {
                mTvMyMark.setVisibility(View.GONE);
            }

            OfficialObj officialObj = data.getOfficialObj();
            // The official reply block shows only when the comment carries one.
            if (officialObj == null) {
                mRlReplyModel.setVisibility(View.GONE);
            } else {
                mRlReplyModel.setVisibility(View.VISIBLE);
                Glide.with(PlayerShortCommentFragment.this.mContext).load(officialObj.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvReplyLogo);
                mTvReplyNickName.setText(officialObj.getUserName());
                mTvReplyContent.setText(officialObj.getContent());
            }

            Glide.with(PlayerShortCommentFragment.this.mContext).load(data.getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvHeadPortrait);
            mTvNickName.setText(data.getNickName());
            mTvEpisodeName.setText(data.getEpisodeTitle());
            mTvCommentContent.setText(data.getContent());
            // A flag equal to 1 shows the VIP or recommend icon; any other value hides it.
            mIvIsVip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            mIvRecommend.setVisibility(data.getIsW() == 1 ? View.VISIBLE : View.GONE);
            mTvCommentDate.setText(data.getTime());
            mTvReplyNum.setText(String.valueOf(data.getCommentCount()));
            mPraiseTread.setCommentNum(data.getShowNum());
            mPraiseTread.setCommentStatus(data.getStatus());

            // The listener is replaced on each bind and reads mData at click time, so a recycled
            // holder reports the comment it currently shows.
            mPraiseTread.setOnPraiseOrTreadClickListener(new PraiseOrTreadView.OnPraiseOrTreadClickListener() {
                @Override
                public void onPraiseClick() {
                    commentPraise(mData, CommentHolder.this);

                }

                @Override
                public void onTreadClick() {
                    commentTread(mData, CommentHolder.this);
                }
            });

        }
    }
}
