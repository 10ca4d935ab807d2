/*
 * Holds the string keys that name the fields of an episode download: episode id, order number,
 * episode name, save path, current time, row id and story id.
 */
package com.selrolor.holder;

public class EpisodeDownloadModel {
    public static final String EPISODE_ID= "episodeId";
    public static final String ORDER_NUM= "orderNum";
    public static final String EPISODE_NAME= "episodeName";
    public static final String PLAYER_PATH= "savePath";
    public static final String CURRENT_TIME= "currentTime";
    public static final String ID= "id";
    public static final String STORY_ID = "storyId";
}
