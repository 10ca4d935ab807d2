/*
 * Describes one episode available for local playback: story and episode ids and names, the story
 * image, the episode's order number, a local play path and a total count. It implements
 * Serializable, so an instance can be written and read back through Java serialization.
 */
package com.selrolor.bean;

import java.io.Serializable;

public class LocalPlayInfo implements Serializable {
    private String storyId;
    private String episodeId;
    private String storyName;
    private String episodeName;
    private String storyImg;
    /**
     * A primitive int, so it reads 0 when never set, while the String fields read null.
     */
    private int orderNo;
    private String playPath; //本地播放地址
    /**
     * Stored as a String, so any numeric use needs parsing first.
     */
    private String totalNum;

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getStoryImg() {
        return storyImg;
    }

    public void setStoryImg(String storyImg) {
        this.storyImg = storyImg;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
