/*
 * Holds one topic as five text fields behind plain accessors that store and return each value
 * unchanged.
 */
package com.selrolor.factory.data.bean.topic;

/**
 * A topic; the counts are shown as they come.
 */
public class TopicData {
    private String id;
    private String imgUrl;
    private String name;
    /**
     * storyCount and viewCount are text, so sorting or adding them needs parsing first, and a
     * non-numeric value would make that parse fail.
     */
    private String storyCount;
    private String viewCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoryCount() {
        return storyCount;
    }

    public void setStoryCount(String storyCount) {
        this.storyCount = storyCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
