/*
 * Carries one downloaded episode into the local database. When a task succeeds,
 * DownloadListAdapter fills it from the DownLoad record and takes path and fileSize from the
 * DownloadInfo. It also sets isFinish to 1 and hands the object to
 * DBController.createOrUpdateEpisodeInf.
 */
package com.selrolor.bean;

import java.io.Serializable;

/**
 * One downloaded episode, a row of table EpisodeInfLocal (column names = field names).
 */
public class EpisodeInfLocal implements Serializable {
    // episode id
    private String id;
    /**
     * The episode's title, copied from DownLoad.getTitle when it is saved.
     */
    private String name;
    private String storyId;
    /**
     * Copied from the download together with storyId and icon; saveDownloaded writes the same
     * values into the matching StoryInfLocal row.
     */
    private String storyName;
    // story cover url
    private String icon;
    // zero-based position in the story
    private int orderNo;
    // downloaded file
    private String path;
    /**
     * Taken from DownloadInfo.getSize once the download has succeeded.
     */
    private long fileSize;
    // listened position in seconds
    private int currentTime;
    // 1 once the file is fully downloaded
    private int isFinish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
