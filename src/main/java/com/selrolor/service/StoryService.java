/*
 * Plays story episodes in a background service with an IjkMediaPlayer, driven by intent actions in
 * onStartCommand, by binder clients that register for updates, and by the player's own event
 * callbacks. A play request asks the presenter for episode detail, which arrives in
 * onDetailEpisodeInfoDone. That triggers a player-info request, answered in onPlayerDone, which
 * picks a downloaded file or the network URL and prepares it asynchronously. onPrepared then
 * starts playback, applies any pending seek and shows the notification. The methods share
 * mEpisodeId, the pending seek pair isSeek/mSeekPos, the error flag set by onError, and the
 * StoryCallback that carries the PlayerInfoBean. AutoTimeTask polls the position, and onCompletion
 * moves to the next episode within the sleep-timer budget.
 */
package com.selrolor.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrolor.App;
import com.selrolor.IRemoteService;
import com.selrolor.IRemoteServiceCallback;
import com.selrolor.bean.LocalPlayInfo;
import com.selrolor.bean.PlayerInfoBean;
import com.selrolor.common.AudioFocusManager;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.factory.data.bean.episode.EpisodeInf;
import com.selrolor.factory.data.bean.player.Inf;
import com.selrolor.factory.presenter.player.PlayerServiceContract;
import com.selrolor.factory.presenter.player.PlayerServicePresenter;
import com.selrolor.notification.Notifications;
import com.selrolor.service.callback.StoryCallback;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 深领域控制服务
 * 1.播放
 * 2.暂停
 * 3.继续播放
 * 4.上一集
 * 5.下一集
 * 6.进度条拖动
 * 7.设置播放倍速
 * 8.定时关闭
 * <p>
 * 播放条件:
 * 1.监听播放状态，更新UI
 * 2.监听播放进度，更新UI
 */
public class StoryService extends BaseMusicPresenterService<PlayerServiceContract.Presenter> implements PlayerServiceContract.View, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnSeekCompleteListener,
        AudioFocusManager.OnAudioFocusChangeListener {
    private static final String TAG = StoryService.class.getSimpleName();
    /**
     * Created once in onCreate and released only in onDestroy. Every episode reuses this instance,
     * either through firstPlayer or through playNext.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * True for type-0 player info and false for types 1 to 3. onCompletion advances to the next
     * episode only while this is true.
     */
    private boolean isNeedSwitchEpisode = true;
    /**
     * Duration of the prepared source in whole seconds, set in onPrepared. For example, 125,400 ms
     * gives 125. onPlayerDone passes it to setPlayerInfo before the new source is prepared.
     */
    private int totalTime;
    /**
     * Partial wake lock. Every acquire in this class passes TIME_INTER, so each acquire holds the
     * lock for at most one hour.
     */
    private PowerManager.WakeLock mWakeLock;
    private NotificationManager mNotificationManager;
    /**
     * True until the first source is set. The player built in onCreate is still idle and can take
     * setDataSource directly. Each later source goes through playNext, which resets the player
     * first.
     */
    private boolean isFirstPlayer = true;
    /**
     * Zero-based position of the episode within its story. It is compared with 0 for the first
     * episode and with mTNum - 1 for the last one.
     */
    private int mOrderNo;
    /**
     * Id of the loaded episode. While it is empty, resume and startRequestMusicPlay fetch an
     * episode instead of restarting the current one.
     */
    private String mEpisodeId;
    private EpisodeInf mEpisodeInf;
    private AutoTimeTask autoTimeTask;
    private StoryCallback callback;
    /**
     * Set by onError and cleared by onPrepared, onPlayerDone, resume and startRequestMusicPlay.
     * While it is set, the next resume or request replays mPlayUrl from the saved position, and
     * onCompletion stops early.
     */
    private boolean isPlayerErrorState = false;
    /**
     * Status codes sent to the presenter and stored in UserInfo. They are separate from the
     * same-named StoryCallback constants that drive the UI.
     */
    private static final int START_STATUS_TYPE = 0;
    private static final int PAUSE_STATUS_TYPE = 1;
    private static final int RESTART_STATUS_TYPE = 2;
    private static final int FINISH_STATUS_TYPE = 3;
    /**
     * Number of further episodes that auto-advance may start; Integer.MAX_VALUE means no limit.
     * For example, AFTER_TWO_EPISODE_FINISH sets 1: the first completion advances and drops the
     * budget to 0, and the next completion stops playback.
     */
    private int mCurrentAvailableEpisodeNum = Integer.MAX_VALUE;
    /**
     * Network URL from the last player info. It is kept so that playback can be rebuilt after an
     * error even when a local file was playing.
     */
    private String mPlayUrl;
    private int mTNum;
    /**
     * Wall-clock milliseconds at which the player info arrived. onError sends it in the error
     * report.
     */
    private long playTime;
    private AudioManager mAudioMgr;
    private boolean isLocalData;
    private CountDownTimer mTimer;
    //更新时间
    private int currentTime;
    private int mTimingType = 0;
    private int countDownSeconds;
    /**
     * One hour in milliseconds: 3600 × 1000 = 3,600,000. Used for the wake-lock timeouts.
     */
    private static final long TIME_INTER = 3600 * 1000L;
    private boolean isSeeking = false;
    /**
     * Counts progress ticks on which the whole-second position advanced. AutoTimeTask uses it to
     * persist the position only on every fifth such tick.
     */
    private int index = 0;
    private AudioFocusManager mAudioFocusManager;
    /**
     * True only for the length of a pause caused by transient focus loss. That pause keeps audio
     * focus, so a later AUDIOFOCUS_GAIN can resume playback.
     */
    private boolean isKeepFocusOnPause = false;
    /**
     * Story and episode ids whose cover bitmap was last loaded into the PlayerInfoBean.
     * showNotificationById compares the story id so that the image is not reloaded for another
     * episode of the same story.
     */
    private String mCurrentStoryId;
    private String mCurrentEpisodeId;
    /**
     * 远程服务
     */
    private final IRemoteService.Stub mBinder = new IRemoteService.Stub() {
        @Override
        public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
            LogUtil.d(TAG, "registerCallback");
            if (callback != null) {
                if (StoryService.this.callback == null) StoryService.this.callback = new StoryCallback();
                StoryService.this.callback.getIRemoteCallback().register(callback);
            }
        }

        @Override
        public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
            if (callback != null) {
                if (StoryService.this.callback == null) StoryService.this.callback = new StoryCallback();
                StoryService.this.callback.getIRemoteCallback().unregister(callback);
            }
        }
    };
    /**
     * Pending seek target in seconds. setSeekPos consumes it in onPrepared only while isSeek is
     * true, then clears the flag.
     */
    private int mSeekPos = 0;
    private boolean isSeek = false;
    /**
     * Set from the ACTION_BACK_GROUND extra. ACTION_CANCEL sends the exit event only when this is
     * false.
     */
    private boolean isBackground = false;
    /**
     * Pauses playback when the phone rings and resumes it when the call ends. Both steps happen
     * only once a StoryCallback exists.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        /**监听来电*/
        private boolean isUserPlayStory = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://挂断
                    LogUtil.d(TAG, "----挂断---");
                    if (callback != null) {
                        if (isUserPlayStory) {
                            //来电之前正在播放故事
                            //设置正在播放
                            isUserPlayStory = false;
                            if (!isPlaying()) resume();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    LogUtil.d(TAG, "----响铃---" + incomingNumber);
                    if (callback != null) {
                        if (isPlaying()) {
                            isUserPlayStory = true;
                            pause();
                        } else {
                            isUserPlayStory = false;
                        }
                    }
                    break;
                // Answering needs no action: playback is already paused from the ringing state and
                // resumes on idle.
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                    LogUtil.d(TAG, "----接听---");
                    break;
            }
        }
    };

    /**
     * Stores the episode and asks the presenter for its player info. If the detail carries no id,
     * the previous mEpisodeId is used, and the order number and episode count stay unchanged.
     */
    @Override
    public void onDetailEpisodeInfoDone(int result, EpisodeInf DetailEpisodeInf) {
        this.mEpisodeInf = DetailEpisodeInf;
        LogUtil.d(TAG, DetailEpisodeInf.getName());
        String episodeId = DetailEpisodeInf.getId();
        if (!TextUtils.isEmpty(episodeId)) {
            mPresenter.getPlayerInfo(episodeId);
            mEpisodeId = episodeId;
            mOrderNo = DetailEpisodeInf.getOrderNo();
            mTNum = DetailEpisodeInf.getTNum();
        } else {
            mPresenter.getPlayerInfo(mEpisodeId);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        processAudio(focusChange);
    }

    @Override
    public void showLoading() {
        // Assumes the StoryCallback exists; onCreate creates it before the presenter can report.
        callback.playStateChange(StoryCallback.LOADING_NET_SOURCE_TYPE);
    }

    @Override
    public void showLoginTimeoutError(int type, Object data) {
        // For type 15 the loading state is left as it is; any other type cancels the
        // network-loading indicator.
        if (type == 15) {
            return;
        }
        callback.playStateChange(StoryCallback.CANCEL_LOADING_NET_SOURCE_TYPE);
    }

    @Override
    public void showError(int type, Object data) {
        // Same rule as showLoginTimeoutError: type 15 leaves the loading state alone.
        if (type == 15) {
            return;
        }
        callback.playStateChange(StoryCallback.CANCEL_LOADING_NET_SOURCE_TYPE);
    }

    /**
     * Type 0 is a playable episode: it plays the downloaded copy if its file still exists,
     * otherwise the network URL. Types 1 to 3 play a fixed tip audio instead and disable
     * auto-advance. Any other type plays nothing, but the notification step still runs.
     */
    @Override
    public void onPlayerDone(int result, Inf inf) {
        isPlayerErrorState = false;
        if (inf.getType() == 0) {
            isNeedSwitchEpisode = true;
            callback.setPlayerInfo(getApplicationContext(), mEpisodeId, totalTime, mEpisodeInf, inf);
            //本地播放
            //判断本地是否有缓存数据
            LocalPlayInfo localPlayInfo = getEpisodeInfo();
            LogUtil.d("inf.getUrl()", inf.getUrl());
            playTime = System.currentTimeMillis();
            this.mPlayUrl = inf.getUrl();
            if (localPlayInfo != null) {
                if (!TextUtils.isEmpty(localPlayInfo.getPlayPath())) {
                    //有本地缓存数据，播放localFile
                    File localFile = new File(localPlayInfo.getPlayPath());
                    // The database row can point at a file that is gone, so the file system is
                    // checked before using the path.
                    if (!localFile.exists()) {
                        //本地没有文件,播放当前目的的网络数据
                        LogUtil.d(TAG, "播放网络数据");
                        playerUrl(inf.getUrl());
                    } else {
                        //本地有文件,播放本地数据
                        LogUtil.d(TAG, "播放本地数据");
                        playerUrl(localPlayInfo.getPlayPath());
                    }
                } else {
                    LogUtil.d(TAG, "播放网络数据");
                    playerUrl(inf.getUrl());
                }
            } else {
                LogUtil.d(TAG, "播放网络数据");
                playerUrl(inf.getUrl());
            }
        } else if (inf.getType() == 1 || inf.getType() == 2 || inf.getType() == 3) {
            isNeedSwitchEpisode = false;
            //暂时就位播放固定URL地址
            playerUrl("https://storage.example/tipsvideo/190408_01.mp3");
            callback.setPlayerInfo(getApplicationContext(), mEpisodeId, totalTime, mEpisodeInf, inf);
        }
        getPlayLogInfo(-1,-1);
        // Runs after setPlayerInfo, so the notification logic compares against the newly stored
        // story and episode ids.
        showNotificationById();
    }

    /**
     * Chooses the first-time path or the reset path. Both end in prepareAsync, whose completion
     * arrives in onPrepared.
     */
    private void playerUrl(String url) {
        if (isFirstPlayer) {
            firstPlayer(url);
            isFirstPlayer = false;
        } else {
            playNext(url);
        }
    }


    /**
     * 播放本地文件
     *
     * @param localPlayInfo
     */
    private void playLocalFile(LocalPlayInfo localPlayInfo) {
        if (localPlayInfo == null) return;
        isLocalData = true;
        File localFile = new File(localPlayInfo.getPlayPath());
        // If the file has been deleted, falls back to a normal online request for that episode,
        // starting from 0 and not forced.
        if (!localFile.exists()) {
            startRequestMusicPlay(localPlayInfo.getEpisodeId(), 0, false);
            return;
        }
        mEpisodeId = localPlayInfo.getEpisodeId();
        this.playerUrl(localPlayInfo.getPlayPath());
        if (callback != null) {
            //恢复本地数据
            callback.setPlayerInfo(getApplicationContext(), localPlayInfo.getEpisodeName(), localPlayInfo.getStoryName(),
                    localPlayInfo.getStoryId(), 0, localPlayInfo.getStoryImg(), mEpisodeId,
                    totalTime, localPlayInfo.getOrderNo());
        }
    }


    /**
     * 判断是否需要更新通知栏数据
     */
    private void showNotificationById() {
        // Both ids are empty until the first image has loaded, so the first notification always
        // goes through the image load.
        if (TextUtils.isEmpty(mCurrentStoryId) || TextUtils.isEmpty(mCurrentEpisodeId)) {
            //首次下载图片
            LogUtil.d("showNotificationById", "首次下载图片");
            url2BitmapWithShowNotification();
        } else {
            //判断是否时同一本故事书
            if (mCurrentStoryId.equals(callback.getPlayerInfo().getStoryId())) {
                LogUtil.d("showNotificationById", "同一本故事书");
                //同一本故事书
                mEpisodeId = callback.getPlayerInfo().getEpisodeId();
                showNotification();
            } else {
                LogUtil.d("showNotificationById", "不是同一本故事书");
                //不是同一本故事书
                url2BitmapWithShowNotification();
            }
        }
    }

    /**
     * Glide loads mEpisodeInf's share image asynchronously. Only the success callback is
     * overridden, so the ids are recorded and the notification is shown only after a bitmap
     * arrives.
     */
    private void url2BitmapWithShowNotification() {
        Glide.with(getBaseContext())
                .asBitmap()
                .load(mEpisodeInf.getShareImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        PlayerInfoBean playerInfoBean = callback.getPlayerInfo();
                        playerInfoBean.setResource(resource);
                        mCurrentStoryId = playerInfoBean.getStoryId();
                        mCurrentEpisodeId = playerInfoBean.getEpisodeId();
                        showNotification();
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only a bind whose action equals the IRemoteService class name receives the binder; every
        // other bind gets null.
        if (IRemoteService.class.getName().equals(intent.getAction())) {
            LogUtil.d(TAG, "IRemoteService");
            return mBinder;
        }
        return null;
    }

    /**
     * 下一个
     */
    public void nextEpisode() {
        if (TextUtils.isEmpty(mEpisodeId)) return;
        if (isLocalDataState()) {
            playLocalFile(getPrevOrNextEpisode(true));
        } else {
            // Zero-based order: with mTNum 10, order number 9 is the last episode, so the request
            // is skipped.
            if (mOrderNo == mTNum - 1) {
                //已经是最后一集了
                return;
            }
            mPresenter.getDetailEpisodeInfoUpOrDown(mEpisodeId, 1);
        }
    }

    /**
     * Reads the app-wide flag that decides whether episode switching uses downloaded files or the
     * presenter.
     */
    private boolean isLocalDataState() {
        UserInfo userInfo = App.getUserInfo();
        return userInfo.getLocalFileState();
    }

    /**
     * 前一个
     */
    private void preEpisode() {
        if (TextUtils.isEmpty(mEpisodeId)) return;
        if (isLocalDataState()) {
            playLocalFile(getPrevOrNextEpisode(false));
        } else {
            if (mOrderNo == 0) {
                //已经是第一集了
                LogUtil.d("preEpisode", "已经是第一集了");
                return;
            }
            mPresenter.getDetailEpisodeInfoUpOrDown(mEpisodeId, 0);
        }
    }


    /**
     * 更新当前时间到本地数据库
     *
     * @param episodeId
     * @param currentTime
     */
    private void updateCurrentTimeToDb(String episodeId, int currentTime) {
        ContentResolver resolver = getContentResolver();
        Uri parse = Uri.parse("content://com.selrolor.db/EpisodeInfLocal/update/currentTime");
        ContentValues values = new ContentValues();
        values.put("episodeId", episodeId);
        values.put("currentTime", currentTime);
        resolver.update(parse, values, null, null);
    }

    /**
     * 根据集数的Id获取本地数据
     */
    private LocalPlayInfo getEpisodeInfo() {
        //根据episodeId 查询本地数据库是否存在该数据
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(Uri.parse("content://com.selrolor.db/EpisodeInfLocal/self"), null, null, new String[]{mEpisodeId}, null);
        return getLocalPlayInfo(cursor);
    }

    /**
     * 获取上一个或者下一个
     */
    private LocalPlayInfo getPrevOrNextEpisode(boolean isNext) {
        //1.根据storyId，episodeId 查询本地数据库是否存在该数据
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(Uri.parse(isNext ? "content://com.selrolor.db/EpisodeInfLocal/next" : "content://com.selrolor.db/EpisodeInfLocal/prev"), null, null, new String[]{callback.getPlayerInfo().getStoryId(), mEpisodeId}, null);
        return getLocalPlayInfo(cursor);
    }

    /**
     * Maps only the first row of the cursor to a LocalPlayInfo. It returns null for a null or
     * empty cursor, and the finally block closes the cursor on every path, including the early
     * return.
     */
    private LocalPlayInfo getLocalPlayInfo(Cursor cursor) {
        try {
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    LocalPlayInfo localPlayInfo = new LocalPlayInfo();
                    String episodeId = cursor.getString(cursor.getColumnIndex("id"));
                    String episodeName = cursor.getString(cursor.getColumnIndex("name"));
                    String storyName = cursor.getString(cursor.getColumnIndex("storyName"));
                    String storyImg = cursor.getString(cursor.getColumnIndex("icon"));
                    int orderNo = cursor.getInt(cursor.getColumnIndex("orderNo"));
                    String path = cursor.getString(cursor.getColumnIndex("path"));
                    String storyId = cursor.getString(cursor.getColumnIndex("storyId"));
                    localPlayInfo.setEpisodeId(episodeId);
                    localPlayInfo.setEpisodeName(episodeName);
                    localPlayInfo.setStoryName(storyName);
                    localPlayInfo.setStoryImg(storyImg);
                    localPlayInfo.setOrderNo(orderNo);
                    localPlayInfo.setPlayPath(path);
                    localPlayInfo.setStoryId(storyId);
                    LogUtil.d(TAG, "name:" + episodeName);
                    return localPlayInfo;
                } else {
                    LogUtil.d(TAG, "name:null");
                }
            } else {
                LogUtil.d(TAG, "name:--------------");
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Asks the StoryCallback to replay the last history info, and only once it exists.
     */
    private void getPlayerHistoryRecordInfo() {
        if (callback != null) {
            callback.playLastPlayHistoryInfo();
        }
    }

    /**
     * 开始请求数据
     *
     * @param episodeId
     */
    private void startRequestMusicPlay(String episodeId, int seekPos, boolean isForceStartPlay) {
        if (seekPos > 0) {
            isSeek = true;
            mSeekPos = seekPos;
        } else {
            isSeek = false;
            mSeekPos = 0;
        }

        // Recovery path. For example, if an error hit at 75 s, isSeek becomes true and mSeekPos
        // 75, so after prepare the player seeks to 75 s. That saved position replaces the seekPos
        // argument.
        if (isPlayerErrorState) {
            isPlayerErrorState = false;
            if (!TextUtils.isEmpty(mEpisodeId) && mEpisodeId.equals(episodeId)) {
                if (callback.getPlayerInfo().getCurrentTime() > 0) {
                    //前提时这首歌不改变
                    isSeek = true;
                    mSeekPos = callback.getPlayerInfo().getCurrentTime();
                } else {
                    isSeek = false;
                    mSeekPos = 0;
                }
                if (!TextUtils.isEmpty(mPlayUrl)) {
                    playerUrl(mPlayUrl);
                    if (callback != null) {
                        callback.playLastPlayHistoryInfo();
                    }
                    return;
                }
            }
        }
        // Nothing has been loaded yet, so an episode is fetched only if an id was given.
        if (TextUtils.isEmpty(mEpisodeId)) {
            if (!TextUtils.isEmpty(episodeId)) {
                mPresenter.getDetailEpisodeInfo(episodeId);
            }
        } else {
            //目标资源已经是当前资源
            if (mEpisodeId.equals(episodeId)) {
                // isForceStartPlay comes from the IS_END_STATUS extra. When it is false, the bean
                // is marked START and UserInfo is marked RESTART before resuming.
                if (!isForceStartPlay) {
                    if (callback != null) {
                        callback.getPlayerInfo().setStateType(StoryCallback.START_STATUS_TYPE);
                        App.getUserInfo().setCurrentStateType(RESTART_STATUS_TYPE);
                    }
                }
                if (callback != null) {
                    callback.playLastPlayHistoryInfo();
                }
                if (!isPlaying()) {
                    LogUtil.d("playStateChangeIsPlay", "startRequestMusicPlay");
                    resume();
                }
                isSeek = false;
                mSeekPos = 0;
                return;
            }
            // An empty id while an episode is loaded is handled like a request for the loaded
            // episode.
            if (TextUtils.isEmpty(episodeId)) {
                if (!isForceStartPlay) {
                    if (callback != null) {
                        callback.getPlayerInfo().setStateType(StoryCallback.START_STATUS_TYPE);
                        App.getUserInfo().setCurrentStateType(RESTART_STATUS_TYPE);
                    }
                }
                if (callback != null) {
                    callback.playLastPlayHistoryInfo();
                }
                if (!isPlaying()) {
                    LogUtil.d("playStateChangeIsPlay", "startRequestMusicPlay");
                    resume();
                }
                isSeek = false;
                mSeekPos = 0;
                return;
            }
            //切歌操作
            mPresenter.getDetailEpisodeInfo(episodeId);
        }
    }

    /**
     * 跳转播放
     *
     * @param seekTime
     */
    public void seekTo(int seekTime) {
        isSeeking = true;
        isSeek = false;
        setProgressTaskRunning(false);
        mediaPlayer.seekTo(seekTime * 1000);
        // The bean gets the target at once, so the UI and any saved position show it before
        // onSeekComplete arrives.
        callback.getPlayerInfo().setCurrentTime(seekTime);
        mSeekPos = 0;
    }

    /**
     * 是否播放
     */
    private boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 恢复播放
     */
    private void resume() {
        if (mWakeLock != null) mWakeLock.acquire(TIME_INTER);
        // 请求焦点
        requestAudioFocus();
        if (isPlayerErrorState) {
            isPlayerErrorState = false;
            if (!TextUtils.isEmpty(mEpisodeId)) {
                if (callback.getPlayerInfo().getCurrentTime() > 0) {
                    //前提时这首歌不改变
                    isSeek = true;
                    mSeekPos = callback.getPlayerInfo().getCurrentTime();
                } else {
                    isSeek = false;
                    mSeekPos = 0;
                }
                if (!TextUtils.isEmpty(mPlayUrl)) {
                    playerUrl(mPlayUrl);
                    return;
                }
            }
        }
        // The start branch is taken when an episode is loaded or when UserInfo holds no saved
        // episode id. The else branch needs both a missing current episode and a saved one.
        if (!TextUtils.isEmpty(mEpisodeId) || TextUtils.isEmpty(App.getUserInfo().getPlayEpisodeId())) {
            mPresenter.getReportPlayStatus(callback.getPlayerInfo().getPrId(), RESTART_STATUS_TYPE, String.valueOf((callback.getPlayerInfo().getCurrentTime())));
            mediaPlayer.start();
            callback.playStateChange(StoryCallback.START_STATUS_TYPE);
            LogUtil.d("playStateChangeIsPlay", "resume:true");
            App.getUserInfo().setPlayCurrentTime(callback.getPlayerInfo().getCurrentTime());
            showNotification();
            setProgressTaskRunning(true);
        } else {
            UserInfo userInfo = App.getUserInfo();
            startRequestMusicPlay(userInfo.getPlayEpisodeId(), userInfo.getPlayCurrentTime(), false);
        }
    }

    /**
     * Starts the poll only if it is not already marked running, so it does not repost a runnable
     * that is already active. Stopping removes the callback and zeroes the polled second.
     */
    private void setProgressTaskRunning(boolean running) {
        if (running) {
            if (autoTimeTask != null && !autoTimeTask.isPlaying()) {
                autoTimeTask.start();
            }
        } else {
            if (autoTimeTask != null) autoTimeTask.stop();
        }
    }

    /**
     * 暂停播放
     */
    private void pause() {
        mediaPlayer.pause();
        mPresenter.getReportPlayStatus(callback.getPlayerInfo().getPrId(), PAUSE_STATUS_TYPE, String.valueOf((callback.getPlayerInfo().getCurrentTime())));
        App.getUserInfo().setCurrentStateType(PAUSE_STATUS_TYPE);
        callback.playStateChange(StoryCallback.PAUSE_STATUS_TYPE);
        LogUtil.d("playStateChangeIsPlay", "pause:false");
        showNotification();
        App.getUserInfo().setPlayCurrentTime(callback.getPlayerInfo().getCurrentTime());
        setProgressTaskRunning(false);
        //暂停后放弃焦点
        if (!isKeepFocusOnPause) mAudioFocusManager.releaseAudioFocus();
    }

    //定时关闭
    private void startSleepCountDown() {
        // For example, countDownSeconds 3600 gives 3,600,000 ms with one tick per second. Each tick
        // passes the remaining whole seconds.
        mTimer = new CountDownTimer(countDownSeconds * 1000, 1000L) {
            // Forwards the remaining whole seconds through the StoryCallback to the clients.
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000L);
                onCountDown(time);
            }

            // At zero, pauses playback, reports a timeout and sets the timer type back to "not
            // open" so the clients show the timer as off.
            @Override
            public void onFinish() {
                //播放结束
                pause();
                onTimingEvent(true);
                callback.getPlayerInfo().setCurrentTimingType(PlayerInfoBean.NO_OPEN_STATUS);
            }
        };
        mTimer.start();
    }

    /**
     * 第一次播放
     */
    private void firstPlayer(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            callback.playStateChange(StoryCallback.ERROR_STATUS_TYPE);
        }
    }

    /**
     * 下一首
     *
     * @param url
     */
    private void playNext(String url) {
        try {
            setProgressTaskRunning(false);
            mediaPlayer.reset();
            mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            setOptions();
            //设置播放速度
            mediaPlayer.setSpeed(callback.getPlayerInfo().getCurrentStorySpeed());
            //设置播放地址
            mediaPlayer.setDataSource(url);
            //准备资源
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            callback.playStateChange(StoryCallback.ERROR_STATUS_TYPE);
        }
    }

    /**
     * 从上次播放异常保存的位置seekTo
     */
    private void setSeekPos() {
        LogUtil.d("setSeekPos:", mSeekPos);
        if (isSeek) {
            isSeek = false;
            callback.getPlayerInfo().setCurrentTime(mSeekPos);
            App.getUserInfo().setPlayCurrentTime(callback.getPlayerInfo().getCurrentTime());
            seekTo(mSeekPos);
        }
    }

    /**
     * 释放
     */
    private void release() {
        mediaPlayer.release();
        setProgressTaskRunning(false);
        callback.playStateChange(StoryCallback.PAUSE_STATUS_TYPE);
        LogUtil.d("playStateChangeIsPlay", "release:false");
        App.getUserInfo().setCurrentStateType(PAUSE_STATUS_TYPE);
        if (callback.getPlayerInfo().getCurrentTime() > 0) {
            App.getUserInfo().setPlayCurrentTime(callback.getPlayerInfo().getCurrentTime());
        }
        mAudioFocusManager.releaseAudioFocus();
    }

    /**
     * 设置播放速度
     */
    public void setSpeed(float speed) {
        LogUtil.d("speed:", speed);
        mediaPlayer.setSpeed(speed);
        callback.getPlayerInfo().setCurrentStorySpeed(speed);
    }

    /**
     * On API 26 and later, creates a channel and calls startForeground with a bare notification
     * (id 1) while the service is being created. Earlier versions skip this.
     */
    private void showNotificationForO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel("fixO", "正在启动", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification build = new Notification.Builder(getApplicationContext(), "fixO").build();
            startForeground(1, build);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Android 8.0 通知栏修复
        showNotificationForO();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //创建播放器
        createIjkPlayer();
        //设置播放配置项
        setOptions();
        callback = new StoryCallback();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        LogUtil.d("StoryService:", powerManager == null);
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    StoryService.class.getName());
            //设置超时1小时，接近手动断开再唤醒
            mWakeLock.acquire(TIME_INTER);
        }
        //监听手机状态
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        //配置音频焦点
        mAudioFocusManager = new AudioFocusManager(this);
        mAudioFocusManager.setOnAudioFocusChangeListener(this);
    }


    /**
     * Full loss pauses and gives up focus. Transient loss pauses but keeps focus, so the following
     * AUDIOFOCUS_GAIN resumes playback. Ducking is ignored and playback continues unchanged.
     */
    private void processAudio(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS: // 焦点完全丢失了
                if (isPlaying()) {
                    pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 短暂性丢失焦点
                if (isPlaying()) {
                    isKeepFocusOnPause = true;
                    pause();
                    isKeepFocusOnPause = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 短暂丢失焦点，可降低音量
                break;
            case AudioManager.AUDIOFOCUS_GAIN:// 重新获取到了焦点
                if (!isPlaying()) {
                    resume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建IjkPlayer
     */
    private void createIjkPlayer() {
        autoTimeTask = new AutoTimeTask();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }


    /**
     * Options must be set before setDataSource, so playNext runs this again after every reset.
     * SoundTouch keeps the pitch natural when the speed is not 1.
     */
    private void setOptions() {
        // SoundTouch在播放时打开可以根据播放速度修复声音，保持声音的良好体验
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
        mediaPlayer.setOption(1, "reconnect", 0);
        mediaPlayer.setOption(1, "analyzeduration", 1);
        mediaPlayer.setOption(1, "dns_cache_clear", 1); //清除过期dns
    }

    /**
     * Converts bytes to MiB for the error report: 268,435,456 bytes gives 256.0.
     */
    private float getMaxMemory() {
        double mb = Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024);
        return (float) mb;
    }

    private float getTotalMemory() {
        double mb = Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024);
        return (float) mb;
    }

    /**
     * Returns available and total memory as a pair of formatted sizes separated by a slash. If
     * ActivityManager is null, the MemoryInfo keeps its default values.
     */
    private String getAvailMemory() {// 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(mi);
        }
        //mi.availMem; == > 当前系统的可用内存
        return Formatter.formatFileSize(getBaseContext(), mi.availMem) + "/" + Formatter.formatFileSize(getBaseContext(), mi.totalMem);
    }

    @Override
    protected PlayerServiceContract.Presenter initPresenter() {
        return new PlayerServicePresenter(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            if ("ACTION_PLAYER_REQUEST".equals(intent.getAction())) {
                //播放
                this.startRequestMusicPlay(intent.getStringExtra("PLAY_EPISODE_ID"), intent.getIntExtra("CURRENT_PLAYER_TIME", 0), intent.getBooleanExtra("IS_END_STATUS", false));
            } else if ("ACTION_PLAY".equals(intent.getAction())) {
                //继续播放
                resume();
                return Service.START_STICKY;
            } else if ("ACTION_PAUSE".equals(intent.getAction())) {
                //暂停播放
                pause();
                return Service.START_STICKY;
            } else if ("ACTION_PREVIOUS_EPISODE".equals(intent.getAction())) {
                //上一集
                preEpisode();
                return Service.START_STICKY;
            } else if ("ACTION_NEXT_EPISODE".equals(intent.getAction())) {
                //下一集
                nextEpisode();
                return Service.START_STICKY;
            } else if ("ACTION_SEEK".equals(intent.getAction())) {
                // The position is in seconds; seekTo converts it to milliseconds.
                seekTo(intent.getIntExtra("PLAY_POSITION", 0));
            } else if ("ACTION_SPEED".equals(intent.getAction())) {
                setSpeed(intent.getFloatExtra("PLAY_SPEED", 1f));
            } else if ("ACTION_PLAY_OR_PAUSE".equals(intent.getAction())) {
                //播放与暂停
                if (isPlaying()) {
                    pause();
                } else {
                    resume();
                }
                return Service.START_STICKY;
            } else if ("ACTION_SEEK_START".equals(intent.getAction())) {
                // Sent when a drag on the progress bar begins. Polling stops so that ticks do not
                // move the bar under the user's finger.
                isSeeking = true;
                setProgressTaskRunning(false);
            } else if ("ACTION_TIMING".equals(intent.getAction())) {
                setTiming(intent.getIntExtra("PLAY_TIMING", 0));
            } else if ("ACTION_CANCEL".equals(intent.getAction())) {
                // Both branches pause and stop the service; only when the UI is in the foreground
                // do the clients get the exit event first.
                pause();
                if (isBackground) {
                    LogUtil.d("onStartCommand", "界面处于后台");
                    stopSelf();
                } else {
                    //退出当前播放服务
                    onExitEvent();
                    stopSelf();
                }
                return Service.START_STICKY;
            } else if ("ACTION_BACK_GROUND".equals(intent.getAction())) {
                LogUtil.d("onStartCommand", "ACTION_BACK_GROUND");
                isBackground = intent.getBooleanExtra("BACK_GROUND_STATUS", false);
            } else if ("ACTION_USER_EXIT_LOGIN".equals(intent.getAction())) {
                //退出登录
                pause();
                // Zeroes the saved and displayed position so the next login does not resume from
                // this second.
                App.getUserInfo().setPlayCurrentTime(0);
                callback.getPlayerInfo().setCurrentTime(0);
                stopSelf();
                return Service.START_STICKY;
            } else if ("ACTION_LOCAL_FILE_REQUEST".equals(intent.getAction())) {
                //请求本地离线数据
                playLocalStory(intent.getStringExtra("PLAY_EPISODE_ID"), intent.getIntExtra("CURRENT_PLAYER_TIME", 0));
                return Service.START_STICKY;
            } else if ("ACTION_GET_PLAYER_HISTORY".equals(intent.getAction())) {
                //需要查询播放记录
                getPlayerHistoryRecordInfo();
                return Service.START_STICKY;
            } else if ("ACTION_STATUS".equals(intent.getAction())) {
                //修改关注的状态
                int status = intent.getIntExtra("FOLLOW_STATUS", 0);
                callback.getPlayerInfo().setIsF(status);
            }
            showNotification();
        }
        return Service.START_STICKY;
    }

    /**
     * 播放本地故事
     */
    private void playLocalStory(String episodeId, int seekTime) {
        if (TextUtils.isEmpty(mEpisodeId)) {
            mEpisodeId = episodeId;
        } else {
            if (mEpisodeId.equals(episodeId)) {
                //证明当前集数播放正确，不需要重新播放
                if (callback != null) {
                    callback.playLastPlayHistoryInfo();
                }
                if (!isPlaying()) {
                    resume();
                }
                return;
            }
        }
        mEpisodeId = episodeId;
        //开始播放
        if (seekTime > 0) {
            isSeek = true;
            mSeekPos = seekTime;
        } else {
            isSeek = false;
            mSeekPos = 0;
        }
        playLocalFile(getEpisodeInfo());
    }

    /**
     * 设置定时播放
     */
    private void setTiming(int timing) {
        mTimingType = timing;
        callback.getPlayerInfo().setCurrentTimingType(mTimingType);
        if (mTimingType == PlayerInfoBean.NO_OPEN_STATUS) {
            //默认取消
            mCurrentAvailableEpisodeNum = Integer.MAX_VALUE;
            removeCountDown();
        } else if (mTimingType == PlayerInfoBean.CURRENT_EPISODE_FINISH) {
            //当前课程
            mCurrentAvailableEpisodeNum = 0;
            //直接取消
            removeCountDown();
        } else if (mTimingType == PlayerInfoBean.AFTER_TWO_EPISODE_FINISH) {
            //播放下一课
            mCurrentAvailableEpisodeNum = 1;
            removeCountDown();
        } else if (mTimingType == PlayerInfoBean.AFTER_THREE_EPISODE_FINISH) {
            //播放下两课
            mCurrentAvailableEpisodeNum = 2;
            removeCountDown();
        } else if (mTimingType == PlayerInfoBean.AFTER_60_MINUTES_FINISH) {
            //播放1小时
            mCurrentAvailableEpisodeNum = Integer.MAX_VALUE;
            removeCountDown();
            countDownSeconds = 3600;
            startSleepCountDown();
        } else if (mTimingType == PlayerInfoBean.AFTER_90_MINUTES_FINISH) {
            //播放1小时半
            mCurrentAvailableEpisodeNum = Integer.MAX_VALUE;
            removeCountDown();
            countDownSeconds = 5400;
            startSleepCountDown();
        }
    }

    /**
     * 移除定时关闭
     */
    private void removeCountDown() {
        if (mTimer != null) mTimer.cancel();
    }

    /**
     * 显示播放通知栏
     */
    private void showNotification() {
        LogUtil.d("showNotification", "--------------------");
        PlayerInfoBean playInfoBean = callback.getPlayerInfo();
        LogUtil.d("showNotification", playInfoBean.getResource() == null);
        LogUtil.d("showNotification", TextUtils.isEmpty(playInfoBean.getEpisodeId() + "," + (playInfoBean.getResource() == null)));
        if (TextUtils.isEmpty(playInfoBean.getEpisodeId()) || playInfoBean.getResource() == null) {
            return;
        }
        Notifications.getInstance().showPlayerViewNotification(this, mNotificationManager, playInfoBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("StoryService", "onDestroy");
        release();
        removeCountDown();
        //销毁唤醒锁
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) mWakeLock.release();
            mWakeLock = null;
        }
        mEpisodeId = null;
        android.os.Process.killProcess(android.os.Process.myPid());
        mNotificationManager.cancel(10);
        System.exit(0);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtil.d("onTaskRemoved", "task_remove");
        mNotificationManager.cancel(10);
        System.exit(0);
        mNotificationManager.cancel(10);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        mPresenter.getReportPlayStatus(callback.getPlayerInfo().getPrId(), START_STATUS_TYPE, String.valueOf((0)));
        // Milliseconds to whole seconds: 125,400 gives 125.4, truncated to 125.
        totalTime = (int) (mediaPlayer.getDuration() / 1000.0);
        App.getUserInfo().setCurrentStateType(START_STATUS_TYPE);
        callback.totalTimeState(totalTime);
        isPlayerErrorState = false;
        // 播放开始 保存总时长
        App.getUserInfo().setPlayTotalTime(totalTime);
        App.getUserInfo().setPlayCurrentTime(callback.getPlayerInfo().getCurrentTime());
        mediaPlayer.start();
        this.setSeekPos();
        callback.playStateChange(isPlaying() ? StoryCallback.START_STATUS_TYPE : StoryCallback.PAUSE_STATUS_TYPE);
        showNotification();
        requestAudioFocus();
        LogUtil.d("playStateChangeIsPlay", "prepared:" + mediaPlayer.isPlaying());
    }

    /**
     * When the multiple-voices setting is on, focus is not requested, so the story plays alongside
     * other audio without pausing it.
     */
    private void requestAudioFocus() {
        //判断当前多功能声音是否开启
        UserInfo userInfo = App.getUserInfo();
        if (!userInfo.getMultipleVoicesStatus()) {
            mAudioFocusManager.requestFocus();
        }
    }

    @Override
    public void onErrorPlayer(int result, Object o) {

    }

    @Override
    public void onReportPlayDone() {

    }

    @Override
    public void onPlayerErrorInfoDone() {

    }

    private void getPlayLogInfo(int errorCode, int extra) {
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        getPlayLogInfo(what, extra);
        this.callback.playStateChange(StoryCallback.ERROR_STATUS_TYPE);
        LogUtil.d("playStateChangeIsPlay", "onError:what->" + what + ",extra->" + extra);
        isPlayerErrorState = true;
        PlayerInfoBean playerInfo = callback.getPlayerInfo();
        UserInfo userInfo = App.getUserInfo();
        mPresenter.getPlayerErrorInfo(" ",
                userInfo.getUserNo(),
                playTime + " ",
                playerInfo.getStoryName(), playerInfo.getEpisodeName(),
                playerInfo.getCurrentTime(), playerInfo.getTotalTime(), what + "",
                NetWorkUtil.getNetType(this), getMaxMemory(), getTotalMemory(),
                DeviceUtils.getVersionCodeName(this), DeviceUtils.getSystemVersion(),
                "errorCode:" + what + ",extra:" + extra);
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        showNotification();
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        boolean isStartLoad = false;
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
            case 3:
                PlayerInfoBean playerInfo = callback.getPlayerInfo();
                getPlayLogInfo(what, extra);
                isStartLoad = true;
                if (mWakeLock != null) mWakeLock.acquire(TIME_INTER);
                mPresenter.getReportPlayStatus(playerInfo.getPrId(), PAUSE_STATUS_TYPE, String.valueOf((playerInfo.getCurrentTime())));
                break;
        }
        if (autoTimeTask != null)
            autoTimeTask.start();
        LogUtil.d("story:", isStartLoad);
        callback.getPlayerInfo().setLoad(isStartLoad);
        callback.playStateChange(isStartLoad ? StoryCallback.LOADING_STATUS_TYPE : StoryCallback.CANCEL_LOADING_STATUS_TYPE);
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        callback.playStatePercent(i);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        pause();
        PlayerInfoBean playerInfo = callback.getPlayerInfo();
        LogUtil.d(TAG, "onComplete" + isPlayerErrorState + "," + playerInfo.gettNum());
        if (isPlayerErrorState) {
            return;
        }
        if (mWakeLock != null) mWakeLock.acquire(TIME_INTER);
        // Clears the polled second so the next episode's small positions pass the forward-only
        // check in AutoTimeTask.
        currentTime = 0;
        playerInfo = callback.getPlayerInfo();
        int currentTime = playerInfo.getCurrentTime();
        mPresenter.getReportPlayStatus(playerInfo.getPrId(), FINISH_STATUS_TYPE, String.valueOf((currentTime)));
        // The last-episode check uses the bean's order number and count, not mOrderNo and mTNum.
        if (playerInfo.getOrderNo() == playerInfo.gettNum() - 1) {
            return;
        }
        getPlayLogInfo(-1, -1);
        //不间断播放
        if (mCurrentAvailableEpisodeNum > 0) {
            // When the tip audio finishes, playback ends without using up the budget.
            if (isNeedSwitchEpisode) {
                nextEpisode();
                mCurrentAvailableEpisodeNum--;
                callback.playStateChange(StoryCallback.START_STATUS_TYPE);
                App.getUserInfo().setCurrentStateType(RESTART_STATUS_TYPE);
            } else {
                App.getUserInfo().setCurrentStateType(FINISH_STATUS_TYPE);
                callback.playStateChange(StoryCallback.FINISH_STATUS_TYPE);
            }
        } else {
            mCurrentAvailableEpisodeNum = Integer.MAX_VALUE;
            callback.getPlayerInfo().setCurrentTimingType(PlayerInfoBean.NO_OPEN_STATUS);
            onTimingEvent(true);
            App.getUserInfo().setCurrentStateType(FINISH_STATUS_TYPE);
            callback.playStateChange(StoryCallback.FINISH_STATUS_TYPE);
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        setProgressTaskRunning(false);
        isSeeking = false;
        isSeek = false;
        currentTime = 0;
        if (!isPlaying()) {
            LogUtil.d("playStateChangeIsPlay", "onSeekComplete");
            resume();
        } else {
            callback.playStateChange(StoryCallback.START_STATUS_TYPE);
        }
    }

    /**
     * callback
     */
    private void onCountDown(int second) {
        callback.onCountDown(second);
    }

    private void onTimingEvent(boolean isTimeOutEvent) {
        callback.onTimingEvent(isTimeOutEvent);
    }

    private void onExitEvent() {
        callback.onExitEvent();
    }

    /**
     * Self-reposting runnable on the app handler every 200 ms, which gives about five polls per
     * second. It reports only when the whole-second position grows, so clients get about one
     * update per second.
     */
    class AutoTimeTask implements Runnable {
        public void start() {
            isPlaying = true;
            App.getHandler().postDelayed(this, 200);
        }

        /**
         * Zeroes the outer polled second so that after a stop the next position is reported,
         * whatever its value.
         */
        private void stop() {
            currentTime = 0;
            isPlaying = false;
            App.getHandler().removeCallbacks(this);
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        private boolean isPlaying = false;

        @Override
        public void run() {
            // Milliseconds to whole seconds: 12,950 gives 12.
            int currentTime = (int) (mediaPlayer.getCurrentPosition() / 1000.0);
            if (currentTime > StoryService.this.currentTime) {
                LogUtil.d("onProgress:", currentTime);
                StoryService.this.currentTime = currentTime;
                callback.getPlayerInfo().setCurrentTime(StoryService.this.currentTime);
                callback.playStateChangedMessage(StoryService.this.currentTime);
                // The position is persisted on ticks 0, 5, 10 and so on, also in the downloaded
                // episode's row (none for an episode that was not downloaded).
                if (index % 5 == 0) {
                    App.getUserInfo().setPlayCurrentTime(callback.getPlayerInfo().getCurrentTime());
                    updateCurrentTimeToDb(mEpisodeId, StoryService.this.currentTime);
                    getPlayLogInfo(-1, -1);
                }
                index++;
            }
            // Reposts unconditionally, so polling continues until stop removes the callback.
            this.start();
        }
    }
}
