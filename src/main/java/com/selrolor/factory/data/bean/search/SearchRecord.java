/*
 * One search result row, used by both the story search and the episode search, so a single row
 * type carries story fields and episode fields together. Every private field goes through a getter
 * and setter with no checks; the two end flags are public and written directly.
 */
package com.selrolor.factory.data.bean.search;

/**
 * A search result, a story or an episode (layoutType 0 or 1, set on the client). duration is in
 * seconds. isFirstItem and isLastItem mark the ends of the list for the adapter; they are set on
 * the client and never read from the JSON.
 */
public class SearchRecord {
    /**
     * Public so the adapter can set them in place while walking the list; both default to false
     * until it does.
     */
    public transient boolean isFirstItem;
    public transient boolean isLastItem;
    private String name;
    private String imgUrl;
    private String labels;
    private String anchorNames;
    private String authors;
    private int isV;
    private int status;
    /**
     * episodeNum is an int count, while playNum is a long, so play counts above the int limit of
     * 2,147,483,647 still fit.
     */
    private int episodeNum;
    /**
     * For example, a value of 125 means 2 minutes 5 seconds.
     */
    private int duration;
    private long playNum;
    /**
     * Defaults to 0 when never set, which the class comment gives as the story layout, so an
     * episode row must have this set to 1 explicitly.
     */
    private int layoutType;
    private String storyId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getAnchorNames() {
        return anchorNames;
    }

    public void setAnchorNames(String anchorNames) {
        this.anchorNames = anchorNames;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getPlayNum() {
        return playNum;
    }

    public void setPlayNum(long playNum) {
        this.playNum = playNum;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }
}
