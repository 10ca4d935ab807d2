/*
 * Holds one reply under a comment: who wrote it (name, user number, picture, isVip), its text and
 * time, the name of the user it answers, and its own showNum and status, which carry the same
 * names as the vote fields on Comment. Every field is read and written through plain getters and
 * setters with no checks or copies.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A reply under a comment; answering it sends its id.
 */
public class CommentReplyData {
    private String id;
    private String userName;
    private String userNo;
    private String imgUrl;
    private String content;
    private String time;
    private String replyUserName;
    private int isVip;
    /**
     * Both default to 0 when never set and are stored without any range check.
     */
    private int showNum;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
