/*
 * Holds one row of the play history: fields from the reply plus two client-only display flags,
 * each behind a plain getter and setter with no checks or conversion.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A played episode. showTime and removeBottomLine are set on the client to group the rows by day.
 */
public class HistoryEpisode {
    /**
     * time is text, so putting rows into days needs parsing or comparison outside this class.
     */
    private String time;
    private boolean showTime;
    /**
     * Both flags start false and depend on the rows around this one, so adding, removing or
     * reordering rows can leave them stale until they are set again.
     */
    private boolean removeBottomLine;
    private String storyId;
    private String storyName;
    private String storyImgUrl;
    private String episodeId;
    private String episodeName;
    /**
     * listenTime and duration are ints here, while Episode keeps same-named values as text, so
     * moving a value between the two needs a conversion.
     */
    private int listenTime;
    private int duration;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isRemoveBottomLine() {
        return removeBottomLine;
    }

    public void setRemoveBottomLine(boolean removeBottomLine) {
        this.removeBottomLine = removeBottomLine;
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

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public int getListenTime() {
        return listenTime;
    }

    public void setListenTime(int listenTime) {
        this.listenTime = listenTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
