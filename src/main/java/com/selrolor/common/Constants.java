/*
 * Shared string keys for the playback service: action names that PlayManager sets on the Intents
 * it sends to StoryService, the extra keys carrying each command's arguments, and a few other
 * keys, plus one mutable SDK handle. Each key's value equals its constant's name except
 * HISTORY_RECORD_TABLE. Renaming a value here changes what every reader of that Intent or key has
 * to match.
 */
package com.selrolor.common;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {

    public static final String DOWN_LOAD_DETAIL_TYPE = "DOWN_LOAD_DETAIL_TYPE";

    public static final String DOWN_LOAD_DETAIL_KEY = "DOWN_LOAD_DETAIL_KEY";

    /**
     * Carried as an int extra by PlayManager.setFollowStatus together with ACTION_STATUS.
     */
    public static final String FOLLOW_STATUS = "FOLLOW_STATUS";

    public static final String IS_ERROR_STATUS = "IS_ERROR_STATUS";

    public static final String KEEP_SAME_STATUS = "KEEP_SAME_STATUS";


    /**
     * Action names. PlayManager puts one of the player actions as the Intent action on each
     * command it sends to StoryService, and the service tells commands apart by this string.
     */
    public static final String ACTION_PLAYER_REQUEST = "ACTION_PLAYER_REQUEST";

    public static final String ACTION_LOCAL_FILE_REQUEST = "ACTION_LOCAL_FILE_REQUEST";

    public static final String ACTION_PLAY = "ACTION_PLAY";

    public static final String ACTION_PAUSE = "ACTION_PAUSE";

    public static final String ACTION_PREVIOUS_EPISODE = "ACTION_PREVIOUS_EPISODE";

    public static final String ACTION_NEXT_EPISODE = "ACTION_NEXT_EPISODE";

    public static final String ACTION_SEEK_START = "ACTION_SEEK_START";

    public static final String ACTION_SEEK = "ACTION_SEEK";

    public static final String ACTION_SPEED = "ACTION_SPEED";

    public static final String ACTION_TIMING = "ACTION_TIMING";

    public static final String ACTION_CANCEL = "ACTION_CANCEL";

    public static final String ACTION_PLAY_OR_PAUSE = "ACTION_PLAY_OR_PAUSE";

    public static final String ACTION_STATUS = "ACTION_STATUS";

    public static final String ACTION_BACK_GROUND = "ACTION_BACK_GROUND";

    public static final String ACTION_DOWN_BEAN = "ACTION_DOWN_BEAN";

    public static final String ACTION_DOWN_LIST = "ACTION_DOWN_LIST";

    public static final String ACTION_GET_PLAYER_HISTORY = "ACTION_GET_PLAYER_HISTORY";

    public static final String ACTION_DOWNLOAD = "ACTION_DOWNLOAD";

    public static final String ACTION_DOWNLOAD_PAUSE = "ACTION_DOWNLOAD_PAUSE";

    public static final String ACTION_DOWNLOAD_CONTINUE = "ACTION_DOWNLOAD_CONTINUE";

    public static final String ACTION_USER_EXIT_LOGIN = "ACTION_USER_EXIT_LOGIN";

    /**
     * Extra keys, typed as PlayManager writes them: PLAY_EPISODE_ID is a String;
     * CURRENT_PLAYER_TIME, PLAY_POSITION and PLAY_TIMING are ints; PLAY_SPEED is a float;
     * IS_END_STATUS and BACK_GROUND_STATUS are booleans. A reader must use the getter of the same
     * type.
     */
    public static final String PLAY_EPISODE_ID = "PLAY_EPISODE_ID";

    public static final String PLAY_LOCAL_PATH = "PLAY_LOCAL_PATH";

    public static final String IS_LOCAL_FILE_STATE = "IS_LOCAL_FILE_STATE";

    public static final String PLAY_POSITION = "PLAY_POSITION";

    public static final String PLAY_SPEED = "PLAY_SPEED";

    public static final String PLAY_TIMING = "PLAY_TIMING";

    public static final String EXTRA_DOWN_DATA = "EXTRA_DOWN_DATA";

    public static final String CURRENT_PLAYER_TIME = "CURRENT_PLAYER_TIME";

    public static final String CURRENT_TOTAL_TIME = "CURRENT_TOTAL_TIME";

    public static final String CURRENT_EPISODE_ID = "CURRENT_EPISODE_ID";

    public static final String CURRENT_PLAY_SHOW_IMG = "CURRENT_PLAY_SHOW_IMG";

    public static final String IS_END_STATUS = "IS_END_STATUS";

    public static final String CURRENT_STATE_TYPE = "CURRENT_STATE_TYPE";

    public static final String CURRENT_NOW_TIME = "CURRENT_NOW_TIME";

    public static final String BACK_GROUND_STATUS = "BACK_GROUND_STATUS";

    public static final String DOWNLOAD_INFO = "DOWNLOAD_INFO";

    /**
     * The only value here in lowercase and different from its constant's name.
     */
    public static final String HISTORY_RECORD_TABLE = "history_record";

    public static final String AGREE_KEY = "AGREE_KEY";

    public static final String CONTRACT_INFO = "CONTRACT_INFO";

    public static final String CONTRACT_INFO_VALUE = "CONTRACT_INFO_VALUE";


    /**
     * Non-final static shared across the app. It starts as null and stays null until some code
     * assigns it.
     */
    public static IWXAPI wx_api;
}
