/*
 * Holds one comment as shown in lists: the writer's nickname, picture, user number and isVip and
 * isW flags, the text and time, the episode title it refers to, its commentCount, its vote state
 * and an OfficialObj. CommentInf pages carry these, and CommentDetailInf extends this class with
 * the story's data. Every field is read and written through plain getters and setters with no
 * checks.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A comment. showNum is the net number of likes; status is the user's own vote (0 liked, 1
 * disliked, 3 none), both updated locally after a vote.
 */
public class Comment {
    private String id;
    private String nickName;
    private String imgUrl;
    private String content;
    private String episodeTitle;
    private String time;
    private String userNo;
    private int isVip;
    private int isW;
    private int commentCount;
    /**
     * As a net count it can drop below zero; for example, 1 like and 3 dislikes give -2, which the
     * int keeps.
     */
    private int showNum;
    /**
     * When never set this defaults to 0, which the class comment reads as liked, so a comment
     * built without setStatus looks liked rather than unvoted (3).
     */
    private int status;
    /**
     * Null until set; read it with a null check.
     */
    private OfficialObj officialObj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsW() {
        return isW;
    }

    public void setIsW(int isW) {
        this.isW = isW;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public OfficialObj getOfficialObj() {
        return officialObj;
    }

    public void setOfficialObj(OfficialObj officialObj) {
        this.officialObj = officialObj;
    }
}
