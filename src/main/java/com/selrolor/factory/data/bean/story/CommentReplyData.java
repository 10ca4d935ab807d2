package com.selrolor.factory.data.bean.story;

/**
 * A reply under a comment; answering it sends its id.
 */
public class CommentReplyData {
    private String id;
    private String userName;
    private String userNo;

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
}
