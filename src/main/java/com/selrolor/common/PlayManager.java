/*
 * Client-side front for StoryService. Each static method builds an Intent carrying one action and
 * its extras and sends it through startPlayService. The singleton instance also binds to the
 * service over IRemoteService, registers mCallback, and turns each callback into an EventBus event
 * posted on the default bus. Two flags track the binding: isBindRequested covers the time from
 * bindService to unbindService, and isBindService covers the time the connection is live. A death
 * recipient rebinds if the service's binder dies.
 */
package com.selrolor.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.selrolor.App;
import com.selrolor.IRemoteService;
import com.selrolor.IRemoteServiceCallback;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.event.BufferPercentEvent;
import com.selrolor.event.CountDownEvent;
import com.selrolor.event.ErrorEvent;
import com.selrolor.event.ExitEvent;
import com.selrolor.event.LoadEvent;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayEvent;
import com.selrolor.event.PlayFinishEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TimingEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.event.WebLoadEvent;
import com.selrolor.service.StoryService;

import org.greenrobot.eventbus.EventBus;

public class PlayManager {

    /**
     * Created eagerly. destroyInstance sets it to null, and getInstance returns null after that.
     */
    private static PlayManager mPlayManager = new PlayManager();

    /**
     * Set in onServiceConnected and cleared on disconnect, on binder death and by both unbind
     * methods.
     */
    private boolean isBindService = false;

    /**
     * Both unbind methods check this flag, so unbindService runs only after bindPlayService and at
     * most once per bind.
     */
    private boolean isBindRequested = false;

    public static PlayManager getInstance() {
        return mPlayManager;
    }


    private PlayManager() {
    }

    public boolean isBindService() {
        return isBindService;
    }

    /**
     * Same as the three-argument overload, except it also sends IS_END_STATUS. The shorter
     * overload leaves that extra out entirely.
     */
    public static void playRequest(Context context, String episodeId, int playerTime, boolean isEnd) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_PLAYER_REQUEST);
        intent.putExtra(Constants.PLAY_EPISODE_ID, episodeId);
        intent.putExtra(Constants.CURRENT_PLAYER_TIME, playerTime);
        intent.putExtra(Constants.IS_END_STATUS, isEnd);
        startPlayService(context, intent);
    }

    public static void playRequest(Context context, String episodeId, int playerTime) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_PLAYER_REQUEST);
        intent.putExtra(Constants.PLAY_EPISODE_ID, episodeId);
        intent.putExtra(Constants.CURRENT_PLAYER_TIME, playerTime);
        startPlayService(context, intent);
    }

    /**
     * Sends only the action, with no extras.
     */
    public static void getPlayerHistory(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_GET_PLAYER_HISTORY);
        startPlayService(context, intent);
    }

    /**
     * Uses ACTION_LOCAL_FILE_REQUEST but the same extras as playRequest.
     */
    public static void playLocalFile(Context context, String episodeId, int playerTime) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_LOCAL_FILE_REQUEST);
        intent.putExtra(Constants.PLAY_EPISODE_ID, episodeId);
        intent.putExtra(Constants.CURRENT_PLAYER_TIME, playerTime);
        startPlayService(context, intent);
    }

    public static void userExitLogin(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_USER_EXIT_LOGIN);
        startPlayService(context, intent);
    }

    public static void play(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_PLAY);
        startPlayService(context, intent);
    }

    public static void pause(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_PAUSE);
        startPlayService(context, intent);
    }

    public static void previousEpisode(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_PREVIOUS_EPISODE);
        startPlayService(context, intent);
    }

    public static void nextEpisode(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_NEXT_EPISODE);
        startPlayService(context, intent);
    }

    public static void seek(Context context, int progress) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_SEEK);
        intent.putExtra(Constants.PLAY_POSITION, progress);
        startPlayService(context, intent);
    }

    /**
     * Sends no position. seek carries the position as PLAY_POSITION.
     */
    public static void seekStart(Context context) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_SEEK_START);
        startPlayService(context, intent);
    }


    public static void setSpeed(Context context, float speed) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_SPEED);
        intent.putExtra(Constants.PLAY_SPEED, speed);
        startPlayService(context, intent);
    }

    public static void setTiming(Context context, int timing) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_TIMING);
        intent.putExtra(Constants.PLAY_TIMING, timing);
        startPlayService(context, intent);
    }

    public static void setFollowStatus(Context context, int status) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_STATUS);
        intent.putExtra(Constants.FOLLOW_STATUS, status);
        startPlayService(context, intent);
    }

    /**
     * Every static command goes through here, so each one is a start request and not a bound call.
     * On Android O and above, startForegroundService is used so the start is allowed from the
     * background; the platform then expects the service to call startForeground soon, or it stops
     * the service.
     */
    private static void startPlayService(Context context, Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sends the isShow flag as BACK_GROUND_STATUS with ACTION_BACK_GROUND.
     */
    public static void noticeSate(Context context, boolean isShow) {
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction(Constants.ACTION_BACK_GROUND);
        intent.putExtra(Constants.BACK_GROUND_STATUS, isShow);
        startPlayService(context, intent);
    }


    /**
     * Starts the service before binding it, so it keeps running after unbind until it is stopped.
     * BIND_WAIVE_PRIORITY keeps the binding from raising the service process's priority. The
     * Intent's action is the IRemoteService class name.
     */
    public void bindPlayService() {

        Context mContext = App.getContext();

        if (mContext == null) {
            return;
        }

        Intent intent = new Intent(mContext, StoryService.class);
        intent.setAction(IRemoteService.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
        mContext.bindService(intent, mConnection, Context.BIND_WAIVE_PRIORITY);
        isBindRequested = true;
    }


    /**
     * Uses a plain startService with no action, even on Android O and above.
     */
    public void startService() {

        Context mContext = App.getContext();

        if (mContext == null) {
            return;
        }

        Intent intent = new Intent(mContext, StoryService.class);
        mContext.startService(intent);
    }

    /**
     * Unbinds but leaves the started service running. The bind flag is cleared so a second call
     * skips unbindService instead of unbinding an unregistered connection.
     */
    public void unBind() {
        Context mContext = App.getContext();

        if (mContext == null) {
            return;
        }

        if (isBindRequested) {
            mContext.unbindService(mConnection);
            isBindRequested = false;
        }
        mService = null;
        isBindService = false;
    }

    /**
     * Does what unBind does, then also stops the service.
     */
    public void unBindService() {
        Context mContext = App.getContext();

        if (mContext == null) {
            return;
        }

        if (isBindRequested) {
            mContext.unbindService(mConnection);
            isBindRequested = false;
        }
        mService = null;
        isBindService = false;

        Intent intent = new Intent(mContext, StoryService.class);
        mContext.stopService(intent);
    }


    /**
     * Only stops the service. mService and both binding flags are left unchanged.
     */
    public void stopService() {
        Context mContext = App.getContext();

        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, StoryService.class);
        mContext.stopService(intent);
    }


    /**
     * AIDL proxy. It is null while unbound and is set in onServiceConnected.
     */
    private IRemoteService mService = null;

    /**
     * Returns early when mService is already null, so a death notice after an unbind does nothing.
     * Otherwise it unlinks itself, clears the proxy and the live flag, and calls bindPlayService
     * again.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (mService == null) {
                return;
            }
            LogUtil.d("PlayManager:", "binderDied");
            mService.asBinder().unlinkToDeath(this, 0);
            mService = null;
            isBindService = false;

            bindPlayService();

        }
    };

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IRemoteService.Stub.asInterface(service);
            LogUtil.d("PlayManager:", "onServiceConnected:" + name);
            isBindService = true;
            try {
                mService.registerCallback(mCallback);

                service.linkToDeath(deathRecipient, 0);

            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d("PlayManager:", "onServiceDisconnected:" + name);
            isBindService = false;
        }
    };


    /**
     * Binder stub that the service calls. Incoming AIDL calls run on binder threads, so these
     * events are posted from a thread other than the main one, and subscribers choose their own
     * thread mode. Each method wraps its arguments into one event type and posts it.
     */
    private IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {

        // The mapping is by argument position: id goes to setEnergyNum, sprice to
        // setStoryEnergyNum, price to setStoryPrice and eprice to setEpisodePrice. The argument
        // order must match the order in which the service passes them.
        @Override
        public void playInfoEvent(int id, int sprice, int sellType, int price, int eprice, String eName, String sName, String sId, String eId, int tNum, String CSImg, int totalTime, float currentStorySpeed, int orderNo, int type, int currentTimingType, int privilege, int isF, String shareTitle, String authorName, int status) throws RemoteException {
            PlayerInfoEvent event = new PlayerInfoEvent();
            event.setEnergyNum(id);
            event.setStoryEnergyNum(sprice);
            event.setSellType(sellType);
            event.setEpisodePrice(eprice);
            event.setStoryPrice(price);
            event.setEpisodeName(eName);
            event.setStoryName(sName);
            event.setStoryId(sId);
            event.setEpisodeId(eId);
            event.settNum(tNum);
            event.setCurrentStoryImg(CSImg);
            event.setTotalTime(totalTime);
            event.setCurrentStorySpeed(currentStorySpeed);
            event.setOrderNo(orderNo);
            event.setType(type);
            event.setCurrentTimingType(currentTimingType);
            event.setPrivilege(privilege);
            event.setIsF(isF);
            event.setShareTitle(shareTitle);
            event.setAuthorName(authorName);
            event.setStatus(status);
            EventBus.getDefault().post(event);
        }

        // Like playInfoEvent, but also carries the current position, the playing and loading
        // flags, the state type and the buffer percent.
        @Override
        public void playHistoryInfoEvent(String eName, String sName, String sId, String eId, int tNum, String CSImg, int currentTime, int totalTime, boolean isPlay, boolean isLoad, float currentStorySpeed, int orderNo, int currentTimingType, int stateType, int privilege, int bufferPercent, int isF, String shareTitle, String authorName, int status) throws RemoteException {
            LogUtil.d("history:", "sName:" + sName);
            PlayerHistoryInfoEvent event = new PlayerHistoryInfoEvent();
            event.setEpisodeName(eName);
            event.setStoryName(sName);
            event.setStoryId(sId);
            event.setEpisodeId(eId);
            event.settNum(tNum);
            event.setCurrentStoryImg(CSImg);
            event.setCurrentTime(currentTime);
            event.setTotalTime(totalTime);
            event.setPlaying(isPlay);
            event.setLoad(isLoad);
            event.setCurrentStorySpeed(currentStorySpeed);
            event.setOrderNo(orderNo);
            event.setCurrentTimingType(currentTimingType);
            event.setStateType(stateType);
            event.setPrivilege(privilege);
            event.setBufferPercent(bufferPercent);
            event.setIsF(isF);
            event.setShareTitle(shareTitle);
            event.setAuthorName(authorName);
            event.setStatus(status);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onWebLoadEvent(int type, boolean isPlay, int totalTime) throws RemoteException {
            EventBus.getDefault().post(new WebLoadEvent(type, isPlay, totalTime));
        }

        @Override
        public void onErrorEvent(boolean isError) throws RemoteException {
            EventBus.getDefault().post(new ErrorEvent(isError));
        }

        @Override
        public void onBufferPercent(int bufferPercent) throws RemoteException {
            EventBus.getDefault().post(new BufferPercentEvent(bufferPercent));
        }

        @Override
        public void onPlayFinish(boolean isPlay) throws RemoteException {
            EventBus.getDefault().post(new PlayFinishEvent(isPlay));
        }


        @Override
        public void onExitEvent(boolean isPlay) throws RemoteException {
            EventBus.getDefault().post(new ExitEvent(isPlay));
        }


        @Override
        public void onTimingEvent(boolean isPlay) throws RemoteException {
            EventBus.getDefault().post(new TimingEvent(isPlay));
        }

        @Override
        public void onPlayerSateEvent(int stateType) throws RemoteException {
            EventBus.getDefault().post(new PlayStateEvent(stateType));

        }


        @Override
        public void messageEvent(int type) throws RemoteException {
            EventBus.getDefault().post(new MessageEvent(type));
        }

        @Override
        public void totalEvent(int totalTime) throws RemoteException {
            EventBus.getDefault().post(new TotalTimeEvent(totalTime));
        }

        @Override
        public void onLoadEvent(boolean isPlay) throws RemoteException {
            EventBus.getDefault().post(new LoadEvent(isPlay));
        }

        @Override
        public void playEvent(boolean isPlay) throws RemoteException {
            EventBus.getDefault().post(new PlayEvent(isPlay));
        }

        @Override
        public void onCountDown(int seconds) throws RemoteException {
            EventBus.getDefault().post(new CountDownEvent(seconds));
        }
    };

    /**
     * Unbinds, stops the service and clears the static instance. A second call does nothing
     * because the instance is null by then.
     */
    public static void destroyInstance() {
        if (mPlayManager != null) {
            mPlayManager.release();
        }
    }

    private void release() {
        unBindService();
        mPlayManager = null;
    }
}
