/*
 * Drives the audio player screen: it shows the current episode, its progress and its playback
 * settings, and turns taps into PlayManager commands. onCreate injects the launch arguments
 * (episode id and start position) and binds the play service. initData then starts playback from a
 * local file or a network request, and restarts at 0 if the episode had finished. Play-service
 * updates arrive as EventBus events on the main thread. They refresh shared fields such as isPlay,
 * isEnd, isErrorState, currentPosition and totalDuration, which the click handlers read. Progress
 * ticks go through PlayerHandler, which ignores them while the user drags the seek bar. The
 * presenter handles ads, following and update requests.
 */
package com.selrolor.frags;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.activity.PlayNewActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.LocalPlayInfo;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.AmountUtil;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.common.tools.RotateAnimUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.tools.preference.PreferencesProviderUtils;
import com.selrolor.common.wiget.dialog.BottomListDialog;
import com.selrolor.common.wiget.dialog.LoadingDialog;
import com.selrolor.event.BufferPercentEvent;
import com.selrolor.event.CloseDetailEvent;
import com.selrolor.event.CountDownEvent;
import com.selrolor.event.ErrorEvent;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayListItemClickEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TimingEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementData;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.pop.AdvertisementTotalData;
import com.selrolor.factory.data.bean.story.UrgeUpdateInf;
import com.selrolor.factory.presenter.player.PlayerContract;
import com.selrolor.factory.presenter.player.PlayerPresenter;
import com.selrolor.utils.DataUtil;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.dialog.PlayerAdvertisementDialog;
import com.selrolor.view.dialog.PurchaseGuideDialog;
import com.selrolor.view.dialog.WelfareDialog;
import com.selrolor.service.callback.StoryCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc    : 播放器详情
 */
public class PlayerFragment extends BasePresenterFragment<PlayerContract.Presenter> implements PlayerContract.View {
    private static String TAG = PlayerFragment.class.getSimpleName();
    /**
     * Built lazily by showDialogLoading and set back to null by hideDialogLoading, so the first
     * show after a hide builds a new dialog.
     */
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_player)
    ImageView mIvPlayer;
    @BindView(R.id.iv_fast_back_15)
    ImageView mIvFastBack15;
    @BindView(R.id.iv_fast_forward_15)
    ImageView mIvFastForward15;
    @BindView(R.id.tv_timing_show)
    TextView mTvTimingShow;
    @BindView(R.id.current_player_time)
    TextView mCurrentPlayerTime;
    @BindView(R.id.total_player_time)
    TextView mTotalPlayerTime;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.fl_speed)
    FrameLayout mFlSpeed;
    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;
    @BindView(R.id.tv_episodes)
    TextView mTvEpisodes;
    @BindView(R.id.iv_ding_yue)
    ImageView mIvDingyue;
    @BindView(R.id.tv_ding_yue)
    TextView mTvDingYue;
    @BindView(R.id.iv_speed)
    ImageView mIvSpeed;
    @BindView(R.id.iv_timing)
    ImageView mIvTiming;
    @BindView(R.id.iv_last_episode)
    ImageView mIvLastEpisode;
    @BindView(R.id.iv_next_episode)
    ImageView mIvNextEpisode;
    @BindView(R.id.iv_player_content_logo)
    ImageView mIvPlayerContentLogo;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoad;
    @BindView(R.id.rl_player_bg)
    RelativeLayout mRlPlayerBg;
    @BindView(R.id.ll_cuigeng)
    LinearLayout mLlCuiGeng;
    @BindView(R.id.tv_total_episodes)
    TextView mTvTotalEpisodes;

    /**
     * Episode being played. ARouter injection sets it from the "episodeId" argument, and each
     * PlayerInfoEvent or PlayerHistoryInfoEvent replaces it. It is package-private so the injector
     * can write it.
     */
    String mEpisodeId;
    private LocalPlayInfo mPlayInfo;
    /**
     * Created in onCreate. Its message queue receives the positions posted by onMessageEvent and
     * playHistoryInfoEvent.
     */
    private PlayerHandler mPlayerHandler;
    private boolean isLocalDataState = false;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While it is set,
     * PlayerHandler leaves the bar alone and onProgressChanged computes a seek target.
     */
    private boolean isSeekBar = false;
    /**
     * Seek target in seconds, computed while dragging and sent to PlayManager.seek when the drag
     * stops; it keeps its old value between drags.
     */
    private int position;
    /**
     * Episode length in seconds, taken from TotalTimeEvent or the history event. It stays 0 until
     * one arrives, and 0 turns off the percent math in PlayerHandler and the seek listener.
     */
    private int totalDuration;
    @BindView(R.id.tv_logo_time)
    TextView tvLogoTiime;
    private String storyId;
    private String storyName;
    private int eNum;
    /**
     * Type from the last PlayerInfoEvent; showInfoDifferent opens a purchase guide for 1, 2 and 3
     * and nothing for other values.
     */
    private int mCurrentType;
    private boolean isFirstExeAnim = true;
    private RotateAnimUtil mRotateAnimUtil;
    private int privilege;
    /**
     * Last StoryCallback state code received by onPlayerSateEvent.
     */
    private int mStateType;
    /**
     * Playback position in seconds. It is package-private so the injector can fill it from the
     * "position" argument. Progress events, the history event and the 15-second skip buttons
     * update it.
     */
    int currentPosition = 0;
    /**
     * Set on an error state or an ErrorEvent. While it is set, the play button restarts the
     * episode at 0 instead of toggling play and pause.
     */
    private boolean isErrorState = false;
    /**
     * Set through setFinished when playback completes. It disables the seek, skip, speed and
     * timing controls and makes initData and the play button start at 0.
     */
    private boolean isEnd = false;
    /**
     * Index into the triple_speed_arr list shown by the speed dialog. It starts at 1 and
     * setSpeed(float) recomputes it from the reported speed.
     */
    private int mCurrentSpeedPosition=1;
    /**
     * Follow flag currently shown: 1 means followed, 0 means not; onFollowDone flips it.
     */
    private int mIsF;
    /**
     * The play button's selected flag is the inverse of isPlaying: true clears it, false sets it.
     */
    private void setPlayerState(boolean isPlaying) {
        if (isPlaying) {
            mIvPlayer.setSelected(false);
        } else {
            mIvPlayer.setSelected(true);
        }
    }

    /**
     * While buffering, the spinner shows and the button takes its paused look. When buffering
     * ends, the button goes back to its playing look whatever isPlay holds.
     */
    private void setLoad(boolean isLoading) {
        if (isLoading) {
            mPbLoad.setVisibility(View.VISIBLE);
            setPlayerState(false);
        } else {
            mPbLoad.setVisibility(View.INVISIBLE);
            setPlayerState(true);
        }
    }

    /**
     * Whether the service last reported playing; the play button pauses when it is true and
     * resumes when it is false.
     */
    private boolean isPlay = false;

    /**
     * Overwrites the position that initData and the skip buttons read.
     */
    public void setCurrentTime(int currentTime) {
        this.currentPosition = currentTime;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mEpisodeId and currentPosition from the arguments; this has to happen before
        // initData passes them to PlayManager.
        ARouter.getInstance().inject(this);
        // Binds the play service early so the playback requests in initData have a service to
        // reach.
        PlayManager.getInstance().bindPlayService();
        mPlayerHandler = new PlayerHandler(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registered here and unregistered in onDestroy. Between those points every @Subscribe
        // method below receives events on the main thread.
        EventBus.getDefault().register(this);
        initSeekBar();
        // On screens taller than 640 dp, the bottom controls get a 64 dp bottom margin and the top
        // bar a 15 dp top margin; smaller screens keep the layout's own margins. The existing
        // params objects are edited in place.
        if (SizeUtils.px2dp(ScreenUtils.getScreenHeight()) > 640) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
            mlp.bottomMargin = ConvertUtils.dp2px(64);
            ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
            mlp2.topMargin = ConvertUtils.dp2px(15);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        LogUtil.d("initData", isEnd);
        // A local file resumes at currentPosition. A network episode that had finished (isEnd)
        // starts over at 0; otherwise it resumes at currentPosition.
        if (isLocalDataState()) {
            PlayManager.playLocalFile(mContext, mEpisodeId, currentPosition);
        } else {
            if (isEnd) {
                PlayManager.playRequest(mContext, mEpisodeId, 0);
            } else {
                PlayManager.playRequest(mContext, mEpisodeId, currentPosition);
            }
        }
        // Requests advertisement info with argument 4; the reply arrives in
        // onAdvertisementInfoDone.
        mPresenter.getAdvertisementInfo(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent playStateEvent) {
        mStateType = playStateEvent.getStateType();
        LogUtil.d(TAG, "stateType:" + mStateType);
        // Every state event clears the error flag; only ERROR_STATUS_TYPE sets it again.
        isErrorState = false;
        switch (mStateType) {
            // 播放中
            case StoryCallback.START_STATUS_TYPE:
                setPlayerState(true);
                isPlay = true;
                setFinished(false);
                break;
            // 暂停中
            case StoryCallback.PAUSE_STATUS_TYPE:
                setPlayerState(false);
                isPlay = false;
                break;
            // 播放完成
            case StoryCallback.FINISH_STATUS_TYPE:
                // The total label is blanked at once. The current label is blanked 1100 ms later
                // through the app-wide handler, and the controls are disabled by
                // setFinished(true).
                mTotalPlayerTime.setText("--:--");
                App.getHandler().postDelayed(() -> mCurrentPlayerTime.setText("--:--"), 1100L);
                setPlayerState(false);
                setFinished(true);
                break;
            // 播放错误
            case StoryCallback.ERROR_STATUS_TYPE:
                Utils.showToast(getResources().getString(R.string.s_audio_source_error));
                // The seek bar stays disabled until a START state calls setFinished(false).
                mSeekBar.setEnabled(false);
                LogUtil.d("PlayActivity.onPlayerSateEvent", "--------------");
                isErrorState = true;
                setPlayerState(false);
                break;
            // 缓冲
            case StoryCallback.LOADING_STATUS_TYPE:
                setLoad(true);
                break;
            // 缓冲结束
            case StoryCallback.CANCEL_LOADING_STATUS_TYPE:
                setLoad(false);
                break;
            // Network-source loading uses the modal loading dialog, which is separate from the
            // in-player spinner that setLoad drives.
            case StoryCallback.LOADING_NET_SOURCE_TYPE:
                showDialogLoading();
                break;
            // 隐藏loading
            case StoryCallback.CANCEL_LOADING_NET_SOURCE_TYPE:
                hideDialogLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayListItemClickEvent(PlayListItemClickEvent event) {
        // Closes the player page through the host activity only when the event asks to close.
        if (event.isClose()){
            ((PlayNewActivity) mContext).closePlayPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalEvent(TotalTimeEvent totalTimeEvent) {
        // Stores the duration used for the percent math in PlayerHandler, the seek listener and
        // the forward-skip clamp.
        totalDuration = totalTimeEvent.getTotal();
        mTotalPlayerTime.setText(StringUtil.secToTime(totalTimeEvent.getTotal()));
    }

    @Override
    public void onAdvertisementInfoDone(AdvertisementInf advertisementInf) {
        // Shows only the first ad of the first group; a null or empty list shows nothing. A click
        // on the ad reports its id through the presenter.
        if (advertisementInf.getArr() == null || advertisementInf.getArr().size() <= 0) {
            return;
        }
        List<AdvertisementTotalData> advertisementArr = advertisementInf.getArr();
        if (advertisementArr != null && advertisementArr.size() > 0) {
            List<AdvertisementData> data = advertisementArr.get(0).getArr();
            if (data != null && data.size() > 0) {
                AdvertisementData advertisementData = data.get(0);
                PlayerAdvertisementDialog playerAdvertisementDialog = new PlayerAdvertisementDialog(mContext, advertisementData);
                playerAdvertisementDialog.setOnAdvertisementClickListener(advertisementId -> mPresenter.getAdvertisementReport(advertisementId));
                playerAdvertisementDialog.show();
            }
        }
    }

    @Override
    public void onAdvertisementReportDone(BaseBean baseBean) {

    }

    @Override
    public void showError(int errorCode, Object msg) {
        // Any failed presenter request also closes the loading dialog.
        super.showError(errorCode, msg);
        hideDialogLoading();
    }

    @Override
    public void showLoginTimeoutError(int errorCode, Object msg) {
        super.showLoginTimeoutError(errorCode, msg);
        hideDialogLoading();
    }

    @Override
    public void onUrgeUpdateStoryDone(UrgeUpdateInf urgeUpdateInf) {
        // isUrge 0 shows the success toast and 1 the already-requested toast; other values show
        // nothing.
        if (urgeUpdateInf.getIsUrge() == 0) {
            Utils.showToast("催更成功");
        } else if (urgeUpdateInf.getIsUrge() == 1) {
            Utils.showToast("已经催更过");
        }
    }

    @Override
    public void onFollowDone(int following, int followNumber) {
        // Ignores the server's following values and flips the locally shown flag, then sends the
        // new value to PlayManager. Example: mIsF 1 leads to setFollowStatus(0), so 0 is sent. A
        // value other than 0 or 1 stays unchanged and is sent as is.
        hideDialogLoading();
        if (mIsF == 1) {
            setFollowStatus(0);
        } else if (mIsF == 0) {
            setFollowStatus(1);
        }
        LogUtil.d("onFollowDone", "mIsF:" + mIsF);
        PlayManager.setFollowStatus(mContext, mIsF);
    }

    @Override
    protected PlayerContract.Presenter initPresenter() {
        return new PlayerPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDown(CountDownEvent countDownEvent) {
        // Stores the remaining time and, if the timing dialog is open, shows it there.
        mCountTime = countDownEvent.getTime();
        LogUtil.d("onCountDown", mCountTime);
        if (countDownDialog != null && countDownDialog.isShowing()) {
            countDownDialog.setDownTime(mCountTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Same effect as the ERROR state, and it also hides the spinner so a stalled buffer
        // indicator does not stay on screen.
        isErrorState = true;
        setPlayerState(false);
        mPbLoad.setVisibility(View.GONE);
        mSeekBar.setEnabled(false);
        Utils.showToast("播放出错，请检查网络");
    }

    private void showDialogLoading() {
        // Reuses the dialog if it already exists, so repeated loading states show one dialog
        // rather than stacking several.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(R.drawable.anim_loading, mContext);
            mLoadingDialog.setCancelable(true);
        }
        mLoadingDialog.show();
    }

    @Override
    protected void hideDialogLoading() {
        // Clears the field before dismissing, so a later show builds a fresh dialog. A second call
        // finds null and does nothing.
        LoadingDialog loadingDialog = mLoadingDialog;
        if (loadingDialog != null) {
            mLoadingDialog = null;
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Stores the position and passes it to PlayerHandler rather than drawing it here, so the
        // handler's drag check applies to every tick.
        int currentPosition = event.getCurrentPosition();
        this.currentPosition = currentPosition;
        LogUtil.d("currentPos:", currentPosition);
        Message msg = Message.obtain();
        msg.obj = currentPosition;
        mPlayerHandler.sendMessage(msg);
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it reachable. Each message carries
     * a position in seconds as an Integer in obj.
     */
    public static class PlayerHandler extends Handler {
        private WeakReference<PlayerFragment> mReference;

        private PlayerHandler(PlayerFragment playerFragment) {
            mReference = new WeakReference<>(playerFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayerFragment mActivity = mReference.get();
            if (mActivity == null) {
                return;
            }
            // Ticks are skipped while the user drags, so they don't move the thumb under the
            // finger, and a 0 position is ignored. Progress is a percent: 45 s of 180 s gives
            // 45*100/180 = 25.
            if (!(mActivity.isSeekBar)) {
                int currentTime = (int) msg.obj;
                if (currentTime != 0) {
                    mActivity.mCurrentPlayerTime.setText(StringUtil.secToTime(currentTime));
                    if (mActivity.totalDuration > 0) {
                        int value = currentTime * 100 / mActivity.totalDuration;
                        mActivity.mSeekBar.setProgress(value);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        // Ignores events without an episode id, so a partial event cannot clear the current
        // episode.
        if (event == null || TextUtils.isEmpty(event.getEpisodeId())) {
            return;
        }
        // A new episode clears the finished state and re-enables the controls before the rest of
        // the screen refreshes.
        setFinished(false);
        this.storyId = event.getStoryId();
        mEpisodeId = event.getEpisodeId();
        ((PlayNewActivity) mContext).refreshCommentEpisodeIdAndStoryId(storyId, mEpisodeId);
        ((PlayNewActivity) mContext).setPlayerInfo(storyId, mEpisodeId, event.getStoryName(), event.getCurrentStoryImg(), event.getEpisodeName(), event.getShareTitle(), event.getAuthorName());
        // The circle-cropped cover and the page background update only when a cover URL is
        // present; otherwise the previous images stay.
        String coverImg = event.getCurrentStoryImg();
        if (!TextUtils.isEmpty(coverImg)) {
            GlideUtil.glideCircle(mIvPlayerContentLogo, coverImg, 14);
            ((PlayNewActivity) mContext).setPlayerBg(coverImg);
        }
        this.mTvStoryName.setText(event.getStoryName());
        this.storyName = event.getStoryName();
        this.mTvEpisodes.setText(event.getEpisodeName());
        setFollowStatus(event.getIsF());
        // Status 0 hides the update-request row and 1 shows it; other values leave it as it was.
        if (event.getStatus() == 0) {
            mLlCuiGeng.setVisibility(View.GONE);
        } else if (event.getStatus() == 1) {
            mLlCuiGeng.setVisibility(View.VISIBLE);
        }
        this.eNum = event.gettNum();
        setIsEnableEpisode(event.getOrderNo(), event.gettNum());
        mTvSpeed.setText("x" + String.valueOf(event.getCurrentStorySpeed()));
        setTimingPos(event.getCurrentTimingType());
        setSpeed(event.getCurrentStorySpeed());
        isPlay = event.isPlaying();
        // May open a purchase guide, depending on the event type.
        showInfoDifferent(event);
        privilege = event.getPrivilege();
    }

    /**
     * 1 shows the followed icon and grey label, and 0 shows the follow icon. The value is stored
     * in mIsF even when neither branch matched.
     */
    private void setFollowStatus(int followStatus) {
        if (followStatus == 1) {
            mIvDingyue.setImageResource(R.mipmap.bfq_yidingyue);
            mTvDingYue.setText("已订阅");
            mTvDingYue.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else if (followStatus == 0) {
            mIvDingyue.setImageResource(R.mipmap.bfq_dingyue);
            mTvDingYue.setText("订阅");
            mTvDingYue.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        this.mIsF = followStatus;
    }

    /**
     * One flag drives all five controls, so a finished episode cannot be seeked, skipped, sped up
     * or timed until setFinished(false).
     */
    private void setFinished(boolean finished) {
        isEnd = finished;
        if (isEnd) {
            mSeekBar.setEnabled(false);
            mIvFastBack15.setEnabled(false);
            mIvFastForward15.setEnabled(false);
            mFlSpeed.setEnabled(false);
            mIvTiming.setEnabled(false);
        } else {
            mSeekBar.setEnabled(true);
            mIvFastBack15.setEnabled(true);
            mIvFastForward15.setEnabled(true);
            mFlSpeed.setEnabled(true);
            mIvTiming.setEnabled(true);
        }
    }

    /**
     * Type 2 opens a guide priced in tickets that leads to the purchase page with index 1. Types 1
     * and 3 show a whole-book cash price and lead to the page with index 0, and other types show
     * nothing. Closing either guide opens a welfare dialog whose button goes to the same page.
     */
    private void showInfoDifferent(PlayerInfoEvent event) {
        mCurrentType = event.getType();
        LogUtil.d("showInfoDifferent", mCurrentType);
        switch (mCurrentType) {
            case 2:
                new PurchaseGuideDialog
                        .Builder(getActivity())
                        .setLayout(R.layout.dialog_purchase_guide)
                        .onCallBack(new PurchaseGuideDialog.CallBack() {
                            @Override
                            public void onLoadImage(ImageView imageView) {
                                //加载图片
                                Glide.with(imageView.getContext()).load(event.getCurrentStoryImg()).into(imageView);
                            }

                            @Override
                            public void onLoadText(TextView priceView, TextView priceTxView) {
                                // sellType 0 shows the per-episode price (energyNum) and 1 the
                                // whole-book price (storyEnergyNum); other values leave both texts
                                // unchanged.
                                int sellType = event.getSellType();
                                switch (sellType) {
                                    case 0:
                                        priceTxView.setText("每集：");
                                        priceView.setText(event.getEnergyNum() + "听书券");
                                        break;
                                    case 1:
                                        priceTxView.setText("整本：");
                                        priceView.setText(event.getStoryEnergyNum() + "听书券");
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onBottomView(BottomSheetDialog parent, Button child) {
                                child.setText("购买听书券");
                                child.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        parent.dismiss();
                                        enterPurchasePage(1);
                                    }
                                });
                            }

                            @Override
                            public void onClose() {
                                new WelfareDialog()
                                        .setText("恭喜你\n购买听书券可赢全额返现")
                                        .setButtonClick(new WelfareDialog.Click() {
                                            @Override
                                            public void onClose(WelfareDialog dialog) {
                                                dialog.dismiss();
                                                enterPurchasePage(1);
                                            }
                                        })
                                        .show(getParentFragmentManager(), "");
                            }
                        })
                        .build();
                break;
            case 1:
            case 3:
                new PurchaseGuideDialog
                        .Builder(getActivity())
                        .setLayout(R.layout.dialog_purchase_guide)
                        .onCallBack(new PurchaseGuideDialog.CallBack() {
                            @Override
                            public void onLoadImage(ImageView imageView) {
                                //加载图片
                                Glide.with(imageView.getContext()).load(event.getCurrentStoryImg()).into(imageView);
                            }

                            @Override
                            public void onLoadText(TextView priceView, TextView priceTxView) {
                                priceTxView.setText("整本：");
                                // The whole-book price is the per-episode price times tNum, passed
                                // as a string to AmountUtil.changeF2Y; for example 100 × 20 gives
                                // the string "2000".
                                priceView.setText("￥" + AmountUtil.changeF2Y(event.getEpisodePrice() * event.gettNum() + ""));
                            }

                            @Override
                            public void onBottomView(BottomSheetDialog parent, Button child) {
                                child.setText("成为会员免费畅听");
                                child.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        parent.dismiss();
                                        enterPurchasePage(0);
                                    }
                                });
                            }

                            @Override
                            public void onClose() {
                                new WelfareDialog()
                                        .setText("恭喜你\n开通会员可赢全额返现")
                                        .setButtonClick(new WelfareDialog.Click() {
                                            @Override
                                            public void onClose(WelfareDialog dialog) {
                                                dialog.dismiss();
                                                enterPurchasePage(0);
                                            }
                                        })
                                        .show(getParentFragmentManager(), "");
                            }
                        })
                        .build();
                break;
        }
    }

    /**
     * index goes to RechargeActivity under CONTRACT_INFO: 1 from the ticket guide, 0 from the
     * membership guide.
     */
    private void enterPurchasePage(int index) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("CONTRACT_INFO", index);
        ActivityUtils.startActivity(mBundle, RechargeActivity.class);
    }

    /**
     * orderNo is zero-based: 0 disables previous and tNum-1 disables next. Example: with tNum 10,
     * orderNo 9 disables next. With tNum 1, orderNo 0 takes the first branch, so next stays
     * enabled. Disabled buttons are tinted grey and enabled ones white, both with MULTIPLY.
     */
    private void setIsEnableEpisode(int orderNo, int tNum) {
        if (orderNo == 0) {
            mIvLastEpisode.setEnabled(false);
            mIvLastEpisode.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            mIvNextEpisode.setEnabled(true);
            mIvNextEpisode.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        } else if (orderNo == tNum - 1) {
            mIvNextEpisode.setEnabled(false);
            mIvNextEpisode.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            mIvLastEpisode.setEnabled(true);
            mIvLastEpisode.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        } else {
            mIvLastEpisode.setEnabled(true);
            mIvLastEpisode.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            mIvNextEpisode.setEnabled(true);
            mIvNextEpisode.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }
    }

    private void initSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d("initSeekBar", "onProgressChanged");
                // Computes only while dragging and with a known duration. Example: progress 30 of
                // a 200 s episode gives position 60, shown as current/total in the overlay label.
                if (isSeekBar && totalDuration > 0) {
                    position = (totalDuration * progress) / 100;
                    String currentTime = StringUtil.secToTime(position);
                    String totalTime = StringUtil.secToTime(totalDuration);
                    String timeCount = currentTime + "/" + totalTime;
                    tvLogoTiime.setText(timeCount);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d("initSeekBar", "onStartTrackingTouch");
                // Raising the flag here stops PlayerHandler from moving the bar during the drag.
                isSeekBar = true;
                tvLogoTiime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("initSeekBar", "onStopTrackingTouch");
                // Sends the last computed position. A drag that produced no onProgressChanged with
                // a known duration sends whatever position held before.
                isSeekBar = false;
                PlayManager.seek(mContext, position);
                tvLogoTiime.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_player)
    void playerClick() {
        // In the error state the episode restarts at 0. When finished, isEnd is cleared, the
        // controls are re-enabled and the episode restarts at 0 through the four-argument
        // playRequest. Otherwise play and pause toggle on isPlay.
        if (isErrorState) {
            PlayManager.playRequest(mContext, mEpisodeId, 0);
        } else {
            if (isEnd) {
                isEnd = false;
                setFinished(false);
                PlayManager.playRequest(mContext, mEpisodeId, 0, false);
            } else {
                if (isPlay) {
                    PlayManager.pause(mContext);
                } else {
                    PlayManager.play(mContext);
                }
            }
        }
    }

    @OnClick(R.id.iv_fast_back_15)
    void fastBack15Click() {
        // Steps back 15 s, clamped at 0: 10 becomes 0 and 40 becomes 25. The value is stored
        // before seeking, so quick repeated taps stack before the next progress event.
        int currentTime = currentPosition;
        if (currentTime <= 0) {
            currentPosition = 0;
        } else {
            currentPosition = Math.max(0, currentTime - 15);
        }
        PlayManager.seek(mContext, currentPosition);
    }

    @OnClick(R.id.iv_fast_forward_15)
    void fastForward15Click() {
        // Steps forward 15 s, clamped to totalDuration: at 170 of 180 it becomes 180. While
        // totalDuration is still 0, any position of 0 or more is sent as 0.
        int currentTime = currentPosition;
        if (currentTime >= totalDuration) {
            currentPosition = totalDuration;
        } else {
            currentPosition = Math.min(totalDuration, currentTime + 15);
        }
        PlayManager.seek(mContext, currentPosition);
    }

    @OnClick({R.id.tv_story_name, R.id.tv_total_episodes})
    void storyNameClick() {
        // Needs a known story. When the host reports from-page 113, a CloseDetailEvent is posted
        // first; then the story detail opens with 103.
        if (TextUtils.isEmpty(storyId)) {
            return;
        }
        if (((PlayNewActivity) mContext).getFromPage() == 113) {
            EventBus.getDefault().post(new CloseDetailEvent(true));
        }
        ((PlayNewActivity) mContext).openStoryDetailActivity(storyId, 103);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBufferPercent(BufferPercentEvent bufferPercentEvent) {
        int bufferPercent = bufferPercentEvent.getBuffer();
        // The buffer value is used directly as the seek bar's secondary progress.
        mSeekBar.setSecondaryProgress(bufferPercent);
    }

    /**
     * Selected index in timing_arr; 0 means no timer is set.
     */
    private int timingPos = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingEvent(TimingEvent timingEvent) {
        LogUtil.d("onTimingEvent", "--------------");
        // When the timer ends, the label returns to its unset look and an open timing dialog
        // re-marks index 0.
        if (timingEvent.isTimingEnd()) {
            setTimingPos(0);
            if (countDownDialog != null && countDownDialog.isShowing()) {
                countDownDialog.notifyDataSetChange(timingPos);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent infoEvent) {
        LogUtil.d(TAG, "playHistoryInfoEvent");
        // Restores the whole screen from a saved play record. Unlike onPlayInfoEvent it also
        // restores duration, buffer, position and play state, but it opens no purchase guide and
        // does not reset the finished state unless the state is FINISH.
        if (infoEvent == null || TextUtils.isEmpty(infoEvent.getEpisodeId())) {
            return;
        }
        mEpisodeId = infoEvent.getEpisodeId();
        storyId = infoEvent.getStoryId();
        mTvStoryName.setText(infoEvent.getStoryName());
        this.storyName = infoEvent.getStoryName();
        mTvEpisodes.setText(infoEvent.getEpisodeName());
        eNum = infoEvent.gettNum();
        if (infoEvent.getStatus() == 0) {
            mLlCuiGeng.setVisibility(View.GONE);
        } else if (infoEvent.getStatus() == 1) {
            mLlCuiGeng.setVisibility(View.VISIBLE);
        }
        setFollowStatus(infoEvent.getIsF());
        String coverImg = infoEvent.getCurrentStoryImg();
        // The cover gets rounded corners of 30 here, where onPlayInfoEvent uses GlideUtil's circle
        // crop. There is no empty check, so the host background is set even for a missing URL.
        Glide.with(mContext)
                .load(coverImg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(mIvPlayerContentLogo);
        ((PlayNewActivity) mContext).setPlayerBg(coverImg);
        ((PlayNewActivity) mContext).refreshCommentEpisodeIdAndStoryId(storyId, mEpisodeId);
        ((PlayNewActivity) mContext).setPlayerInfo(storyId, mEpisodeId, infoEvent.getStoryName(), infoEvent.getCurrentStoryImg(), infoEvent.getEpisodeName(), infoEvent.getShareTitle(), infoEvent.getAuthorName());
        mSeekBar.setSecondaryProgress(infoEvent.getBufferPercent());
        mTotalPlayerTime.setText(StringUtil.secToTime(infoEvent.getTotalTime()));
        // Stored after the label is set; later ticks in PlayerHandler use it for the percent.
        totalDuration = infoEvent.getTotalTime();
        LogUtil.d(TAG, "refreshPlayerInfo.getTotalTime():" + infoEvent.getTotalTime());
        setSpeed(infoEvent.getCurrentStorySpeed());
        setTimingPos(infoEvent.getCurrentTimingType());
        setIsEnableEpisode(infoEvent.getOrderNo(), infoEvent.gettNum());
        // The position goes through PlayerHandler like a live tick, so the label and bar update
        // the same way; a 0 position leaves them unchanged.
        currentPosition = infoEvent.getCurrentTime();
        Message message = Message.obtain();
        message.obj = currentPosition;
        mPlayerHandler.sendMessage(message);
        privilege = infoEvent.getPrivilege();
        LogUtil.d("playHistoryInfoEvent", privilege);

        int stateType = infoEvent.getStateType();
        LogUtil.d("playHistoryInfoEvent", stateType);
        // Only START, PAUSE, FINISH and the two buffering states are handled here. Error and
        // network-loading states change nothing, and isErrorState is not touched.
        switch (stateType) {
            case StoryCallback.START_STATUS_TYPE:
                isPlay = true;
                setPlayerState(true);
                break;
            case StoryCallback.PAUSE_STATUS_TYPE:
                isPlay = false;
                setPlayerState(false);
                break;
            case StoryCallback.FINISH_STATUS_TYPE:
                // A finished record fills the bar, blanks both labels (the current one after 200
                // ms) and disables the controls.
                mSeekBar.setProgress(100);
                mTotalPlayerTime.setText("--:--");
                App.getHandler().postDelayed(()->mCurrentPlayerTime.setText("--:--"),200);
                setFinished(true);
                setPlayerState(false);
                break;
            case StoryCallback.LOADING_STATUS_TYPE:
                setLoad(true);
                break;
            case StoryCallback.CANCEL_LOADING_STATUS_TYPE:
                setLoad(false);
                break;
        }
    }

    @OnClick(R.id.iv_last_episode)
    void lastEpisodeClick() {
        // Local playback skips the network check. Online playback needs a connection, otherwise it
        // shows a toast and does not move.
        if (isLocalDataState()) {
            PlayManager.previousEpisode(mContext);
        } else {
            if (NetWorkUtil.isNetworkConnected(mContext)) {
                PlayManager.previousEpisode(mContext);
            } else {
                Utils.showToast("当前网络不可用，请检查网络");
            }
        }
    }

    @OnClick(R.id.iv_next_episode)
    void nextEpisodeClick() {
        if (isLocalDataState()) {
            PlayManager.nextEpisode(mContext);
        } else {
            if (NetWorkUtil.isNetworkConnected(mContext)) {
                PlayManager.nextEpisode(mContext);
            } else {
                Utils.showToast("当前网络不可用，请检查网络");
            }
        }
    }

    @OnClick(R.id.tv_cuigeng)
    void urgeUpdateClick() {
        // Sends the update request for storyId; the reply arrives in onUrgeUpdateStoryDone.
        mPresenter.getUrgeUpdateStory(storyId);
    }


    /**
     * Read from the SP_PLAYER_RECORD_STATUS preferences on each call, defaulting to false, so it
     * reflects the latest record written elsewhere.
     */
    private boolean isLocalDataState() {
        return PreferencesProviderUtils.getBoolean(mContext, "SP_PLAYER_RECORD_STATUS", "IS_LOCAL_FILE_STATE", false);
    }

    @OnClick({R.id.tv_timing, R.id.fl_speed})
    void myClick(View view) {
        // The speed list opens at the current index. Picking an entry stores the index and applies
        // the mapped speed through speedPlay.
        switch (view.getId()) {
            case R.id.fl_speed:
                List<String> speedList = Arrays.asList(getResources().getStringArray(R.array.triple_speed_arr));
                BottomListDialog bottomListDialog = new BottomListDialog(mContext, speedList, mCurrentSpeedPosition, mCurrentSpeedPosition -> {
                    this.mCurrentSpeedPosition = mCurrentSpeedPosition;
                    speedPlay();
                });
                bottomListDialog.show();
                break;
            case R.id.tv_timing:
                showBottomTimingListDialog();
                break;
        }
    }

    @OnClick(R.id.ll_bottom)
    void totalClick() {
        if (TextUtils.isEmpty(storyId)) {
            return;
        }
        // From page 100 the player just closes. Otherwise the playlist opens with a
        // PlayerListBeanParams under PLAY_LIST_KEY, carrying the story id and name when present,
        // and 103.
        if (((PlayNewActivity) mContext).getFromPage() == 100) {
            ((PlayNewActivity) mContext).closePlayPage();
        } else {
            Map<String, Serializable> params = new HashMap<>();
            PlayerListBeanParams beanParams = new PlayerListBeanParams();
            if (!TextUtils.isEmpty(storyId)) {
                beanParams.setStoryId(storyId);
            }
            if (!TextUtils.isEmpty(storyName)) {
                beanParams.setName(storyName);
            }
            params.put("PLAY_LIST_KEY",beanParams);

            ((PlayNewActivity) mContext).turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, params, 103);
        }
    }

    @OnClick(R.id.tv_ding_yue)
    void subscribeClick() {
        // Toggles following on the server; the shown state changes only when onFollowDone runs.
        mPresenter.getFollow(storyId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of events once the fragment is destroyed; it pairs with the register call
        // in initWidget.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Last timing dialog opened, kept so countdown and timer-end events can update it while it
     * shows.
     */
    private BottomListDialog countDownDialog;
    private int mCountTime;

    private void showBottomTimingListDialog() {
        List<String> timngList = Arrays.asList(getResources().getStringArray(R.array.timing_arr));
        // Picking an index stores it, updates the label and sends it to PlayManager as the timer
        // choice.
        countDownDialog = new BottomListDialog(mContext, timngList, timingPos, timingPos -> {
            this.timingPos = timingPos;
            setTimingPos(timingPos);
            PlayManager.setTiming(mContext, this.timingPos);
        });
        countDownDialog.show();
    }

    /**
     * Handles speeds reported by the service: it updates the label and the list index but sends
     * nothing to PlayManager.
     */
    private void setSpeed(float currentStorySpeed) {
        mTvSpeed.setText("x" + String.valueOf(currentStorySpeed));
        mCurrentSpeedPosition = DataUtil.getCurrentSpeedPosition(currentStorySpeed);
    }

    /**
     * Stores the index and sets the label: 0 shows the unset text in the prompt colour, and any
     * other value shows the set text in the playing colour.
     */
    private void setTimingPos(int currentTimingType) {
        timingPos = currentTimingType;
        if (currentTimingType == 0) {
            mTvTimingShow.setText("定时");
            mTvTimingShow.setTextColor(mContext.getResources().getColor(R.color.player_text_prompt));
        } else {
            mTvTimingShow.setText("已设置");
            mTvTimingShow.setTextColor(mContext.getResources().getColor(R.color.item_playing_color));
        }
    }


    /**
     * Maps the chosen index to a speed. Which setSpeed overload runs depends on
     * DataUtil.getSpeed's return type: the double one sends the speed to PlayManager, while the
     * float one only updates the label and the index.
     */
    private void speedPlay() {
        setSpeed(DataUtil.getSpeed(mCurrentSpeedPosition));
    }

    /**
     * Sends the speed to PlayManager and shows it; unlike setSpeed(float) it leaves
     * mCurrentSpeedPosition unchanged.
     */
    private void setSpeed(double speed) {
        PlayManager.setSpeed(mContext, (float) speed);
        mTvSpeed.setText("x" + speed);
    }

}
