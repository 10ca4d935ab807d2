/*
 * Holds one purchased story as shown in the purchase list: its id, name and picture address, plus
 * the purchase time. BuyRecordInf carries lists of these.
 */
package com.selrolor.factory.data.bean.story;

/**
 * One purchase record.
 */
public class BuyRecord {
    private String storyId;
    private String storyName;
    private String storyImgUrl;
    /**
     * Kept as the text sent, so no date parsing or time zone handling happens here.
     */
    private String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
