/*
 * Records the playback history of one story: the story and first episode ids and names, the cover
 * image, a player state code, whether a cached local file exists, and the current and total play
 * times. It is a plain mutable holder with no checks. Unlike LocalPlayInfo, it does not implement
 * Serializable.
 */
package com.selrolor.bean;

public class PlayHistoryInfo {

    //故事 ID
    private String playStoryId;
    //故事第一集 ID
    private String playEpisodeId;
    //故事名称
    private String playStoryName;
    //故事第一集名称
    private String playEpisodeName;
    //故事图片
    private String playShowImg;
    /**
     * 当前播放器状态类型
     */
    private int currentStateType;
    //文件缓存状态
    private boolean localFileState;
    //当前播放到的时长
    private int playCurrentTime;
    //总时长
    private int totalTime;

    public String getPlayShowImg() {
        return playShowImg;
    }

    public void setPlayShowImg(String playShowImg) {
        this.playShowImg = playShowImg;
    }

    public String getPlayEpisodeId() {
        return playEpisodeId;
    }

    public void setPlayEpisodeId(String playEpisodeId) {
        this.playEpisodeId = playEpisodeId;
    }

    public String getPlayStoryId() {
        return playStoryId;
    }

    public void setPlayStoryId(String playStoryId) {
        this.playStoryId = playStoryId;
    }

    public String getPlayStoryName() {
        return playStoryName;
    }

    public void setPlayStoryName(String playStoryName) {
        this.playStoryName = playStoryName;
    }

    public String getPlayEpisodeName() {
        return playEpisodeName;
    }

    public void setPlayEpisodeName(String playEpisodeName) {
        this.playEpisodeName = playEpisodeName;
    }

    /**
     * playCurrentTime and totalTime are ints that both start at 0, so any progress ratio built
     * from them has to handle a totalTime of 0.
     */
    public int getPlayCurrentTime() {
        return playCurrentTime;
    }

    public void setPlayCurrentTime(int playCurrentTime) {
        this.playCurrentTime = playCurrentTime;
    }

    /**
     * Reads false both when no cached file exists and when the flag was never set.
     */
    public boolean isLocalFileState() {
        return localFileState;
    }

    public void setLocalFileState(boolean localFileState) {
        this.localFileState = localFileState;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * The state code is stored as a plain int; the set of valid values comes from the player code
     * that sets it.
     */
    public int getCurrentStateType() {
        return currentStateType;
    }

    public void setCurrentStateType(int currentStateType) {
        this.currentStateType = currentStateType;
    }
}
