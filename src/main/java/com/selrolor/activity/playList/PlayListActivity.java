/*
 * Shows one story's episodes in pages of 20, with a sort toggle, a picker for which page range to
 * jump to, a download range picker and a play-all button. Paging state lives in upIndex and
 * downIndex, the first and last page loaded. Full reloads go through resetEpisodeInfoArr and
 * incremental ones through getEpisodeInfoArr, and both call the presenter with startIndex and
 * orderType. Results return through onEpisodeInfoDone and onAdapterDataChanged. EventBus events
 * from the player update the current episode, privilege and position, and they re-bind the rows
 * only after the first load has succeeded. Download ranges go to the presenter, then
 * onDownloadInfoDone drops episodes already finished in the database before DownloadingActivity is
 * opened.
 */
package com.selrolor.activity.playList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.DownloadingActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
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

public class PlayListActivity extends BasePresenterOpenActivity<StoryEpisodeRecyclerContract.Presenter> implements
        StoryEpisodeRecyclerContract.View, EmptyView.OnRetryClickListener,
        OnRefreshLoadMoreListener, RecyclerAdapter.AdapterListener<Episode> {

    private static final String TAG = PlayListActivity.class.getSimpleName();

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;
    @BindView(R.id.tv_episodes)
    TextView mTvEpisodes;
    @BindView(R.id.tv_book_ticket)
    TextView mTvBookTicket;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.ll_player_all)
    LinearLayout mLlPlayerAll;
    @BindView(R.id.rl_play_show)
    RelativeLayout mRlPlayShow;
    private String mStoryId;
    private String episodeId;
    private String mHistoryStoryId;
    /**
     * Stays false until the first onEpisodeInfoDone, and sortClick can clear it again. While it is
     * false, event handlers skip adapter refreshes and the next result scrolls to the history row.
     */
    private boolean isLoadSuccess = false;
    private int mFromPage;
    private PlayerListBeanParams params;
    /**
     * Passed with every episode request and toggled between SORT_TYPE_0 and SORT_TYPE_1 by
     * sortClick.
     */
    private int orderType = 0;
    private final static int SORT_TYPE_0 = 0;
    private final static int SORT_TYPE_1 = 1;
    /**
     * Page numbers here are 1-based, 20 episodes per page. startIndex is the page of the latest
     * request: downIndex when isDown is true, upIndex otherwise.
     */
    private int startIndex = 1;
    private int upIndex = 1;
    private int downIndex = 1;
    private int currentTime;
    private int listenType = 0;
    /**
     * Episode order number from the history or player event. orderNo / 20 + 1 gives its page and
     * orderNo % 20 its row, so 45 gives page 3, row 5.
     */
    private int orderNo;
    /**
     * True when the next request extends the list downwards (load-more or full reload), false for
     * a pull-down refresh.
     */
    private boolean isDown = true;
    private int mEpisodeNum;
    private DownloadManager downloadManager;
    private DBController mDbController;
    /**
     * Copied from each EpisodeInfo; the value 1 switches load-more off.
     */
    private int mIsEnd = 0;
    /**
     * Latest playback position from MessageEvent, shown as the current episode's listened time
     * when above 0.
     */
    private int currentPosition = 0;
    /**
     * Only the first history event that carries an episode id may start a reload; later ones
     * return early.
     */
    private boolean isFirstOpenHistory = true;
    /**
     * Index of the range last picked in the range popup, reused as its initial selection.
     */
    private int mSelectPos = 0;
    private int mPlayPrivilege;
    // The first episode number of the download range asked for last.
    private int mDownloadStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so events posted while the base class sets up
        // are delivered here too.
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
        // Stored without a refresh; the next re-bind of the rows shows it.
        currentPosition = event.getCurrentPosition();
    }

    /**
     * Re-binds all rows after a download change, but only once a load has succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent event) {
        //下载之后通知UI改变
        if (isLoadSuccess) {
            mPlayerAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent event) {
        setPlayStatus(event.getStateType());
    }

    /**
     * Only state types 1, 2, 3, 4, 6 and 7 re-bind the rows; any other value, such as 0 or 5, is
     * ignored.
     */
    private void setPlayStatus(int stateType) {
        if (stateType == 1 || stateType == 2
                || stateType == 3 || stateType == 4
                || stateType == 6 || stateType == 7) {
            if (isLoadSuccess) {
                mPlayerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Without PLAY_LIST_KEY, params is null and mStoryId stays unset.
        params = (PlayerListBeanParams) bundle.getSerializable("PLAY_LIST_KEY");
        if (params != null) {
            mStoryId = params.getStoryId();
        }
        // Bundle.getInt gives 0 when FROM_PAGE is absent; onItemClick compares this value with
        // 103.
        mFromPage = bundle.getInt("FROM_PAGE");
        return super.initArgs(bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        // listenType later replaces the privilege of the matching row in PlayHolder.onBind, and
        // episodeId picks which row is marked as current.
        if (event != null) {
            episodeId = event.getEpisodeId();
            mHistoryStoryId = event.getStoryId();
            listenType = event.getType();
            orderNo = event.getOrderNo();
            if (isLoadSuccess) {
                mPlayerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent event) {
        LogUtil.d(TAG, "playHistoryInfoEvent:" + (event == null) + ",");
        if (event != null) {
            // episodeId is taken from every non-null event, even one that returns early below.
            episodeId = event.getEpisodeId();
            if (!TextUtils.isEmpty(episodeId)) {
                if (isFirstOpenHistory) {
                    mHistoryStoryId = event.getStoryId();
                    // For a history entry of this story, both indexes jump to its page. For
                    // example, orderNo 45 gives page 45 / 20 + 1 = 3, and onEpisodeInfoDone then
                    // scrolls to row 45 % 20 = 5.
                    if (mHistoryStoryId.equals(mStoryId)) {
                        currentTime = event.getCurrentTime();
                        orderNo = event.getOrderNo();
                        int index = orderNo / 20 + 1;
                        downIndex = index;
                        upIndex = index;
                        isDown = true;
                        resetEpisodeInfoArr();
                    } else {
                        isDown = true;
                        resetEpisodeInfoArr();
                    }
                } else {
                    // Later history events only refresh episodeId and start no reload.
                    return;
                }
            } else {
                // With no history episode, or a null event, the list loads from the current
                // downIndex, which starts at 1.
                isDown = true;
                resetEpisodeInfoArr();
            }
        } else {
            isDown = true;
            resetEpisodeInfoArr();
        }
        isFirstOpenHistory = false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists only from here on; event handlers avoid it until isLoadSuccess turns
        // true.
        mPlayerAdapter = new PlayAdapter();
        mRecycler.setAdapter(mPlayerAdapter);
        mRefreshLayout.setRefreshHeader(new MyHeaderView(this));
        // The EmptyView is bound to the refresh layout and used as the placeholder that
        // onAdapterDataChanged marks as ready.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);
        initRefreshLayout();
        mPlayerAdapter.setListener(this);
        // A SQLException is only printed and setup carries on.
        try {
            downloadManager = DownloadService.getDownloadManager(PlayListActivity.this);
            mDbController = DBController.getInstance(getApplicationContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.ll_player_all)
    void playerAllClick() {
        //播放书单的第一个,如果有历史记录更具历史记录播放
        if (TextUtils.isEmpty(episodeId)) {
            playerFirstEpisode();
        } else {
            if (mHistoryStoryId.equals(mStoryId)) {
                openPlayerActivity(episodeId, currentTime);
            } else {
                playerFirstEpisode();
            }
        }
    }

    /**
     * Does nothing before a successful load or on an empty list. The first row depends on
     * orderType and on which page is at the top.
     */
    private void playerFirstEpisode() {
        if (isLoadSuccess) {
            List<Episode> items = mPlayerAdapter.getItems();
            if (items.size() > 0) {
                Episode episode = items.get(0);
                openPlayerActivity(episode.getId(), StringUtil.str2Int(episode.getListenTime()));
            }
        }
    }

    @OnClick(R.id.rl_download)
    void downLoadClick() {
        SelectDownloadPopWindow selectPopupWindow = new SelectDownloadPopWindow(this);
        selectPopupWindow.onCreateView();
        selectPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        selectPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectPopupWindow.setFocusable(true);
        selectPopupWindow.setTouchable(true);
        int[] location = new int[2];
        mRlPlayShow.getLocationOnScreen(location);
        selectPopupWindow.showAtLocation(mRlPlayShow, Gravity.NO_GRAVITY,
                location[0], location[1] + mRlPlayShow.getHeight());
        // The chosen range goes to getDownloadInfo; the answer arrives in onDownloadInfoDone,
        // which hides the loading dialog.
        selectPopupWindow.setOnSelectedListener((startIndex, endIndex) -> {
            getDownloadInfo(startIndex, endIndex);
        });
    }

    private void getDownloadInfo(int startIndex, int endIndex) {
        setIgnoreAllLoading(true);
        showCustomLoading();
        // Kept so onDownloadInfoDone can number the returned episodes from the start of the range.
        mDownloadStart = startIndex;
        mPresenter.getDownloadInfo(mStoryId, startIndex, endIndex);
    }

    @OnClick(R.id.ll_total_num)
    void totalNumClick() {
        List<String> data = getEpisode();
        if (data == null || data.size() == 0) {
            return;
        }
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this);
        selectPopupWindow.onCreateView();
        selectPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        selectPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectPopupWindow.setFocusable(true);
        selectPopupWindow.setTouchable(true);
        selectPopupWindow.setData(data, mSelectPos);
        int[] location = new int[2];
        mRlPlayShow.getLocationOnScreen(location);
        selectPopupWindow.showAtLocation(mRlPlayShow, Gravity.NO_GRAVITY,
                location[0], location[1] + mRlPlayShow.getHeight());
        // Picking range i reloads from page i + 1; range 2 ("41~60") reloads from page 3. Both
        // indexes move there, so isDown does not change the start page.
        selectPopupWindow.setOnSelectedListener(selectPos -> {
            mSelectPos = selectPos;
            downIndex = mSelectPos + 1;
            upIndex = downIndex;
            resetEpisodeInfoArr();
        });
        // The arrow shows the up icon while the popup is open and reverts when it is dismissed.
        mIvArrow.setImageResource(R.mipmap.jiantou_up);
        selectPopupWindow.setOnDismissListener(() -> mIvArrow.setImageResource(R.mipmap.bflb_jishuxiala));
    }

    /**
     * Builds one "start~end" label per page of 20, with the last page ending at the total. With 45
     * episodes, page = 45 / 20 + 1 = 3, giving 1~20, 21~40, 41~45. With 40 episodes, page = 2,
     * giving 1~20, 21~40.
     */
    private List<String> getEpisode() {
        List<String> data = new ArrayList<>();
        if (mEpisodeNum == 0) {
            return data;
        }
        int page;
        if (mEpisodeNum % 20 == 0) {
            page = mEpisodeNum / 20;
        } else {
            page = (mEpisodeNum / 20) + 1;
        }
        for (int i = 0; i < page; i++) {
            String start = (i * 20) + 1 + "";
            String end;
            if (i == page - 1) {
                end = mEpisodeNum + "";
            } else {
                end = ((i + 1) * 20) + "";
            }
            data.add(start + "~" + end);
        }
        return data;
    }

    @OnClick(R.id.tv_book_ticket)
    void bookTicketClick() {
        if (mPlayPrivilege == 1) {
            openRechargeActivity(0);
        } else if (mPlayPrivilege == 2) {
            openRechargeActivity(1);
        } else if (mPlayPrivilege == 3) {
            openRechargeActivity(0);
        }
    }

    private void openRechargeActivity(int contractInfo) {
        Intent i = new Intent(PlayListActivity.this, RechargeActivity.class);
        i.putExtra("CONTRACT_INFO", contractInfo);
        startActivity(i);
    }

    @Override
    protected void initData() {
        // No episodes are requested here. In this class the first full load comes from
        // playHistoryInfoEvent or a user action.
        super.initData();
        PlayManager.getPlayerHistory(mContext);
        mTvStoryName.setText(params.getName());
    }

    @Override
    public void onLoadFailure() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.ll_sort)
    void sortClick() {
        if (orderType == SORT_TYPE_0) {
            orderType = SORT_TYPE_1;
            downIndex = 1;
            upIndex = 1;
            isDown = true;
            resetEpisodeInfoArr();
            mIvSort.setImageResource(R.mipmap.bflb_lb_daoxu);
        } else if (orderType == SORT_TYPE_1) {
            orderType = SORT_TYPE_0;
            // Returning to order 0 jumps back to the history page if the history is for this
            // story. isLoadSuccess is cleared so onEpisodeInfoDone scrolls to the history row
            // again. Without a history story id, the list restarts from page 1.
            if (!TextUtils.isEmpty(mHistoryStoryId)) {
                if (mHistoryStoryId.equals(mStoryId)) {
                    isLoadSuccess = false;
                    int index = orderNo / 20 + 1;
                    downIndex = index;
                    upIndex = index;
                    isDown = true;
                } else {
                    downIndex = 1;
                    upIndex = 1;
                    isDown = true;
                }
            } else {
                downIndex = 1;
                upIndex = 1;
                isDown = true;
            }
            resetEpisodeInfoArr();
            mIvSort.setImageResource(R.mipmap.bflb_paixu_shunxu);
        }
    }

    /**
     * Used by load-more and pull-down refresh. Unlike resetEpisodeInfoArr, it calls getEpisodeInfo
     * and passes true to setIgnoreAllLoading.
     */
    private void getEpisodeInfoArr() {
        startIndex = isDown ? downIndex : upIndex;
        setIgnoreAllLoading(true);
        mPresenter.getEpisodeInfo(mStoryId, startIndex, orderType);
    }

    /**
     * Full reload used by the history event, sort change, range pick and retry.
     */
    private void resetEpisodeInfoArr() {
        startIndex = isDown ? downIndex : upIndex;
        setIgnoreAllLoading(false);
        mPresenter.resetEpisodeInfo(mStoryId, startIndex, orderType);
    }

    PlayAdapter mPlayerAdapter;

    @Override
    public void onEpisodeInfoDone(EpisodeInfo episodeInfo) {
        mEpisodeNum = episodeInfo.getEpisodeNum();
        mTvEpisodes.setText(StringUtil.format(PlayListActivity.this, R.string.s_sum_episodes, mEpisodeNum));
        mPlayPrivilege = episodeInfo.getPlayPrivilege();
        if (mPlayPrivilege == 0) {
            mTvBookTicket.setVisibility(View.GONE);
        } else if (mPlayPrivilege == 1) {
            mTvBookTicket.setVisibility(View.VISIBLE);
            mTvBookTicket.setText("会员听全集");
        } else if (mPlayPrivilege == 2) {
            mTvBookTicket.setVisibility(View.VISIBLE);
            mTvBookTicket.setText("听书卷听全集");
        } else if (mPlayPrivilege == 3) {
            mTvBookTicket.setVisibility(View.VISIBLE);
            mTvBookTicket.setText("会员听全集");
        }
        mIsEnd = episodeInfo.getIsEnd();
        // Only on the first successful load, or after sortClick cleared the flag, does the list
        // scroll to the history row within its page.
        if (!isLoadSuccess) {
            int position = orderNo % 20;
            mRecycler.scrollToPosition(position);
        }
        isLoadSuccess = true;
        if (mIsEnd == 1) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Pull-down refresh is enabled only when pages before upIndex remain, that is when upIndex
        // is above 1.
        if (upIndex == 1) {
            mRefreshLayout.setEnableRefresh(false);
        } else {
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void onDownloadInfoDone(DownloadInf downloadInf) {
        hideDialogLoading();
        List<DownLoad> downloads = downloadInf.getArr();
        if (downloads == null || downloads.size() == 0) {
            return;
        }
        List<DownLoad> needDown = new ArrayList<>();
        for (DownLoad downLoad : downloads) {
            // Numbers the entries from the range start. With mDownloadStart 21 they get 20, 21, 22
            // and so on; indexOf gives the position of the first equal element.
            downLoad.setOrderNo(mDownloadStart - 1 + downloads.indexOf(downLoad));
            // Episodes already recorded as finished in the database are skipped. If none remain, a
            // toast is shown and nothing opens.
            if (mDbController.findFinishEpisodeInfEpisodeId(downLoad.getId()) == null) {
                needDown.add(downLoad);
            }
        }
        if (needDown.size() == 0) {
            Utils.showToast("所选集已下载");
            return;
        }
        // The response is reused, now holding only the episodes still to download.
        downloadInf.setArr(needDown);
        // APN type 1 goes straight to DownloadingActivity; any other type asks for confirmation
        // first.
        if (NetWorkUtil.getAPNType(this) != 1) {
            //2g/3g提示
            showDownPrompt(downloadInf);
        } else {
            //wifi 直接跳转下载页面
            turnToDownloadingActivity(downloadInf);
        }
    }

    /**
     * Only the second button goes on to the download screen; the first has no action here.
     */
    private void showDownPrompt(DownloadInf downloadInf) {
        CommonPromptDialog commonPromptDialog = new CommonPromptDialog(this,
                "网络提示",
                "当前为移动网络，下载可能消耗流量是否继续下载？",
                "我点错了", "立即下载", new CommonPromptDialog.OnButtonClickListener() {
            @Override
            public void onButton1Click(View v) {

            }

            @Override
            public void onButton2Click(View v) {
                turnToDownloadingActivity(downloadInf);
            }
        });
        commonPromptDialog.show();
    }

    private void turnToDownloadingActivity(DownloadInf downloadInf) {
        // The filtered DownloadInf travels as a Serializable extra together with detail type 0.
        Map<String, Serializable> map = new HashMap<>();
        map.put("DOWN_LOAD_DETAIL_TYPE", 0);
        map.put("DOWN_LOAD_DETAIL_KEY", downloadInf);
        turnToActivityByFromRightToLeftAnim(map, DownloadingActivity.class);
    }

    @Override
    protected void showCustomError(int code, Object resM) {
        super.showCustomError(code, resM);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_play_list;
    }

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
        mPlaceHolderView.triggerOk();
    }

    @Override
    protected StoryEpisodeRecyclerContract.Presenter initPresenter() {
        return new StoryEpisodeRecyclerPresenter(this);
    }

    @Override
    public void onRetryClick(View view) {
        resetEpisodeInfoArr();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉
        if (mIsEnd == 1) {
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        isDown = true;
        ++downIndex;
        startIndex = downIndex;
        getEpisodeInfoArr();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉
        if (upIndex != 1) {
            --upIndex;
        }
        startIndex = upIndex;
        isDown = false;
        getEpisodeInfoArr();
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Episode episode) {
        if (mFromPage == 103) {
            EventBus.getDefault().post(new PlayListItemClickEvent(true));
            int time = StringUtil.str2Int(episode.getListenTime());
            openPlayerActivity(episode.getId(), time, 100);
        } else {
            int time = StringUtil.str2Int(episode.getListenTime());
            openPlayerActivity(episode.getId(), time, 100);
        }
    }

    /**
     * Passes 100 as the third argument of the inherited three-argument overload.
     */
    public void openPlayerActivity(String episodeId, int time) {
        openPlayerActivity(episodeId, time, 100);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Episode episode) {

    }

    @Override
    public void showLoginTimeoutError(int code, Object resM) {

    }

    /**
     * Every row uses item_play_list, whose layout id also serves as the view type.
     */
    class PlayAdapter extends RecyclerAdapter<Episode> {
        @Override
        protected int getItemViewType(int position, Episode episode) {
            return R.layout.item_play_list;
        }

        @Override
        protected ViewHolder<Episode> onCreateViewHolder(View root, int viewType) {
            return new PlayHolder(root);
        }
    }

    /**
     * The five annotated views are filled by the binding class; tvUpdateTime has no annotation and
     * is looked up in the constructor.
     */
    class PlayHolder extends RecyclerAdapter.ViewHolder<Episode> {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_listened)
        TextView mTvListened;
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.iv_play_current)
        ImageView ivPlayCurrent;
        TextView tvUpdateTime;

        public PlayHolder(View itemView) {
            super(itemView);
            tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
        }

        @Override
        protected void onBind(Episode episode) {
            mTvName.setText(episode.getName());
            // The duration is treated as seconds: turned into a string, parsed with str2Int, then
            // formatted by secToTime.
            String timeAll = StringUtil.secToTime(StringUtil.str2Int(episode.getDuration() + ""));
            mTvTime.setText(timeAll);
            int privilege = episode.getPrivilege();
            tvUpdateTime.setText(episode.getTime());
            LogUtil.d("onBind:", "episode.getIsBuy():" + episode.getIsBuy() + ",privilege:" + privilege);
            // The row matching the current episodeId gets the current-play marker, and its
            // privilege is overwritten with listenType before showState, which changes the Episode
            // object itself.
            if (!TextUtils.isEmpty(episodeId) && episode.getId().equals(episodeId)) {
                episode.setPrivilege(listenType);
                showState(episode);
                ivPlayCurrent.setVisibility(View.VISIBLE);
                // A bought episode or one with privilege 0 shows its listened time: the live
                // currentPosition when above 0, otherwise the stored listen time. Any other
                // episode shows "未听".
                if (episode.getIsBuy() == 1 || episode.getPrivilege() == 0) {
                    LogUtil.d("episode.getTime():", episode.getTime());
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
                ivPlayCurrent.setVisibility(View.GONE);
                // For other rows, isListen 0 shows "未听" and 1 shows the stored listen time.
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
         * Picks the icon in priority order: privilege 0, then a bought episode, then privilege 1,
         * 2 or 3. Apart from privilege 0, each case also writes a state to the episode: bought
         * gives 0, privilege 1 or 3 gives 1, and privilege 2 gives 2.
         */
        private void showState(Episode episode) {
            mIvState.setVisibility(View.VISIBLE);
            int privilege = episode.getPrivilege();
            LogUtil.d("onBind:", episode.getName());
            if (privilege == 0) {
                mIvState.setImageResource(R.mipmap.bf_player);
            } else if (episode.getIsBuy() == 1) {
                mIvState.setImageResource(R.mipmap.bf_player);
                episode.setState(0);
            } else if (privilege == 1) {
                mIvState.setImageResource(R.mipmap.bf_huiyuan);
                episode.setState(1);
            } else if (privilege == 2) {
                mIvState.setImageResource(R.mipmap.bf_tingshuquan);
                episode.setState(2);
            } else if (privilege == 3) {
                mIvState.setImageResource(R.mipmap.bf_huiyuan);
                episode.setState(1);
            }
        }
    }

}
