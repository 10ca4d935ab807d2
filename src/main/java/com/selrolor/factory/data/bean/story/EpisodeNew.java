/*
 * Holds one episode row of the story detail page as plain fields with one getter and setter each,
 * and no checks.
 */
package com.selrolor.factory.data.bean.story;

/**
 * An episode row of the story detail page.
 */
public class EpisodeNew {
    private String id;
    private String name;
    /**
     * orderNum is the position number as sent; nothing here checks that rows are unique or sorted
     * by it.
     */
    private int orderNum;
    private int isBuy;
    private int isNew;
    /**
     * This playPrivilege belongs to one row, while EpisodeInfo carries one for a whole page.
     */
    private int playPrivilege;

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

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getPlayPrivilege() {
        return playPrivilege;
    }

    public void setPlayPrivilege(int playPrivilege) {
        this.playPrivilege = playPrivilege;
    }
}
