/*
 * Holds the official reply under a comment as three text fields, the replier's name, image address
 * and reply text, with plain accessors and no checks.
 */
package com.selrolor.factory.data.bean.story;

/**
 * The official reply under a comment.
 */
public class OfficialObj {
    private String userName;
    private String imgUrl;
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
