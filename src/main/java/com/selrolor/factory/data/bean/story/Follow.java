/*
 * Holds one followed story for a list row: fields from the reply plus showTime, a client-only
 * flag, each reached through a plain getter and setter.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A followed story. showTime is set on the client to show the date of the first row of each day.
 */
public class Follow {
    /**
     * createTime is kept as text, so grouping rows by day has to parse or compare it outside this
     * class.
     */
    private String createTime;
    /**
     * showTime starts false, so no date shows until the client sets it; it depends on the row
     * before it, so adding, removing or reordering rows changes which rows need it.
     */
    private boolean showTime;
    private String storyId;
    private String storyName;
    private String storyImgUrl;
    private String author;
    private int eNum;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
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

    public String getStoryImgUrl() {
        return storyImgUrl;
    }

    public void setStoryImgUrl(String storyImgUrl) {
        this.storyImgUrl = storyImgUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getENum() {
        return eNum;
    }

    public void setENum(int eNum) {
        this.eNum = eNum;
    }
}
