package com.selrolor.factory.presenter.player;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.episode.EpisodeInf;
import com.selrolor.factory.data.bean.player.Inf;

/**
 * The play service: an episode's detail, its play address, and the play status and error reports.
 */
public interface PlayerServiceContract {

    interface View extends BaseContract.View<Presenter> {
        void onDetailEpisodeInfoDone(int code, EpisodeInf inf);

        void onPlayerDone(int code, Inf inf);

        /**
         * The server refused the play address; errMsg says why.
         */
        void onErrorPlayer(int code, Object msg);

        void onReportPlayDone();

        void onPlayerErrorInfoDone();
    }

    interface Presenter extends BaseContract.Presenter {
        void getDetailEpisodeInfo(String episodeId);

        /**
         * whoType 1 asks for the next episode, 0 for the previous one.
         */
        void getDetailEpisodeInfoUpOrDown(String episodeId, int whoType);

        void getPlayerInfo(String episodeId);

        /**
         * prId is the play record id of the play address; currentTime the position played to.
         */
        void getReportPlayStatus(String prId, int statusType, String currentTime);

        void getPlayerErrorInfo(String username, String userNo, String playDate, String storyName,
                                String episodeName, int curTime, int totalTime, String playStatus,
                                String netStatus, float freeMem, float totalMem, String version,
                                String phoneVersion, String errorInfo);
    }
}
