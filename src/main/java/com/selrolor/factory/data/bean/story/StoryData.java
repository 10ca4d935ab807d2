/*
 * Holds the story card shown above a comment as five text fields with plain accessors that store
 * and return each value unchanged.
 */
package com.selrolor.factory.data.bean.story;

/**
 * The story card shown above a comment.
 */
public class StoryData {
    private String id;
    private String name;
    private String imgUrl;
    private String author;
    /**
     * anchorNames is a single string, not a list, so any split into separate names happens outside
     * this class.
     */
    private String anchorNames;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAnchorNames() {
        return anchorNames;
    }

    public void setAnchorNames(String anchorNames) {
        this.anchorNames = anchorNames;
    }
}
