/*
 * Holds one station message as six strings and three ints, each returned exactly as set. A field
 * that is absent from the reply therefore stays null or 0.
 */
package com.selrolor.factory.data.bean.user;

/**
 * A station message; relationId is the comment it is about.
 */
public class MessageNotifyData {
    private String id;
    private String content;
    /**
     * The time stays text; this class neither parses nor formats it.
     */
    private String createTime;
    private String headImgUrl;
    /**
     * operateName and headImgUrl are independent strings, and nothing here ties the picture to the
     * name.
     */
    private String operateName;
    private String relationId;
    /**
     * type, isVip and isRead are plain ints whose values the class does not restrict; an unset one
     * reads 0, and a change only happens through its setter.
     */
    private int type;
    private int isVip;
    private int isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
