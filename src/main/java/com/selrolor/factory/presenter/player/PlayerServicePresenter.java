/*
 * Feeds the play service. It loads the episode to play, either directly or as the next or previous
 * one, and asks for its play address with an audio quality chosen by network type. It also reports
 * play status and play errors. Requests go out tagged with a code, onDataLoaded parses by code,
 * and showSuccessCallback sends each result to its own view method. Server-refused replies pass
 * through showFailureErrorCallback, which adds a play-address callback before the base handling.
 */
package com.selrolor.factory.presenter.player;

import com.selrolor.common.data.DataPacket;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.episode.EpisodeDetailInfoBean;
import com.selrolor.factory.data.bean.player.PlayerBean;
import com.selrolor.factory.data.helper.NetHelper;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

/**
 * Request codes: 13 episode detail, 14 next or previous episode, 5 play address, 15 play status
 * report, 45 play error report. The service ignores errors of code 15, so a failed status report
 * never stops playback; every other error puts the player in its error state. Only the episode and
 * play address requests show loading.
 */
public class PlayerServicePresenter extends BaseParsePresenter<PlayerServiceContract.View>
        implements PlayerServiceContract.Presenter, DataPacket.Callback {

    public PlayerServicePresenter(PlayerServiceContract.View view) {
        super(view);
    }

    @Override
    public void getDetailEpisodeInfo(String episodeId) {
        start();
        StoryHelper.getPlayerEpisodeDetailInfo(13, episodeId, this);
    }

    @Override
    public void getDetailEpisodeInfoUpOrDown(String episodeId, int whoType) {
        start();
        // The next or previous episode reply uses code 14 but the same bean and view method as
        // code 13, so the view tells the two apart only by the code it receives.
        StoryHelper.getPlayerUpOrDownEpisodeDetailInfo(14, episodeId, whoType, this);
    }

    /**
     * The audio quality sent is the one set for the current network, Wi-Fi or mobile.
     */
    @Override
    public void getPlayerInfo(String episodeId) {
        start();
        UserInfo userInfo = MyApplication.getUserInfo();
        // An APN type of 1 selects the Wi-Fi quality setting, and any other result selects the
        // mobile one; the chosen value is sent as isLowAudio.
        int isLowAudio = NetWorkUtil.getAPNType(MyApplication.getContext()) == 1
                ? userInfo.getWifiVoiceQuality() : userInfo.getStreamVoiceQuality();
        NetHelper.getPlayerInfo(5, episodeId, isLowAudio, this);
    }

    @Override
    public void getReportPlayStatus(String prId, int statusType, String currentTime) {
        StoryHelper.getReportPlayStatus(15, prId, statusType, currentTime, this);
    }

    @Override
    public void getPlayerErrorInfo(String username, String userNo, String playDate, String storyName,
                                   String episodeName, int curTime, int totalTime, String playStatus,
                                   String netStatus, float freeMem, float totalMem, String version,
                                   String phoneVersion, String errorInfo) {
        // All fourteen fields are passed through unchanged and in the same order, and this report
        // calls no start().
        StoryHelper.getPlayerErrorInfo(45, username, userNo, playDate, storyName, episodeName,
                curTime, totalTime, playStatus, netStatus, freeMem, totalMem, version,
                phoneVersion, errorInfo, this);
    }

    @Override
    public void onDataLoaded(int identifier, String json) {
        if (identifier == 13 || identifier == 14) {
            parseEntity(identifier, json, EpisodeDetailInfoBean.class);
        } else if (identifier == 5) {
            parseEntity(identifier, json, PlayerBean.class);
        } else if (identifier == 15 || identifier == 45) {
            parseEntity(identifier, json, BaseBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        PlayerServiceContract.View view = getView();
        if (view == null) {
            return;
        }
        if (identifier == 13 || identifier == 14) {
            view.onDetailEpisodeInfoDone(identifier, ((EpisodeDetailInfoBean) entity).getInf());
        } else if (identifier == 5) {
            view.onPlayerDone(identifier, ((PlayerBean) entity).getInf());
        } else if (identifier == 15) {
            view.onReportPlayDone();
        } else if (identifier == 45) {
            view.onPlayerErrorInfoDone();
        }
    }

    /**
     * A refused play address also goes to onErrorPlayer before the error state.
     */
    @Override
    protected void showFailureErrorCallback(int identifier, String errMsg) {
        PlayerServiceContract.View view = getView();
        // The view check guards only the extra call. super runs for every code whether or not a
        // view is attached, so the base failure handling is never skipped.
        if (view != null && identifier == 5) {
            view.onErrorPlayer(identifier, errMsg);
        }
        super.showFailureErrorCallback(identifier, errMsg);
    }

    @Override
    protected void showLoginTimeoutCallback(int identifier, String errMsg) {
        PlayerServiceContract.View view = getView();
        if (view != null) {
            view.showLoginTimeoutError(identifier, errMsg);
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        PlayerServiceContract.View view = getView();
        if (view != null) {
            view.showError(identifier, resId);
        }
    }
}
