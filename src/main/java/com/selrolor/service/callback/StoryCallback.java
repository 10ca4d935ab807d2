/*
 * Keeps one PlayerInfoBean snapshot of the current episode and playback state, and relays player
 * events to the remote clients held in a RemoteCallbackList. Several methods first record the new
 * value in the snapshot, then run a beginBroadcast to finishBroadcast loop that calls the matching
 * IRemoteServiceCallback method on each client. Both setPlayerInfo overloads fill the snapshot,
 * broadcast it whole, announce state 7, and then copy key fields into the app-wide user info.
 * playLastPlayHistoryInfo replays the stored snapshot together with the playing flag.
 */
package com.selrolor.service.callback;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.selrolor.App;
import com.selrolor.IRemoteServiceCallback;
import com.selrolor.bean.PlayerInfoBean;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.factory.data.bean.episode.EpisodeInf;
import com.selrolor.factory.data.bean.player.Inf;

/**
 * The int constants 0 to 7 are the state codes that playStateChange stores and forwards unchanged
 * to clients through onPlayerSateEvent.
 */
public class StoryCallback {
    //开始播放
    public static final int START_STATUS_TYPE = 0;
    //暂停播放
    public static final int PAUSE_STATUS_TYPE = 1;
    //播放完成
    public static final int FINISH_STATUS_TYPE = 2;
    //播放出错
    public static final int ERROR_STATUS_TYPE = 3;
    //正在加载
    public static final int LOADING_STATUS_TYPE = 4;
    //取消加载
    public static final int CANCEL_LOADING_STATUS_TYPE = 5;
    //正在加载文件
    public static final int LOADING_NET_SOURCE_TYPE = 6;
    //加载文件完成播放
    public static final int CANCEL_LOADING_NET_SOURCE_TYPE = 7;


    /**
     * Created once in the constructor and never replaced; setters overwrite it in place, so each
     * broadcast reads the latest values.
     */
    private PlayerInfoBean mPlayerInfo;
    /**
     * Last code passed to playStateChange; the bean's state type holds the same value.
     */
    private int mCurrentStateType;
    /**
     * RemoteCallbackList allows only one broadcast at a time, so every method here closes its
     * begin/finish pair before returning. The setPlayerInfo overloads keep to this by calling
     * playInfoChange and playStateChange one after the other.
     */
    private RemoteCallbackList<IRemoteServiceCallback> mCallbacks = new RemoteCallbackList<>();
    /**
     * Becomes true only on START and false only on PAUSE, FINISH or ERROR; the loading codes 4 to
     * 7 leave it as it was.
     */
    private boolean isPlaying;

    public StoryCallback() {
        mPlayerInfo = new PlayerInfoBean();
    }

    public PlayerInfoBean getPlayerInfo() {
        return mPlayerInfo;
    }

    /**
     * Exposed so callers can register and unregister clients on the same list these broadcasts
     * walk.
     */
    public RemoteCallbackList<IRemoteServiceCallback> getIRemoteCallback() {
        return mCallbacks;
    }

    /**
     * 播放状态
     */
    public void playStateChange(int stateType) {
        // N is the number of callbacks captured for this broadcast; getBroadcastItem is valid only
        // for indexes below it.
        int N = mCallbacks.beginBroadcast();
        mCurrentStateType = stateType;
        mPlayerInfo.setStateType(stateType);
        // Example: START then LOADING (4) leaves isPlaying true, and a later PAUSE sets it false.
        if (stateType == START_STATUS_TYPE) {
            isPlaying = true;
        } else if (stateType == PAUSE_STATUS_TYPE || stateType == FINISH_STATUS_TYPE
                || stateType == ERROR_STATUS_TYPE) {
            isPlaying = false;
        }
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onPlayerSateEvent(stateType);
                LogUtil.d("playStateChange", stateType);
            } catch (RemoteException e) {
                // A failing client is only logged, and the loop goes on, so later clients still
                // receive the event.
                e.printStackTrace();
            }
        }
        // Ends the broadcast begun above; without it the next beginBroadcast on this list would
        // fail.
        mCallbacks.finishBroadcast();
    }

    public int getCurrentStatusType() {
        return mCurrentStateType;
    }

    /**
     * Fills the snapshot from episode and story data. Clients receive the full info before the
     * state-7 event, and the app-wide user info is written only after both broadcasts.
     */
    public void setPlayerInfo(Context context, String episodeId, int totalTime, EpisodeInf btsEpisode, Inf btsStory) {
        mPlayerInfo.setEnergyNum(btsEpisode.getEnergyNum());
        mPlayerInfo.setStoryEnergyNum(btsEpisode.getStoryEnergyNum());
        mPlayerInfo.setSellType(btsEpisode.getSellType());
        mPlayerInfo.setEpisodePrice(btsEpisode.getEpisodePrice());
        mPlayerInfo.setStoryPrice(btsEpisode.getStoryPrice());
        mPlayerInfo.setEpisodeName(btsEpisode.getName());
        mPlayerInfo.setStoryName(btsEpisode.getSName());
        mPlayerInfo.setStoryId(btsEpisode.getSId());
        mPlayerInfo.settNum(btsEpisode.getTNum());
        mPlayerInfo.setCurrentStoryImg(btsEpisode.getShareImg());
        mPlayerInfo.setEpisodeId(episodeId);
        mPlayerInfo.setTotalTime(totalTime);
        mPlayerInfo.setOrderNo(btsEpisode.getOrderNo());
        mPlayerInfo.setPrId(btsStory.getPrId());
        mPlayerInfo.setType(btsStory.getType());
        mPlayerInfo.setIsF(btsEpisode.getIsF());
        mPlayerInfo.setShareTitle(btsEpisode.getShareTitle());
        LogUtil.d("setPlayerInfo", "status:" + btsEpisode.getStatus());
        mPlayerInfo.setStatus(btsEpisode.getStatus());
        // The anchor string passes through two StringUtil steps, in this order, before it is
        // stored as the author name.
        String anchorName = btsEpisode.getAnchor();
        anchorName = StringUtil.removeEndVerticalLine(anchorName);
        anchorName = StringUtil.verticalLineReplaceDon(anchorName);
        mPlayerInfo.setAuthorName(anchorName);
        playInfoChange();
        mPlayerInfo.setStateType(CANCEL_LOADING_NET_SOURCE_TYPE);
        playStateChange(CANCEL_LOADING_NET_SOURCE_TYPE);
        App.getUserInfo().setPlayShowImg(btsEpisode.getShareImg());
        App.getUserInfo().setPlayEpisodeId(episodeId);
        App.getUserInfo().setPlayStoryId(btsEpisode.getSId());
        // False here marks a network source; the other overload writes true.
        App.getUserInfo().setLocalFileState(false);
        App.getUserInfo().setPlayStoryName(btsEpisode.getSName());
        App.getUserInfo().setPlayEpisodeName(btsEpisode.getName());
    }

    /**
     * 播放当前剧集信息
     */
    public void setPlayerInfo(Context context, String episodeName, String storyName, String storyId,
                              int tNum, String storyImg, String episodeId, int totalTime, int orderNo) {
        // Sets only naming, timing and order fields. prId, type and privilege get fixed values,
        // while energy, price, status and author fields keep whatever the bean already held.
        mPlayerInfo.setEpisodeName(episodeName);
        mPlayerInfo.setStoryName(storyName);
        mPlayerInfo.setStoryId(storyId);
        mPlayerInfo.settNum(tNum);
        mPlayerInfo.setCurrentStoryImg(storyImg);
        mPlayerInfo.setEpisodeId(episodeId);
        mPlayerInfo.setTotalTime(totalTime);
        mPlayerInfo.setOrderNo(orderNo);
        mPlayerInfo.setPrId("0");
        mPlayerInfo.setType(0);
        mPlayerInfo.setPrivilege(0);

        playInfoChange();
        mPlayerInfo.setStateType(CANCEL_LOADING_NET_SOURCE_TYPE);
        playStateChange(CANCEL_LOADING_NET_SOURCE_TYPE);
        App.getUserInfo().setPlayShowImg(storyImg);
        App.getUserInfo().setPlayEpisodeId(episodeId);
        App.getUserInfo().setPlayStoryId(storyId);
        // Unlike the other overload, this one does not write the story and episode names into the
        // user info.
        App.getUserInfo().setLocalFileState(true);
    }

    /**
     * 播放信息变化
     */
    private void playInfoChange() {
        // Arguments are positional and must follow the interface's parameter order; note that
        // storyPrice comes before episodePrice here.
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).playInfoEvent(mPlayerInfo.getEnergyNum(), mPlayerInfo.getStoryEnergyNum(),
                        mPlayerInfo.getSellType(), mPlayerInfo.getStoryPrice(), mPlayerInfo.getEpisodePrice(),
                        mPlayerInfo.getEpisodeName(), mPlayerInfo.getStoryName(), mPlayerInfo.getStoryId()
                        , mPlayerInfo.getEpisodeId(), mPlayerInfo.gettNum(), mPlayerInfo.getCurrentStoryImg(), mPlayerInfo.getTotalTime(),
                        mPlayerInfo.getCurrentStorySpeed(), mPlayerInfo.getOrderNo(), mPlayerInfo.getType(),
                        mPlayerInfo.getCurrentTimingType(), mPlayerInfo.getPrivilege(),mPlayerInfo.getIsF(),
                        mPlayerInfo.getShareTitle(),mPlayerInfo.getAuthorName(),mPlayerInfo.getStatus());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Pure relay: the count is not stored, so playLastPlayHistoryInfo cannot replay it.
     */
    public void onCountDown(int timingNum) {
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onCountDown(timingNum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Pure relay, like onCountDown; the flag is not kept in the snapshot.
     */
    public void onTimingEvent(boolean timingEnd) {
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onTimingEvent(timingEnd);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    public void onExitEvent() {
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                // Always sends true.
                mCallbacks.getBroadcastItem(i).onExitEvent(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    public void playStatePercent(int percent) {
        // Stored before broadcasting so a later history replay reports the same buffer percent.
        mPlayerInfo.setBufferPercent(percent);
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onBufferPercent(percent);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * The message code is forwarded as is and not stored.
     */
    public void playStateChangedMessage(int message) {
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).messageEvent(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Replays the whole snapshot to every client; the playing flag comes from isPlaying, not from
     * the bean.
     */
    public void playLastPlayHistoryInfo() {
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).playHistoryInfoEvent(
                        mPlayerInfo.getEpisodeName(),
                        mPlayerInfo.getStoryName(),
                        mPlayerInfo.getStoryId(),
                        mPlayerInfo.getEpisodeId(),
                        mPlayerInfo.gettNum(),
                        mPlayerInfo.getCurrentStoryImg(),
                        mPlayerInfo.getCurrentTime(),
                        mPlayerInfo.getTotalTime(),
                        isPlaying,
                        mPlayerInfo.isLoad(),
                        mPlayerInfo.getCurrentStorySpeed(),
                        mPlayerInfo.getOrderNo(),
                        mPlayerInfo.getCurrentTimingType(),
                        mPlayerInfo.getStateType(),
                        mPlayerInfo.getPrivilege(),
                        mPlayerInfo.getBufferPercent(),
                        mPlayerInfo.getIsF(),
                        mPlayerInfo.getShareTitle(),
                        mPlayerInfo.getAuthorName(),
                        mPlayerInfo.getStatus()
                );
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }

    public void totalTimeState(int totalTime) {
        // Stored first, so later info and history broadcasts carry the new total.
        mPlayerInfo.setTotalTime(totalTime);
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mCallbacks.getBroadcastItem(i).totalEvent(totalTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbacks.finishBroadcast();
    }
}
