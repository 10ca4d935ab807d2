/*
 * Shows the episode list of one story in pages of 20, loading later pages on pull-up and earlier
 * ones on pull-down. It also lets the user play, re-sort, jump to a page range, download a range
 * or open recharge. Episode data flows through the presenter, which reads getStartIndex and isDown
 * and calls back onEpisodeInfoDone and onAdapterDataChanged. The activity keeps the loaded page
 * window in upIndex and downIndex. initData requests the player history, and the history event
 * handler picks the starting page and starts the first load. Later EventBus events carry the
 * playing episode, its position and play state, and each one redraws the rows so PlayHolder can
 * mark the playing episode.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
import com.selrolor.common.tools.FileUtils;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.db.DBController;
import com.selrolor.downloader.DownloadService;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.event.DownLoadEvent;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayListItemClickEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.factory.data.bean.download.DownLoad;
import com.selrolor.factory.data.bean.download.DownloadInf;
import com.selrolor.factory.data.bean.story.Episode;
import com.selrolor.factory.data.bean.story.EpisodeInfo;
import com.selrolor.factory.presenter.detail.StoryEpisodeRecyclerContract;
import com.selrolor.factory.presenter.detail.StoryEpisodeRecyclerPresenter;
import com.selrolor.view.MyHeaderView;
import com.selrolor.view.popwindow.SelectDownloadPopWindow;
import com.selrolor.view.popwindow.SelectPopupWindow;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object receives all list callbacks: it is the contract view for the presenter, the retry
 * listener of the empty view, the refresh and load-more listener, and the item listener of its own
 * adapter.
 */
public class PlayListActivity extends BasePresenterOpenActivity<StoryEpisodeRecyclerContract.Presenter> implements StoryEpisodeRecyclerContract.View, EmptyView.OnRetryClickListener, OnRefreshLoadMoreListener, RecyclerAdapter.AdapterListener<Episode> {
    private static final String TAG = PlayListActivity.class.getSimpleName();
    /**
     * orderType is sent with every episode request, and sortClick toggles only between these two
     * values.
     */
    private static final int SORT_TYPE_0 = 0;
    private static final int SORT_TYPE_1 = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_play_show)
    RelativeLayout mRlPlayShow;
    @BindView(R.id.tv_episodes)
    TextView mTvEpisodes;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_book_ticket)
    TextView mTvBookTicket;
    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.ll_player_all)
    LinearLayout mLlPlayerAll;
    @BindView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    PlayAdapter mPlayerAdapter;
    /**
     * Stays false until the first onEpisodeInfoDone, and sortClick can reset it. While it is
     * false, event handlers skip adapter refreshes, and the next result scrolls to the playing
     * episode's row.
     */
    private boolean isLoadSuccess = false;
    private String mStoryId;
    private String episodeId;
    private String mHistoryStoryId;
    private int orderNo;
    private int orderType = SORT_TYPE_0;
    /**
     * startIndex is the page of the request in flight. upIndex and downIndex are the first and
     * last loaded pages, and isDown says which end the next request extends.
     */
    private int startIndex = 1;
    private int upIndex = 1;
    private int downIndex = 1;
    /**
     * Privilege value from the latest PlayerInfoEvent; onBind writes it onto the playing row.
     */
    private int listenType = 0;
    private boolean isDown = true;
    private int mIsEnd = 0;
    private int mEpisodeNum;
    private int mPlayPrivilege;
    private PlayerListBeanParams params;
    private int mFromPage;
    private int currentTime;
    private DownloadManager downloadManager;
    private DBController mDbController;
    /**
     * Playback position from MessageEvent. For the playing row, onBind prefers it to the stored
     * listen time when it is above zero.
     */
    private int currentPosition = 0;
    /**
     * Lets only the first history event that has an episode id move the list to that episode's
     * page.
     */
    private boolean isFirstOpenHistory = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate lets any event posted while the base class sets up
        // reach the subscribers below.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only stored here; rows show it on their next bind, which the other events trigger.
        currentPosition = event.getCurrentPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent event) {
        //刷新一下UI
        if (isLoadSuccess) {
            // Skipped until the first page has loaded.
            mPlayerAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent event) {
        int stateType = event.getStateType();

        setPlayStatus(stateType);
    }


    @Override
    protected boolean initArgs(Bundle bundle) {
        // params may be absent, which leaves mStoryId null; FROM_PAGE falls back to 0 when the
        // bundle lacks it.
        params = (PlayerListBeanParams) bundle.getSerializable("PLAY_LIST_KEY");
        if (null != params) {
            mStoryId = params.getStoryId();
        }
        mFromPage = bundle.getInt("FROM_PAGE");
        return super.initArgs(bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        if (null != event) {
            // Records the episode now playing; onBind compares each row's id with episodeId to
            // mark it.
            episodeId = event.getEpisodeId();
            mHistoryStoryId = event.getStoryId();
            listenType = event.getType();
            LogUtil.d("episode:", "playInfo," + episodeId);
            orderNo = event.getOrderNo();
            if (isLoadSuccess) {
                mPlayerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 播放历史信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent event) {
        LogUtil.d(TAG, "playHistoryInfoEvent:" + (event == null) + ",");
        //获取当前播放
        if (null != event) {
            // episodeId is taken from every history event, even when the early return below skips
            // the rest.
            episodeId = event.getEpisodeId();
            if (!TextUtils.isEmpty(episodeId)) {
                // 只在第一次打开时处理历史记录
                if (!isFirstOpenHistory) {
                    return;
                }
                mHistoryStoryId = event.getStoryId();
                // Only a history episode of this same story moves the window. For example, orderNo
                // 45 gives page 45 / 20 + 1 = 3 for both ends, and onEpisodeInfoDone later scrolls
                // to row 45 % 20 = 5.
                if (mHistoryStoryId.equals(mStoryId)) {
                    currentTime = event.getCurrentTime();
                    orderNo = event.getOrderNo();
                    upIndex = downIndex = orderNo / 20 + 1;
                    isDown = true;
                    resetEpisodeInfoArr();
                } else {
                    // With another story, no episode id or no event, the load starts from the
                    // current window, which is page 1 unless something has changed it.
                    isDown = true;
                    resetEpisodeInfoArr();
                }
            } else {
                isDown = true;
                resetEpisodeInfoArr();
            }
            LogUtil.d("episode:", "hos:" + episodeId);
        } else {
            isDown = true;
            resetEpisodeInfoArr();
        }
        // Set after every event. Later events with an episode id therefore return early, while
        // those without one still reload the list.
        isFirstOpenHistory = false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mPlayerAdapter = new PlayAdapter();
        mRecycler.setAdapter(mPlayerAdapter);
        mRefreshLayout.setRefreshHeader(new MyHeaderView(this));
        //将刷新布局绑定到EmptyView
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        //需要将emptyview设置为占位布局
        setPlaceHolderView(mEmpty);
        initRefreshLayout();
        mPlayerAdapter.setListener(this);
        // If either lookup throws SQLException, the trace is printed and that field, along with
        // any field after it, stays null.
        try {
            this.downloadManager = DownloadService.getDownloadManager(this);
            this.mDbController = DBController.getInstance(getApplicationContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }


    private void initRefreshLayout() {
        //添加监听
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }


    @OnClick(R.id.ll_player_all)
    void playerAllClick() {
        // With no episode playing, or one from another story, this opens the first loaded row.
        // Otherwise it resumes the playing episode at the time taken from history.
        if (TextUtils.isEmpty(episodeId)) {
            //说明当前没有播放
            playerFirstEpisode();
        } else {
            if (mHistoryStoryId.equals(mStoryId)) {
                openPlayerActivity(episodeId, currentTime);
            } else {
                playerFirstEpisode();
            }
        }
    }

    private void playerFirstEpisode() {
        // Does nothing before the first load or when the list is empty. Which row comes first
        // depends on the current sort and the loaded pages.
        if (isLoadSuccess) {
            List<Episode> items = mPlayerAdapter.getItems();
            if (items.size() > 0) {
                Episode episode = items.get(0);
                openPlayerActivity(episode.getId(), StringUtil.str2Int(episode.getListenTime()));
            }
        }
    }

    @OnClick(R.id.ll_down_load)
    void downLoadClick() {
        SelectDownloadPopWindow downLoadPopWindow = new SelectDownloadPopWindow(this);
        downLoadPopWindow.onCreateView();
        downLoadPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        downLoadPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        downLoadPopWindow.setFocusable(true);
        downLoadPopWindow.setTouchable(true);
        int[] location = new int[2];
        mRlPlayShow.getLocationOnScreen(location);
        // Places the popup directly below mRlPlayShow using its screen coordinates; the chosen
        // range comes back as start and end.
        downLoadPopWindow.showAtLocation(mRlPlayShow, Gravity.NO_GRAVITY, location[0], location[1] + mRlPlayShow.getHeight());
        downLoadPopWindow.setOnSelectedListener(this::getDownloadInfo);
    }

    private void getDownloadInfo(int start, int end) {
        //获取下载信息
        setIgnoreAllLoading(true);
        showCustomLoading();
        // onDownloadInfoDone calls hideDialogLoading when the presenter answers.
        mPresenter.getDownloadInfo(mStoryId, start, end);
    }

    @OnClick(R.id.ll_total_num)
    void totalNumClick() {
        List<String> episode = getEpisode();
        // Before the first load mEpisodeNum is 0, so there are no ranges and no popup.
        if (null == episode || episode.size() == 0) {
            return;
        }
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this);
        selectPopupWindow.onCreateView();
        selectPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        selectPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        selectPopupWindow.setFocusable(true);
        selectPopupWindow.setTouchable(true);
        selectPopupWindow.setData(episode, SORT_TYPE_0);
        int[] location = new int[2];
        mRlPlayShow.getLocationOnScreen(location);
        selectPopupWindow.showAtLocation(mRlPlayShow, Gravity.NO_GRAVITY, location[0], location[1] + mRlPlayShow.getHeight());
        //根据所选的条目 重新获取数据
        selectPopupWindow.setOnSelectedListener((index) -> {
            // The popup index starts at 0 while pages start at 1, so choosing the second range,
            // 21~40, loads page 2. Setting both ends equal makes startIndex that page whichever
            // way isDown points.
            downIndex = upIndex = index + 1;
            resetEpisodeInfoArr();
        });
        // The arrow points up while the popup is open and reverts when it is dismissed.
        mIvArrow.setImageResource(R.mipmap.jiantou_up);
        selectPopupWindow.setOnDismissListener(() -> mIvArrow.setImageResource(R.mipmap.bflb_jishuxiala));
    }

    private List<String> getEpisode() {
        List<String> episodes = new ArrayList<>();
        if (mEpisodeNum == 0) {
            return episodes;
        }
        // Ceiling division into ranges of 20. For example, mEpisodeNum 45 gives pageNum 3 and the
        // labels 1~20, 21~40 and 41~45, with the last range ending at the total.
        int pageNum = (mEpisodeNum % 20 == 0) ? mEpisodeNum / 20 : mEpisodeNum / 20 + 1;
        for (int i = 0; i < pageNum; i++) {
            String item = (i * 20 + 1) + "" + "~" + (i == pageNum - 1 ? mEpisodeNum : (i + 1) * 20);
            episodes.add(item);
        }
        return episodes;
    }

    /**
     * Privilege 1 and 3 open recharge with 0, and privilege 2 with 1. Privilege 0 does nothing,
     * and onEpisodeInfoDone hides this button in that case.
     */
    @OnClick(R.id.tv_book_ticket)
    void bookTicketClick() {
        //购买会员
        if (mPlayPrivilege == 1) {
            openRechargeActivity(0);
        } else if (mPlayPrivilege == 2) {
            openRechargeActivity(1);
        } else if (mPlayPrivilege == 3) {
            openRechargeActivity(0);
        }
    }

    private void openRechargeActivity(int from) {
        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra("CONTRACT_INFO", from);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list itself is not loaded here; playHistoryInfoEvent starts that load.
        PlayManager.getPlayerHistory(mContext);
        mTvStoryName.setText(params.getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    private void setPlayStatus(int playerStatus) {
        // Play-state codes 1 to 4, 6 and 7 redraw the rows, so the playing row's icon and listened
        // time update; any other code is ignored.
        if (1 == playerStatus || 2 == playerStatus || 3 == playerStatus || 4 == playerStatus || 6 == playerStatus || 7 == playerStatus) {
            //刷新播放界面
            if (isLoadSuccess) {
                mPlayerAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.ll_sort)
    void sortClick() {
        //SORT_TYPE_0 顺序 SORT_TYPE_1 倒序
        if (orderType == SORT_TYPE_0) {
            // Switching to the reversed order always starts over at page 1 and leaves
            // isLoadSuccess set, so no scroll to the playing row follows.
            orderType = SORT_TYPE_1;
            upIndex = downIndex = 1;
            isDown = true;
            resetEpisodeInfoArr();
            mIvSort.setImageResource(R.mipmap.bflb_lb_daoxu);
        } else if (orderType == SORT_TYPE_1) {
            orderType = SORT_TYPE_0;
            upIndex = downIndex = 1;
            isDown = true;
            // Back in the first order, an episode of this story from history returns the window to
            // its page. Clearing isLoadSuccess makes the result scroll to its row, e.g. orderNo 30
            // gives page 2, row 10.
            if (!TextUtils.isEmpty(mHistoryStoryId)) {
                if (mHistoryStoryId.equals(mStoryId)) {
                    isLoadSuccess = false;
                    upIndex = downIndex = orderNo / 20 + 1;
                    isDown = true;
                } else {
                    upIndex = downIndex = 1;
                    isDown = true;
                }
            }
            resetEpisodeInfoArr();
            mIvSort.setImageResource(R.mipmap.bflb_paixu_shunxu);
        }
    }

    private void getEpisodeInfoArr() {
        // Incremental load at the end that isDown names; the presenter sees the same page through
        // getStartIndex.
        startIndex = isDown ? downIndex : upIndex;
        setIgnoreAllLoading(true);
        mPresenter.getEpisodeInfo(mStoryId, startIndex, orderType);
    }

    private void resetEpisodeInfoArr() {
        // Chooses the page the same way as getEpisodeInfoArr, but goes through the presenter's
        // reset call without ignoring the loading state. It is used for history, sorting, range
        // jumps and retry.
        startIndex = isDown ? downIndex : upIndex;
        setIgnoreAllLoading(false);
        mPresenter.resetEpisodeInfo(mStoryId, startIndex, orderType);
    }

    @Override
    public void onEpisodeInfoDone(EpisodeInfo episodeInfo) {
        // Every result refreshes the header count, the buy button, the first-load scroll and the
        // paging limits.
        mEpisodeNum = episodeInfo.getEpisodeNum();
        mTvEpisodes.setText(StringUtil.format(this, R.string.s_sum_episodes, mEpisodeNum));
        mPlayPrivilege = episodeInfo.getPlayPrivilege();
        // Privilege 0 hides the button. Privilege 1 and 3 share one label and 2 has its own,
        // matching what bookTicketClick opens.
        if (mPlayPrivilege == 0) {
            mTvBookTicket.setVisibility(View.GONE);
        } else if (mPlayPrivilege == 1) {
            mTvBookTicket.setVisibility(View.VISIBLE);
            mTvBookTicket.setText("会员听全集" + "");
        } else if (mPlayPrivilege == 2) {
            mTvBookTicket.setVisibility(View.VISIBLE);
            mTvBookTicket.setText("听书卷听全集" + "");
        } else if (mPlayPrivilege == 3) {
            mTvBookTicket.setVisibility(View.VISIBLE);
            mTvBookTicket.setText("会员听全集" + "");
        }
        mIsEnd = episodeInfo.getIsEnd();
        //首次加载时滚动到当前播放的位置
        if (!isLoadSuccess) {
            // orderNo % 20 is the row inside its page, so orderNo 45 scrolls to row 5 of the
            // loaded page 3.
            int index = orderNo % 20;
            mRecycler.scrollToPosition(index);
        }
        isLoadSuccess = true;
        //加载更多的设置
        if (mIsEnd == 1) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Pull-up is switched off at mIsEnd 1. Pull-down is allowed only when the window does not
        // start at page 1, for example after a jump to page 3.
        if (upIndex == 1) {
            mRefreshLayout.setEnableRefresh(false);
        } else {
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void onDownloadInfoDone(DownloadInf downloadInf) {
        // Hides the loading started in getDownloadInfo before any early return.
        hideDialogLoading();
        List<DownLoad> arr = downloadInf.getArr();
        if (null == arr || arr.size() == 0) {
            return;
        }
        List<DownLoad> renewDownloadInfArr = new ArrayList<>();
        // Keeps only episodes that have no finished-download record in the database, so picking a
        // range again does not fetch those files twice.
        for (DownLoad bean : arr) {
            if (null == mDbController.findFinishEpisodeInfEpisodeId(bean.getId())) {
                //还没有下载完成
                renewDownloadInfArr.add(bean);
            }
        }
        if (renewDownloadInfArr.size() == 0) {
            Utils.showToast("所选集已下载");
            return;
        }
        // The filtered list replaces the original, so the next screen receives only what still
        // needs downloading.
        downloadInf.setArr(renewDownloadInfArr);
        // An APN type of 1 goes straight to the download screen; any other value asks first.
        if (NetWorkUtil.getAPNType(this) != 1) {
            //非WIFI网络下载弹窗提示用户
            showDownPrompt(downloadInf);
        } else {
            turnToDownloadingActivity(downloadInf);
        }
    }

    private void showDownPrompt(DownloadInf downloadInf) {
        // Only the second button goes on to the download screen; the first button's handler does
        // nothing.
        new CommonPromptDialog(this, "网络提示", "当前为移动网络，下载可能消耗流量是否继续下载？", "我点错了", "立即下载", new CommonPromptDialog.OnButtonClickListener() {
            @Override
            public void onButton1Click(View view) {

            }

            @Override
            public void onButton2Click(View view) {
                turnToDownloadingActivity(downloadInf);
            }
        }).show();
    }

    private void turnToDownloadingActivity(DownloadInf downloadInf) {
        Map<String, Serializable> map = new HashMap<>();
        // Detail type 0 and the filtered download info are passed as extras to the next screen.
        map.put("DOWN_LOAD_DETAIL_TYPE", 0);
        map.put("DOWN_LOAD_DETAIL_KEY", downloadInf);
        turnToActivityByFromRightToLeftAnim(map, DownloadingActivity.class);
    }

    @Override
    protected void showCustomError(int strId, Object data) {
        super.showCustomError(strId, data);
    }

    /**
     * The presenter reads these two getters through the contract to learn which page was requested
     * and which end of the window it extends.
     */
    @Override
    public int getStartIndex() {
        return startIndex;
    }

    @Override
    public boolean isDown() {
        return isDown;
    }

    @Override
    public RecyclerAdapter<Episode> getRecyclerAdapter() {
        return mPlayerAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        hideDialogLoading();
        // Each presenter update of the adapter ends the loading dialog and calls triggerOk on the
        // placeholder, which initWidget set to mEmpty.
        mPlaceHolderView.triggerOk();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_play_list;
    }

    @Override
    protected StoryEpisodeRecyclerContract.Presenter initPresenter() {
        return new StoryEpisodeRecyclerPresenter(this);
    }

    @Override
    public void onRetryClick(View v) {
        // Retry reloads the current window start through the reset path.
        resetEpisodeInfoArr();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // At the last page, pull-up is switched off instead of sending a request.
        if (mIsEnd == 1) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            isDown = true;
            // Extends the window down by one page; a window of pages 3 to 3 requests page 4.
            startIndex = ++downIndex;
            getEpisodeInfoArr();
        }
    }

    @Override
    public void onLoadFailure() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down requests the page before the window. At page 1 it asks for page 1 again,
        // although onEpisodeInfoDone keeps refresh disabled there.
        if (upIndex != 1) {
            upIndex -= 1;
        }
        startIndex = upIndex;
        isDown = false;
        getEpisodeInfoArr();
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Episode episode) {
        // Both branches open the player at the episode's stored listen time with the same third
        // argument. Only mFromPage 103 also posts PlayListItemClickEvent(true) first.
        LogUtil.d("playlistitem:", mFromPage);
        if (mFromPage == 103) {
            EventBus.getDefault().post(new PlayListItemClickEvent(true));
            int position = StringUtil.str2Int(episode.getListenTime());
            openPlayerActivity(episode.getId(), position, 100);
        } else {
            int currentPosition = StringUtil.str2Int(episode.getListenTime());
            openPlayerActivity(episode.getId(), currentPosition, 100);
        }
    }

    public void openPlayerActivity(String episodeId, int currentTime) {
        // Passes the same third argument, 100, that item clicks use.
        openPlayerActivity(episodeId, currentTime, 100);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Episode episode) {
    }

    private void deleteItem(Episode episode, PlayHolder holder) {
        // The episode being played cannot be deleted; any other episode needs confirmation before
        // deleteData runs.
        if (episode.getId().equals(this.episodeId)) {
            Utils.showToast("正在播放当前故事，不能删除");
            return;
        }
        String title = getResources().getString(R.string.confirm_delete_tips);
        String content = getResources().getString(R.string.confirm_delete_tips_content);
        String leftText = getResources().getString(R.string.tips_left_text);
        String rightText = getResources().getString(R.string.tips_right_text);
        new CommonPromptDialog(this, title, content, leftText, rightText, new CommonPromptDialog.OnButtonClickListener() {
            @Override
            public void onButton1Click(View view) {

            }

            @Override
            public void onButton2Click(View view) {
                deleteData(episode, holder);
            }
        }).show();
    }

    private void deleteData(Episode episode, PlayHolder holder) {
        // The download entry and the file are removed only when the database delete affected a
        // row, so a missing record leaves both in place. Afterwards the adapter updates this row's
        // holder.
        int effectNum = mDbController.deleteEpisodeInfo(episode.getId());
        if (effectNum > 0) {
            LogUtil.d("deleteItem", effectNum);
            LogUtil.d("deleteItem", "删除数据库成功");
            //数据库删除成功 删除file
            downloadManager.remove(downloadManager.getDownloadById(episode.getId()));
            FileUtils.deleteFile(episode.getPath());
            //删除完成更新item的状态
            mPlayerAdapter.update(episode, holder);
        }
    }

    @Override
    public void showLoginTimeoutError(int strId, Object data) {

    }

    class PlayAdapter extends RecyclerAdapter<Episode> {
        @Override
        protected ViewHolder<Episode> onCreateViewHolder(View root, int viewType) {
            return new PlayHolder(root);
        }

        @Override
        protected int getItemViewType(int position, Episode episode) {
            // Every row uses the same layout, and its id is returned as the view type.
            return R.layout.item_play_list;
        }
    }

    class PlayHolder extends RecyclerAdapter.ViewHolder<Episode> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_p_num)
        TextView mTvPNum;
        @BindView(R.id.tv_file_size)
        TextView mTvFileSize;
        @BindView(R.id.tv_listened)
        TextView mTvListened;
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.pb_down_load)
        ProgressBar mPbDownload;
        /**
         * The generated binding does not cover this view, so the constructor looks it up directly
         * and unbind never clears it.
         */
        TextView tvUpdateTime;

        public PlayHolder(View itemView) {
            super(itemView);
            tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
        }

        /**
         * Handles three cases. The playing row, whose id equals episodeId, gets the highlight
         * colour, listenType as its privilege and a live listened time. Other rows, and all rows
         * when nothing is playing, share the same normal rendering.
         */
        @Override
        protected void onBind(Episode episode) {
            mTvName.setText(episode.getName());
            String time = StringUtil.secToTime(StringUtil.str2Int("" + episode.getDuration()));
            mTvTime.setText(time);
            mTvPNum.setText(String.valueOf(episode.getpNum()));
            int privilege = episode.getPrivilege();
            tvUpdateTime.setText(episode.getTime());
            LogUtil.d("onBind:", "episode.getIsBuy():" + episode.getIsBuy() + ",privilege:" + privilege);
            if (!TextUtils.isEmpty(episodeId)) {
                if (episode.getId().equals(episodeId)) {
                    // 正在播放的条目使用当前的收听类型
                    episode.setPrivilege(listenType);
                    // Privilege was overwritten with listenType just before, so the icon and the
                    // access check below use the type now playing.
                    showState(episode);
                    mTvName.setTextColor(mContext.getResources().getColor(R.color.item_playing_color));
                    // A row counts as open when it is bought or free; locked rows always show 未听.
                    if (episode.getIsBuy() == 1 || episode.getPrivilege() == 0) {
                        LogUtil.d("episode.getTime():", episode.getTime());
                        // Above zero, the MessageEvent position takes priority over the stored
                        // listen time.
                        if (currentPosition > 0) {
                            mTvListened.setText("已听" + StringUtil.secToTime(currentPosition));
                        } else {
                            mTvListened.setText("已听" + StringUtil.secToTime(StringUtil.str2Int(episode.getListenTime())));
                        }
                    } else {
                        mTvListened.setText("未听");
                    }
                } else {
                    showState(episode);
                    mTvName.setTextColor(mContext.getResources().getColor(R.color.common_text_color1));
                    if (episode.getIsBuy() == 1 || episode.getPrivilege() == 0) {
                        // isListen 0 shows 未听 and isListen 1 shows the stored listen time.
                        if (episode.getIsListen() == 0) {
                            mTvListened.setText("未听");
                        } else if (episode.getIsListen() == 1) {
                            LogUtil.d("episode.getTime():", episode.getTime());
                            mTvListened.setText("已听" + StringUtil.secToTime(StringUtil.str2Int(episode.getListenTime())));
                        }
                    } else {
                        mTvListened.setText("未听");
                    }
                }
            } else {
                showState(episode);
                mTvName.setTextColor(mContext.getResources().getColor(R.color.common_text_color1));
                if (episode.getIsBuy() == 1 || episode.getPrivilege() == 0) {
                    if (episode.getIsListen() == 0) {
                        mTvListened.setText("未听");
                    } else if (episode.getIsListen() == 1) {
                        LogUtil.d("episode.getTime():", episode.getTime());
                        mTvListened.setText("已听" + StringUtil.secToTime(StringUtil.str2Int(episode.getListenTime())));
                    }
                } else {
                    mTvListened.setText("未听");
                }
            }
        }

        /**
         * Always hides the progress bar and shows the state icon, then picks the icon and the
         * episode state from the privilege. Bought rows get state 0, privilege 1 or 3 gets state
         * 1, and privilege 2 gets state 2. Free rows with privilege 0 keep their state unchanged.
         */
        private void showState(Episode episode) {
            mPbDownload.setVisibility(View.INVISIBLE);
            mIvState.setVisibility(View.VISIBLE);
            int privilege = episode.getPrivilege();
            LogUtil.d("onBind:", episode.getName());
            if (0 == privilege) {
                //免费
                mIvState.setImageResource(R.mipmap.bf_player);
            } else {
                if (episode.getIsBuy() == 1) {
                    //已购买
                    mIvState.setImageResource(R.mipmap.bf_player);
                    episode.setState(0);
                } else {
                    if (privilege == 1) {
                        //会员
                        mIvState.setImageResource(R.mipmap.bf_huiyuan);
                        episode.setState(1);
                    } else if (privilege == 2) {
                        //听书卷
                        mIvState.setImageResource(R.mipmap.bf_tingshuquan);
                        episode.setState(2);
                    } else if (privilege == 3) {
                        //会员
                        mIvState.setImageResource(R.mipmap.bf_huiyuan);
                        episode.setState(1);
                    }

                }
            }
        }

    }
}
