/*
 * Holds one user in the list of those who liked a comment: display name, user number, picture
 * address and an isVip flag. CommentPraiseInf pages list these; every field is stored as given,
 * without checks.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A user who liked a comment.
 */
public class CommentPraiseData {
    private String userName;
    private String userNo;
    private String imgUrl;
    private int isVip;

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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
