/*
 * Shows the detail screen for one ranking. initArgs reads the ranking id from the launch bundle,
 * initData asks the presenter for that ranking, and onRankDetailListDone fills the header, the
 * story count and a story list whose footer lists other rankings sorted by sortNum. A retry from
 * the empty view repeats the same request with the stored id. Between onCreate and onDestroy the
 * activity is registered with EventBus, and player events keep the inherited playback fields and
 * the quick-control bar in step. The bottom bar's buttons then use those fields to open the player
 * or the story's play list.
 */
package com.selrolor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.PlayHistoryInfo;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.factory.data.bean.ranking.Data;
import com.selrolor.factory.data.bean.ranking.RankingDetailInf;
import com.selrolor.factory.data.bean.ranking.StoryDetail;
import com.selrolor.factory.presenter.ranking.RankingDetailContract;
import com.selrolor.factory.presenter.ranking.RankingDetailPresenter;
import com.selrolor.holder.RankingDetailBottomViewHolder;
import com.selrolor.utils.CommonUtils;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.MyHeaderView;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingDetailActivity extends BasePresenterOpenActivity<RankingDetailContract.Presenter>
        implements RankingDetailContract.View,
        EmptyView.OnRetryClickListener {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_rank_top_bg)
    ImageView mIvRankTopBg;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_sub_backup)
    TextView mTvSubBackup;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Ranking id from the "RANKING_ID_KEY" bundle entry; it stays null when no bundle arrives, and
     * every presenter request, retries included, sends it unchanged.
     */
    private String rankId;

    /**
     * 填充布局
     *
     * @return 布局Id
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ranking_detail;
    }

    private LayoutInflater mInflater;


    @Override
    protected void initWidows() {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        showQuickControl(true);
        mInflater = LayoutInflater.from(mContext);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);

        // Registers the empty view as the placeholder that onRankDetailListDone later reports
        // success or failure to through mPlaceHolderView.
        setPlaceHolderView(mEmpty);

        // Both pull gestures are off, so data arrives only from initData or from a retry click.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mToolbar.setNavigationOnClickListener((v) -> finish());


        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });

    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            rankId = bundle.getString("RANKING_ID_KEY");
        }
        // The base class decides what the return value means; a missing bundle leaves rankId null
        // here instead of stopping the screen.
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // The answer comes back through onRankDetailListDone.
        mPresenter.getRankDetailListInfo(rankId);
    }


    @Override
    protected RankingDetailContract.Presenter initPresenter() {
        return new RankingDetailPresenter(this);
    }

    /**
     * Created on the first response that carries a story list; once it is non-null, later
     * responses never rebuild it.
     */
    RankingDetailAdapter mAdapter;

    /**
     * Receives the presenter's result, sorts the footer rankings, reports success to the
     * placeholder, then fills the header and, the first time only, the list.
     */
    @Override
    public void onRankDetailListDone(RankingDetailInf inf) {
        List<StoryDetail> storyArr = inf.getStoryArr();
        List<Data> dataMore = inf.getDataMore();
        if (dataMore != null) {
            // Sorts in place by ascending sortNum, so sort numbers 3, 1, 2 come out as 1, 2, 3;
            // equal values compare as 0 and keep their order because Collections.sort is stable.
            Collections.sort(dataMore, new Comparator<Data>() {
                @Override
                public int compare(Data o1, Data o2) {
                    return o1.getSortNum() > o2.getSortNum() ? 1 : (o1.getSortNum() < o2.getSortNum() ? -1 : 0);
                }
            });
        }
        // Only a null story list counts as a failure for the placeholder; an empty but non-null
        // list counts as success.
        boolean isOkStatus = storyArr != null;
        mPlaceHolderView.triggerOkNetWorkError(isOkStatus);
        if (storyArr != null) {
            // The prompt is formatted with the list size, so a list of 12 stories passes 12 to
            // s_story_num_prompt.
            mTvSubBackup.setText(StringUtil.format(mContext, R.string.s_story_num_prompt, storyArr.size()));
        }

        // Runs even when storyArr is null, so the title and description still show after a failed
        // list.
        setHeaderView(storyArr, inf.getName(), inf.getExplains());

        // The adapter and footer are built only on the first successful response. Later calls,
        // such as a retry, update the header and count but leave the list and footer as they were.
        if (mAdapter == null && storyArr != null) {
            mAdapter = new RankingDetailAdapter(R.layout.item_ranking_novel_layout, storyArr);
            mRecycler.setAdapter(mAdapter);

            RankingDetailBottomViewHolder bottomViewHolder = new RankingDetailBottomViewHolder(mContext);
            View holderView = bottomViewHolder.getHolderView();

            // The footer is added before it is filled; dataMore may be null here and is handed
            // over as it is.
            mAdapter.addFooterView(holderView);
            bottomViewHolder.refreshHolderView(dataMore);

            bottomViewHolder.setHolderClickListener(new RankingDetailBottomViewHolder.HolderClickListener() {
                @Override
                public void onMoreClickListener() {
                    //更多按钮
                    turnToActivityWithFromRightToLeftAnim(RankingListActivity.class);
                }

                @Override
                public void onItemClickListener(String rankId) {
                    //更多中items
                    Map<String, Serializable> map = new HashMap<>();
                    // An empty id leaves the map without RANKING_ID_KEY, so the opened detail
                    // screen finds no id entry.
                    if (!TextUtils.isEmpty(rankId)) {
                        map.put("RANKING_ID_KEY", rankId);
                    }
                    turnToActivityWithFromRightToLeftAnimNo(RankingDetailActivity.class, map);
                }
            });

        }
    }

    /**
     * Loads the first story's image as the top background only when the list has at least one
     * story, so a null or empty list leaves the image as it was; title and description are always
     * set.
     */
    private void setHeaderView(List<StoryDetail> storyArr, String name, String explains) {
        if (storyArr != null && storyArr.size() > 0) {
            StoryDetail detail = storyArr.get(0);
            GlideUtil.glide(mIvRankTopBg, detail.getStoryImgUrl());
        }
        mTvTitle.setText(name);
        mTvDescription.setText(explains);
    }

    /**
     * Binds one StoryDetail per row; the footer view added in onRankDetailListDone is not bound
     * through convert.
     */
    class RankingDetailAdapter extends BaseQuickAdapter<StoryDetail, BaseViewHolder> {
        private final List<StoryDetail> data;

        public RankingDetailAdapter(@LayoutRes int layoutResId, @Nullable List<StoryDetail> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, StoryDetail item) {
            ImageView iv = helper.getView(R.id.iv_novel_logo);
            Glide.with(getApplicationContext()).load(item.getStoryImgUrl()).into(iv);
            int status = item.getStatus();

            // A finished story gets the prefix "完|": the first two characters are coloured #FD4253
            // and the rest color_111111, so a four-character name makes a six-character string
            // with red 0 to 2 and dark 2 to 6.
            if (status == 0) {   //已完结
                SpannableString ss = new SpannableString("完|" + item.getStoryName());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_111111));
                ss.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(colorSpan2, 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView novelName = helper.getView(R.id.tv_novel_name);
                novelName.setText(ss);
            } else if (status == 1) {
                TextView novelName = helper.getView(R.id.tv_novel_name);
                novelName.setTextColor(CommonUtils.getColor(R.color.color_111111));
                helper.setText(R.id.tv_novel_name, item.getStoryName());
            } else {
                TextView novelName = helper.getView(R.id.tv_novel_name);
                novelName.setTextColor(CommonUtils.getColor(R.color.color_111111));
                helper.setText(R.id.tv_novel_name, item.getStoryName());
            }
            helper.setText(R.id.tv_episode_num, item.geteNum() + "集");

            // Counts of 10000 and above go through MathUtil with a "万" suffix; 9999 is shown as
            // "9999".
            if (item.getpNum() >= 10000) {
                helper.setText(R.id.tv_listen_num, MathUtil.getNumber2TenThousand(item.getpNum()) + "万");
            } else {
                helper.setText(R.id.tv_listen_num, item.getpNum() + "");
            }
            helper.setText(R.id.tv_des, item.getContent());

            ImageView iv_rank_pulse = helper.getView(R.id.iv_rank_logo);
            // Set visible first because recycled rows may have been made invisible by the default
            // case.
            iv_rank_pulse.setVisibility(View.VISIBLE);
            // Only the first five adapter positions get a badge, phb_t1 to phb_t5; from position 5
            // on the badge is INVISIBLE, so it still takes its space and the rows keep one layout.
            switch (helper.getAdapterPosition()) {
                case 0:
                    iv_rank_pulse.setImageResource(R.mipmap.phb_t1);
                    break;
                case 1:
                    iv_rank_pulse.setImageResource(R.mipmap.phb_t2);
                    break;
                case 2:
                    iv_rank_pulse.setImageResource(R.mipmap.phb_t3);
                    break;
                case 3:
                    iv_rank_pulse.setImageResource(R.mipmap.phb_t4);
                    break;
                case 4:
                    iv_rank_pulse.setImageResource(R.mipmap.phb_t5);
                    break;
                default:
                    iv_rank_pulse.setVisibility(View.INVISIBLE);
                    break;
            }

            helper.itemView.setOnClickListener(v -> {
                openStoryDetailActivity(item.getStoryId());
            });

        }
    }

    @Override
    public void onRetryClick(View v) {
        // Repeats the initial request with the same rankId; a success here updates the header and
        // count but not an adapter that already exists.
        mPresenter.getRankDetailListInfo(rankId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime up to onDestroy, so the subscriber methods below also
        // run while the screen is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override

    protected void onResume() {
        super.onResume();
        // Asks PlayManager for the play history each time the screen comes back to the foreground.
        PlayManager.getPlayerHistory(mContext);
    }

    /**
     * Events without an episode id are ignored; unlike the history handler this one does not call
     * setStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        if (event == null) return;
        //获取通知，是否播放听集
        if (!TextUtils.isEmpty(event.getEpisodeId())) {
            mEpisodeId = event.getEpisodeId();
            mStoryId = event.getStoryId();
            mCurrentTime = event.getCurrentTime();
            mStoryName = event.getStoryName();
            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(event.getStoryName());
                mQuickControlsFragment.setEpisodeName(event.getEpisodeName());
                mQuickControlsFragment.setImageUrl(event.getCurrentStoryImg());
                mQuickControlsFragment.setPlayMax(event.getTotalTime());
                mQuickControlsFragment.setPlayProgress(mCurrentTime);
            }
        }
    }

    /**
     * With an episode id the event fills the fields, the play state and the bar; without one the
     * stored play history record is used instead, and only when the bar exists and the record has
     * an episode id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getEpisodeId())) {
                mEpisodeId = event.getEpisodeId();
                mStoryId = event.getStoryId();
                mCurrentTime = event.getCurrentTime();
                mStoryName = event.getStoryName();
                setStatus(event.getStateType());
                if (mQuickControlsFragment != null) {
                    mQuickControlsFragment.setStoryName(event.getStoryName());
                    mQuickControlsFragment.setEpisodeName(event.getEpisodeName());
                    mQuickControlsFragment.setImageUrl(event.getCurrentStoryImg());
                    mQuickControlsFragment.setPlayMax(event.getTotalTime());
                    mQuickControlsFragment.setPlayProgress(event.getCurrentTime());
                }
            } else {
                PlayHistoryInfo playHistoryRecord = getPlayHistoryRecord();
                if (mQuickControlsFragment != null) {
                    if (!TextUtils.isEmpty(playHistoryRecord.getPlayEpisodeId())) {
                        mEpisodeId = playHistoryRecord.getPlayEpisodeId();
                        mStoryId = playHistoryRecord.getPlayStoryId();
                        mCurrentTime = playHistoryRecord.getPlayCurrentTime();
                        mStoryName = playHistoryRecord.getPlayStoryName();
                        mQuickControlsFragment.setPlayMax(playHistoryRecord.getTotalTime());
                        mQuickControlsFragment.setPlayProgress(mCurrentTime);
                        mQuickControlsFragment.setImageUrl(playHistoryRecord.getPlayShowImg());
                        mQuickControlsFragment.setStoryName(playHistoryRecord.getPlayStoryName());
                        mQuickControlsFragment.setEpisodeName(playHistoryRecord.getPlayEpisodeName());
                    }
                }
            }
        }
    }


    //点击底部导航,进入全部播放界面
    @Override
    public void onNavigationClick() {
        // Without an episode id there is nothing to open.
        if (TextUtils.isEmpty(mEpisodeId)) return;
        openPlayerActivity(mEpisodeId, mCurrentTime, -1);
    }

    //点击底部菜单列表
    @Override
    public void onPlayerListClick() {
        // Passes the current story's id and name to the play list screen under "PLAY_LIST_KEY".
        if (TextUtils.isEmpty(mEpisodeId)) return;
        Map<String, Serializable> map = new HashMap<>();
        PlayerListBeanParams params = new PlayerListBeanParams();
        params.setStoryId(mStoryId);
        params.setName(mStoryName);
        map.put("PLAY_LIST_KEY", params);
        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, map);
    }

    /**
     * Forwards every state change to setStatus, which the history handler also uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent event) {
        int stateType = event.getStateType();
        LogUtil.d("mainactivity:", "onPlayerSateEvent:" + stateType);
        setStatus(stateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The bar shows every position, 0 included.
        int currentPosition = event.getCurrentPosition();
        LogUtil.d("onMessageEvent:", currentPosition);
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayProgress(currentPosition);
        }
        // mCurrentTime keeps only positive positions, so a reset to 0 does not discard the last
        // position that onNavigationClick reopens the player at.
        if (currentPosition > 0) {
            mCurrentTime = currentPosition;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalEvent(TotalTimeEvent event) {
        // Sets the maximum of the bar's progress to the reported total.
        LogUtil.d("totalEvent:", event.getTotal());
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayMax(event.getTotal());
        }
    }
}
