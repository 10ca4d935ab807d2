/*
 * Holds the user's last played episode of a story: its id, name and order number.
 */
package com.selrolor.factory.data.bean.story;

/**
 * The user's last played episode of a story.
 */
public class StoryPlayRecord {
    private String eId;
    private String eName;
    private int orderNum;

    /**
     * geteId and seteId keep the lowercase e, which under JavaBeans naming maps to the property
     * eId.
     */
    public String geteId() {
        return eId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
