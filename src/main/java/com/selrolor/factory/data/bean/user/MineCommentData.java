/*
 * Holds one of the user's comments as six strings and an int count, each returned exactly as set.
 */
package com.selrolor.factory.data.bean.user;

/**
 * One of the user's comments.
 */
public class MineCommentData {
    private String id;
    private String name;
    private String imgUrl;
    private String author;
    private String content;
    /**
     * The time is stored as text and never parsed, unlike the int count below.
     */
    private String time;
    /**
     * commentCount is an int, so an unset count reads 0 rather than null. Nothing here recomputes
     * it.
     */
    private int commentCount;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
