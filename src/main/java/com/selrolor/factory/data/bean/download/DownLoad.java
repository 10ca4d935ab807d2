package com.selrolor.factory.data.bean.download;

import java.io.Serializable;

/**
 * One downloadable episode of DownloadInf.arr. The story fields are copied in from DownloadInf on
 * the client.
 */
public class DownLoad implements Serializable {
    private String id;
    private String url;
    private String title;
    private String storyId;
    private String storyName;
    private String storyIcon;
    /**
     * The episode's zero-based number in its story, set on the client from the range asked.
     */
    private int orderNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getStoryIcon() {
        return storyIcon;
    }

    public void setStoryIcon(String storyIcon) {
        this.storyIcon = storyIcon;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
