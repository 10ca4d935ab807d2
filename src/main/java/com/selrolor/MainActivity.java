/*
 * Hosts the app's three bottom tabs and the shared mini player bar. Tab clicks from FixTabView go
 * through NavHelper to swap fragments in lay_container. On start the activity registers for
 * EventBus events and a local broadcast and binds the play service. initData then asks the
 * presenter for version info and a pop-up, and either reports a login record (logged in) or logs
 * in by Android ID (not logged in). Player events keep mEpisodeId, mStoryId, mCurrentTime and
 * mStoryName current and refresh mQuickControlsFragment; the two bar click handlers read those
 * fields. Presenter callbacks copy returned user data into App.getUserInfo() and stamp
 * REPORT_TIME_KEY.
 */
package com.selrolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.selrolor.activity.BuyRecordDetailActivity;
import com.selrolor.activity.UpgradeActivity;
import com.selrolor.activity.WechatLoginActivity;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.PlayHistoryInfo;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.PlayManager;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.ChannelManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.SharedPreferencesUtils;
import com.selrolor.common.tools.StatusBarUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.event.ExitEvent;
import com.selrolor.event.ExitLoginEvent;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.home.AutoPlayerInf;
import com.selrolor.factory.data.bean.pop.JumpData;
import com.selrolor.factory.data.bean.pop.PopInf;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.version.VersionInf;
import com.selrolor.factory.presenter.home.MainContract;
import com.selrolor.factory.presenter.home.MainPresenter;
import com.selrolor.fragment.home.HomepageFragmentTime;
import com.selrolor.frags.PersonalListenFragment;
import com.selrolor.frags.mine.MineNewTimeFragment;
import com.selrolor.helper.NavHelper;
import com.selrolor.utils.JumpPageUtils;
import com.selrolor.view.FixTabView;
import com.selrolor.view.dialog.PopAdDialog;
import com.selrolor.viewmodel.MainViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasePresenterOpenActivity<MainContract.Presenter> implements MainContract.View, NavHelper.OnTabChangedListener<Integer>, FixTabView.OnItemClickListener, FixTabView.OnLoginClickListener {

    /**
     * 7,200,000 ms is two hours: the minimum time since the stored REPORT_TIME_KEY before initData
     * reports another login record.
     */
    private static final long REPORT_TIME_INTERVAL = 7200000L;
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.tabView)
    FixTabView tabView;
    private NavHelper<Integer> mNavHelper;

    @BindView(R.id.lay_container)
    FrameLayout mContainer;

    private boolean isLocalState;

    /**
     * Installed version, set in initData and compared against the server's versionNum in
     * onVersionDone.
     */
    private int versionCode;

    private MainViewModel appViewModel;

    /**
     * Non-null only between registration in onCreate and unregistration in onDestroy; onDestroy
     * nulls it after unregistering.
     */
    private ClearDataReceiver mReceiver;
    private LocalBroadcastManager mLocalManager;


    @Override
    protected void initWidows() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, so the @Subscribe methods
        // below receive events only while the activity exists.
        EventBus.getDefault().register(this);
        PlayManager.getInstance().bindPlayService();
        // Called with false here and with true in onDestroy, bracketing the activity's lifetime.
        PlayManager.noticeSate(this, false);
        super.onCreate(savedInstanceState);
        // Must be assigned before registerClearDataBroadcastReceiver, which registers through this
        // manager.
        mLocalManager = LocalBroadcastManager.getInstance(this);
        registerClearDataBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayManager.noticeSate(this, true);
        EventBus.getDefault().unregister(this);
        if (mReceiver != null) {
            mLocalManager.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 跳转到购买记录详情页面
     */
    public void openBuyRecordDetail(String id) {
        // With an empty or null id the map stays empty, and the detail page is opened without
        // BUY_RECORD_DETAIL_KEY.
        Map<String, Serializable> params = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            params.put("BUY_RECORD_DETAIL_KEY", id);
        turnToActivityWithFromRightToLeftAnim(BuyRecordDetailActivity.class, params);
    }

    /**
     * 注册一个本地广播
     */
    private void registerClearDataBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CLEAR_USER_DATA");
        mReceiver = new ClearDataReceiver();
        mLocalManager.registerReceiver(mReceiver, filter);
    }


    /**
     * 底部tab切换监听
     */
    @Override
    public void onItemClick(int position) {
        // Positions 0, 1 and 2 select action_home, action_me and action_mine. Home gets a white
        // status bar and the other two a black one. Any other position does nothing.
        if (position == 0) {
            StatusBarUtil.setStatusBarWhite(this);
            mNavHelper.performClickMenu(R.id.action_home);
        } else if (position == 1) {
            StatusBarUtil.setStatusBarBlack(this);
            mNavHelper.performClickMenu(R.id.action_me);
        } else if (position == 2) {
            StatusBarUtil.setStatusBarBlack(this);
            mNavHelper.performClickMenu(R.id.action_mine);
        }
    }

    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
    }

    /**
     * 登录点击监听
     */
    @Override
    public void onLoginClick() {
        startWeChatLogin();
    }

    /**
     * 监听用户信息
     *
     * @param userInfo UserInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(UserInfo userInfo) {
        LogUtil.d(TAG, userInfo);
    }

    /**
     * 退出登录
     *
     * @param event ExitLoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLoginEvent(ExitLoginEvent event) {
        // Clears player login state and the saved play record, then empties the episode and zeroes
        // the time, so the bar's click handlers do nothing until new play info arrives. The
        // activity is then restarted.
        PlayManager.userExitLogin(this);
        App.getPlayInfo().clearPlayInfo(this);
        mEpisodeId = "";
        mCurrentTime = 0;
        restartActivity();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        showQuickControl(true);
        // These menu ids are the keys used by onItemClick, initData and switchFirstItem; a tab
        // must be added here before performClickMenu can select it.
        mNavHelper = new NavHelper<>(this, R.id.lay_container, getSupportFragmentManager(), this);
        mNavHelper
                .add(R.id.action_home, new NavHelper.Tab<>(HomepageFragmentTime.class, R.string.title_home))
                .add(R.id.action_me, new NavHelper.Tab<>(PersonalListenFragment.class, R.string.title_personal_center2))
                .add(R.id.action_mine, new NavHelper.Tab<>(MineNewTimeFragment.class, R.string.action_my));

        tabView.setOnItemClickListener(this);
        tabView.setOnLoginClickListener(this);
    }

    public void startWeChatLogin() {
        Intent intent = new Intent(this, WechatLoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // create is called on the factory directly rather than through a ViewModelProvider, so the
        // instance is not kept in the activity's ViewModelStore.
        appViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
        // Depends on mNavHelper from initWidget, so initWidget must run before initData.
        mNavHelper.performClickMenu(R.id.action_home);
        versionCode = DeviceUtils.getVersionCode(this);

        /*版本更新检查*/
        ChannelManager channelManager = ChannelManager.Companion.getInstance();
        mPresenter.getVersionInfo(versionCode, channelManager.getChannelName(this));
        /*当前弹窗*/
        mPresenter.getUserPopInfo();

        if (Utils.isLogin()) {
            long reportTime = SharedPreferencesUtils.getInstance().getLong(this, "REPORT_TIME_KEY",
                    0);
            // With no stored value the default 0 makes the gap huge, so a record is reported. If
            // the last report was one hour ago, 3,600,000 is below 7,200,000 and nothing is sent.
            if (System.currentTimeMillis() - reportTime > REPORT_TIME_INTERVAL) {//启动APP超过两小时自动上报登录
                mPresenter.addLoginRecord();
            }
            submitPushDeviceToken();
        } else {
            // Not logged in: a non-empty Android ID starts a device login. requestAutoPlay is
            // reached only from onDeviceIdLoginDone, so an empty ID also skips auto-play.
            String deviceId = DeviceUtils.getAndroidID();
            LogUtil.d("androidID", deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                mPresenter.getDeviceIdLoginInfo(deviceId, channelManager.getChannelName(this));
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds if the service is not bound, for example after it was unbound while the activity
        // was in the background.
        if (!PlayManager.getInstance().isBindService()) {
            LogUtil.d("bindService", "MainActivity");
            PlayManager.getInstance().bindPlayService();
        }
        PlayManager.getPlayerHistory(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent playInfo) {
        // An event with an empty episode id changes nothing, so the previously shown episode stays
        // on the bar.
        if (playInfo == null) return;
        if (!TextUtils.isEmpty(playInfo.getEpisodeId())) {
            mEpisodeId = playInfo.getEpisodeId();
            mStoryId = playInfo.getStoryId();
            mCurrentTime = playInfo.getCurrentTime();
            mStoryName = playInfo.getStoryName();
            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(playInfo.getStoryName());
                mQuickControlsFragment.setEpisodeName(playInfo.getEpisodeName());
                mQuickControlsFragment.setImageUrl(playInfo.getCurrentStoryImg());
                mQuickControlsFragment.setPlayMax(playInfo.getTotalTime());
                mQuickControlsFragment.setPlayProgress(mCurrentTime);
            }
        }
    }

    /**
     * 播放历史事件订阅
     *
     * @param playerInfo PlayerHistoryInfoEvent 播放信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent playerInfo) {
        if (playerInfo == null) return;
        if (!TextUtils.isEmpty(playerInfo.getEpisodeId())) {
            mEpisodeId = playerInfo.getEpisodeId();
            mStoryId = playerInfo.getStoryId();
            mCurrentTime = playerInfo.getCurrentTime();
            mStoryName = playerInfo.getStoryName();
            // Unlike onPlayInfoEvent, this also applies the event's play state.
            setStatus(playerInfo.getStateType());
            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(playerInfo.getStoryName());
                mQuickControlsFragment.setEpisodeName(playerInfo.getEpisodeName());
                mQuickControlsFragment.setImageUrl(playerInfo.getCurrentStoryImg());
                mQuickControlsFragment.setPlayMax(playerInfo.getTotalTime());
                mQuickControlsFragment.setPlayProgress(playerInfo.getCurrentTime());
            }
        } else {
            // When the event has no episode, the bar falls back to the stored history record. This
            // happens only if the fragment exists and the record has an episode id.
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

    @Override
    public void onNavigationClick() {
        // Both bar handlers do nothing until some event has set an episode id. The player resumes
        // at the last position kept in mCurrentTime.
        if (TextUtils.isEmpty(mEpisodeId)) return;
        openPlayerActivity(mEpisodeId, mCurrentTime, -1);
    }

    @Override
    public void onPlayerListClick() {
        if (TextUtils.isEmpty(mEpisodeId)) return;
        Map<String, Serializable> params = new HashMap<>();
        // The play list page gets the current story id and name wrapped in PLAY_LIST_KEY.
        PlayerListBeanParams bean = new PlayerListBeanParams();
        LogUtil.d("onPlayerListClick", "mStoryId:" + mStoryId);
        bean.setStoryId(mStoryId);
        bean.setName(mStoryName);
        params.put("PLAY_LIST_KEY", bean);
        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, params);
    }

    /**
     * 播放状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent event) {
        int stateType = event.getStateType();
        LogUtil.d("mainactivity:", "onPlayerSateEvent:" + stateType);
        setStatus(stateType);
    }

    /**
     * 退出事件订阅
     *
     * @param exitEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent exitEvent) {
        // Events with isExit false are ignored.
        if (exitEvent.isExit()) {
            exitService();
        }
    }

    private void exitService() {
        // Tears down the player manager and the app's state, then kills the process.
        PlayManager.destroyInstance();
        App.getInstance().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        finish();
    }

    /**
     * Selects the home fragment and also updates the tab bar's highlight. onItemClick does not
     * need that second step, because it is triggered by the tab bar itself.
     */
    public void switchFirstItem() {
        mNavHelper.performClickMenu(R.id.action_home);
        tabView.onCheck(R.id.ll_tab1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 实时显示监听事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int currentPosition = messageEvent.getCurrentPosition();
        LogUtil.d("onMessageEvent:", currentPosition);
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayProgress(currentPosition);
        }
        // The bar always shows the reported position, but only positive values update
        // mCurrentTime. If mCurrentTime is 120 and an event reports 0, the bar shows 0 and
        // reopening the player still starts at 120.
        if (currentPosition > 0) {
            mCurrentTime = currentPosition;
        }
    }

    /**
     * 总时间显示订阅事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalEvent(TotalTimeEvent event) {
        LogUtil.d("totalEvent:", event.getTotal());
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayMax(event.getTotal());
        }
    }

    @Override
    protected MainContract.Presenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onVersionDone(VersionInf inf) {
        //版本更新
        int versionNum = inf.getVersionNum();
        int versionStatus = inf.getNeedUpdate();
        // Only versionNum is compared. With installed 12 and server 13, UpgradeActivity opens with
        // the whole VersionInf under UPGRADE_KEY; with equal or lower numbers nothing happens.
        if (versionCode < versionNum) { //服务端版本更高时，更新
            Intent intent = new Intent(this, UpgradeActivity.class);
            intent.putExtra("UPGRADE_KEY", inf);
            startActivity(intent);
        }
    }

    @Override
    public void onPushIdentityDone(BaseBean baseBean) {
        LogUtil.d(TAG, "status:" + baseBean.getRes().getStatus());
    }

    @Override
    public void onUserPopDone(PopInf inf) {
        // A dialog appears only when the pop-up has an image URL; tapping it follows the pop-up's
        // jump data.
        if (inf == null) return;
        if (TextUtils.isEmpty(inf.getImgUrl())) return;
        PopAdDialog popAdDialog = new PopAdDialog(this, inf.getImgUrl());
        popAdDialog.show();
        popAdDialog.setOnDialogClickListener(() -> {
            jumpToTarget(inf);
        });
    }

    @Override
    public void onAddClickViewInfoDone() {
        LogUtil.d(TAG, "上报成功");
    }

    @Override
    public void onAddLoginRecordDone(Inf inf) {
        LogUtil.d(TAG, "上报登录成功");
        // A null result leaves the user info and REPORT_TIME_KEY unchanged, so the next launch
        // past the interval reports again.
        if (inf != null) {
            App.getUserInfo().setKey(inf.getKey());
            App.getUserInfo().setTel(inf.getTel());
            App.getUserInfo().setUserNo(inf.getUserNo());
            App.getUserInfo().setImg(inf.getImg());
            SharedPreferencesUtils.getInstance().putLong(this, "REPORT_TIME_KEY",
                    System.currentTimeMillis());
        }
    }


    @Override
    public void onSettingInfoDone(AutoPlayerInf inf) {
        if (inf == null) return;
        // Auto-play starts the given play id from position 0 and stores IS_AUTO_PLAYER_STATUS as
        // 1, which stops requestAutoPlay from asking again.
        if (inf.getIsAutoPlay() == 1) { //自动播放
            openPlayerActivity(inf.getStroyData().getPlayId(), 0, -1);
            SharedPreferencesUtils.getInstance().putInt(this, "IS_AUTO_PLAYER_STATUS", 1);
        }
    }

    @Override
    public void onDeviceIdLoginDone(Inf inf) {
        // Same copy as onAddLoginRecordDone, plus marking the sign-in as a device login and
        // submitting push tokens. requestAutoPlay runs even when inf is null.
        if (inf != null) {
            App.getUserInfo().setKey(inf.getKey());
            App.getUserInfo().setTel(inf.getTel());
            App.getUserInfo().setUserNo(inf.getUserNo());
            App.getUserInfo().setImg(inf.getImg());
            App.getUserInfo().setSignInType(UserInfo.DEVICE_LOGIN_TYPE);
            SharedPreferencesUtils.getInstance().putLong(this, "REPORT_TIME_KEY",
                    System.currentTimeMillis());
            submitPushDeviceToken();
        }
        requestAutoPlay();
    }

    /**
     * 上报推送相关信息
     */
    private void submitPushDeviceToken() {
        // The stored push code is posted with type 1 only when present. The registration ID from
        // JPushInterface is always posted with type 0, even if it is empty.
        String pushDeviceCode = SPStaticUtils.getString("key_push_device_code");
        if (!TextUtils.isEmpty(pushDeviceCode)) {
            appViewModel.postPushDeviceId(1, pushDeviceCode);
        }

        String jPushRegister = JPushInterface.getRegistrationID(getApplicationContext());
        appViewModel.postPushDeviceId(0, jPushRegister);
    }

    /**
     * 尚未自动播放过时，请求自动播放设置
     */
    private void requestAutoPlay() {
        // The default 0 means auto-play has never been triggered on this install, so the setting
        // is fetched; onSettingInfoDone may then set it to 1.
        int autoPlayStatus = SharedPreferencesUtils.getInstance().getInt(this,
                "IS_AUTO_PLAYER_STATUS", 0);
        if (autoPlayStatus == 0) {
            mPresenter.getSettingInfo();
        }
    }

    /**
     * 跳转到目标页面
     *
     * @param inf
     */
    private void jumpToTarget(PopInf inf) {
        // Passes the pop-up's jump type, link and id to JumpPageUtils, which chooses the
        // destination page.
        JumpData jumpData = inf.getJumpData();
        JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink()
                , jumpData.getJumpId());
    }

    /**
     * 本地广播接收者
     */
    private class ClearDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_CLEAR_USER_DATA is acted on, matching the filter built in
            // registerClearDataBroadcastReceiver.
            if (intent == null || intent.getAction() == null) return;
            if ("ACTION_CLEAR_USER_DATA".equals(intent.getAction())) {
                // A missing extra reads as 0, and only the value 666 clears data; any other code
                // is ignored.
                int code = intent.getIntExtra("CLEAR_DATA_KEY", 0);
                if (code == 666) {
                    Utils.showToast("用户信息已过期，请重新登录");
                    // Shows the expiry toast, clears all stored user info and player login state,
                    // then restarts the activity.
                    App.getUserInfo().clearAllInfo();
                    PlayManager.userExitLogin(getApplicationContext());
                    restartActivity();
                }
            }
        }
    }
}
