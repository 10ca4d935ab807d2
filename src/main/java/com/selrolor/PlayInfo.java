/*
 * Resets the saved current-play record in the SP_PLAYER_RECORD_STATUS preferences and in the
 * in-memory user info, so that both show no episode.
 */
package com.selrolor;

import android.content.Context;

import com.selrolor.common.tools.preference.PreferencesProviderUtils;

/**
 * 清除播放信息
 */

public class PlayInfo {

    public  void clearPlayInfo(Context context){
        // String entries are reset to empty and int entries to 0. MainActivity.onExitLoginEvent
        // calls this before restarting.
        PreferencesProviderUtils.putString(context,"SP_PLAYER_RECORD_STATUS","CURRENT_PLAY_SHOW_IMG","");
        PreferencesProviderUtils.putString(context,"SP_PLAYER_RECORD_STATUS","CURRENT_EPISODE_ID","");
        PreferencesProviderUtils.putInt(context,"SP_PLAYER_RECORD_STATUS","CURRENT_TOTAL_TIME",0);
        PreferencesProviderUtils.putInt(context,"SP_PLAYER_RECORD_STATUS","CURRENT_NOW_TIME",0);
        PreferencesProviderUtils.putInt(context,"SP_PLAYER_RECORD_STATUS","CURRENT_STATE_TYPE",0);

        //内存数据

        App.getUserInfo().setPlayCurrentTime(0);
        // The in-memory copy is reset too: times zeroed, names, image and ids emptied, and local
        // file state set to false.
        App.getUserInfo().setPlayTotalTime(0);
        App.getUserInfo().setPlayEpisodeName("");
        App.getUserInfo().setPlayStoryName("");
        App.getUserInfo().setPlayShowImg("");
        App.getUserInfo().setLocalFileState(false);
        App.getUserInfo().setPlayEpisodeId("");
        App.getUserInfo().setPlayStoryId("");

    }

}
