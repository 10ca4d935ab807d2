/*
 * Holds one story row of a classify page as plain fields with one getter and setter each; nothing
 * is checked or converted.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A story row of a classify page.
 */
public class StoryInf {
    private String storyId;
    private String storyName;
    private String storyImgUrl;
    private String content;
    /**
     * status, isV and pr are ints passed through as set; this class gives none of their values a
     * meaning.
     */
    private int status;
    private int isV;
    private int pr;
    private int eNum;
    /**
     * pNum is a long here but an int in Episode, so copying this value into that field needs a
     * cast that cuts off large values.
     */
    private long pNum;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getENum() {
        return eNum;
    }

    public void setENum(int eNum) {
        this.eNum = eNum;
    }

    public long getPNum() {
        return pNum;
    }

    public void setPNum(long pNum) {
        this.pNum = pNum;
    }
}
