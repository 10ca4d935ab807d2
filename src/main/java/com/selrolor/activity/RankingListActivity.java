/*
 * Shows a paged ranking list, with a bottom quick-play bar that follows the current playback.
 * initData asks the presenter for page 1. onLoadMore raises the page number and asks again.
 * onRankListDone reads the end flag, so load-more switches off after the last page. EventBus
 * subscriptions, registered in onCreate and removed in onDestroy, copy player info, history,
 * state, progress and total-time events into the shared episode, story, time and name fields, and
 * into the quick-control fragment when it exists. The two bar callbacks use those fields to open
 * the player or the episode list.
 */
package com.selrolor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.adapter.homePager.rank.RankingListAdapter;
import com.selrolor.bean.PlayHistoryInfo;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.factory.data.bean.ranking.Data;
import com.selrolor.factory.data.bean.ranking.RankInf;
import com.selrolor.factory.presenter.ranking.RankingContract;
import com.selrolor.factory.presenter.ranking.RankingPresenter;
import com.selrolor.view.MyHeaderView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingListActivity extends BasePresenterOpenActivity<RankingContract.Presenter> implements RankingContract.View, EmptyView.OnRetryClickListener, OnLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private RankingListAdapter mAdapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * End flag copied from each response; 1 means no more pages and blocks further load-more
     * requests, and any other value leaves load-more on.
     */
    private int mIsEnd = 0;
    /**
     * Page number of the most recent request, starting at 1; onLoadMore raises it before
     * requesting, so after two load-mores it is 3.
     */
    private int firstIndex=1;


    @Override
    protected RankingContract.Presenter initPresenter() {
        return new RankingPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        showQuickControl(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        // The empty view is tied to the refresh layout and registered as the placeholder, which
        // lets onAdapterDataChanged switch it to its OK state.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);
        mTvTitle.setText("排行榜");
        mAdapter = new RankingListAdapter(2,mContext);
        mRecycler.setAdapter(mAdapter);
        // Pull-to-refresh is off, so the list only grows through load-more at the bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getRankListInfo(firstIndex);
    }

    @Override
    public void onRetryClick(View v) {
        // Retries whichever page was last requested, not necessarily page 1; a failure while
        // loading page 3 retries page 3.
        mPresenter.getRankListInfo(firstIndex);
    }


    @Override
    public void onRankListDone(RankInf data) {
        hideDialogLoading();
        // Only the end flag is read from the response here; this method leaves the list data
        // itself alone.
        mIsEnd = data.getIsEnd();
        if (mIsEnd==1)
            mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public RecyclerAdapter<Data> getRecyclerAdapter() {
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Returns before touching the page counter once the end flag is set, so a late load-more
        // cannot request a page past the last one.
        if (mIsEnd==1) return;
        firstIndex++;
        mPresenter.getRankListInfo(firstIndex);
    }

    /**
     * 注册 EventBus
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and is undone in onDestroy; without that pairing the
        // bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取历史数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        PlayManager.getPlayerHistory(mContext);
    }

    /**
     * 更新播放信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        if (event == null) return;
        // Events without an episode id are ignored entirely; unlike the history handler, this one
        // does not change the play status.
        if (!TextUtils.isEmpty(event.getEpisodeId())) {
            mEpisodeId = event.getEpisodeId();
            mStoryId = event.getStoryId();
            mCurrentTime = event.getCurrentTime();
            mStoryName = event.getStoryName();
            // The shared fields are updated even when the quick-control fragment is absent, so the
            // bar callbacks still have an episode to open.
            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(event.getStoryName());
                mQuickControlsFragment.setEpisodeName(event.getEpisodeName());
                mQuickControlsFragment.setImageUrl(event.getCurrentStoryImg());
                mQuickControlsFragment.setPlayMax(event.getTotalTime());
                mQuickControlsFragment.setPlayProgress(mCurrentTime);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent event) {
        //播放信息
        if (event == null) return;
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
            // With no episode in the event, the stored history record is used instead; its fields
            // are copied only when the fragment exists and the record has an episode id.
            PlayHistoryInfo playHistoryRecord = getPlayHistoryRecord();
            if (mQuickControlsFragment != null && !TextUtils.isEmpty(playHistoryRecord.getPlayEpisodeId())) {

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

    /**
     * 底部快捷播放布局点击事件
     */
    @Override
    public void onNavigationClick() {
        // There is nothing to open until some event has supplied an episode id.
        if (TextUtils.isEmpty(mEpisodeId)) return;
        // mCurrentTime is passed as the position, so the player starts from the last positive
        // progress value this screen received.
        openPlayerActivity(mEpisodeId, mCurrentTime, -1);

    }

    @Override
    public void onPlayerListClick() {
        // Same guard as onNavigationClick: without an episode id there is no story to list.
        if (TextUtils.isEmpty(mEpisodeId)) return;
        Map<String, Serializable> params = new HashMap<>();
        PlayerListBeanParams playerListBeanParams = new PlayerListBeanParams();
        playerListBeanParams.setStoryId(mStoryId);
        playerListBeanParams.setName(mStoryName);
        params.put("PLAY_LIST_KEY", playerListBeanParams);
        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent event) {
        int stateType = event.getStateType();
        LogUtil.d("mainactivity:", "onPlayerSateEvent:" + stateType);
        // Only the status changes here; none of the shared fields are touched.
        setStatus(stateType);
    }

    /**
     * 更新播放进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int currentPosition = event.getCurrentPosition();
        LogUtil.d("onMessageEvent:", currentPosition);
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayProgress(currentPosition);
        }
        // A zero or negative position still moves the bar but keeps the last positive time, so a
        // reset to 0 does not lose the resume point used by onNavigationClick.
        if (currentPosition > 0) {
            mCurrentTime = currentPosition;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalEvent(TotalTimeEvent event) {
        LogUtil.d("totalEvent:", event.getTotal());
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayMax(event.getTotal());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rank_list;
    }

}
