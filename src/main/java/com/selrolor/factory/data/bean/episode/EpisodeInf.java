/*
 * A plain data holder for one episode: identity strings, many int counters and flags, price and
 * energy amounts, share and group fields, a nested Rs, a list of RArr and a list of strings. Each
 * setter stores its argument unchanged, with no range, null or consistency check, and each getter
 * returns the stored value or reference. Int fields that are never set read 0 and object fields
 * read null, so a 0 flag cannot be told apart from a value that was never filled.
 */
package com.selrolor.factory.data.bean.episode;

import java.util.List;

public class EpisodeInf {
    private String anchor;

    private String author;

    /**
     * status is a bare int with no enum or check, so any int, including negatives, can be stored.
     */
    private int status;

    private String id;

    private int isBuy;

    private String shareTaskId;

    /**
     * Unlike the RArr entries in rArr, this single Rs keeps pNum as a long and has an extra st
     * field.
     */
    private Rs rs;

    private int pNum;

    private String pImg;

    private int tNum;

    private int isCol;

    private int privilege;

    private int isDiscount;

    private int sellType;

    private String shareImg;

    /**
     * storyPrice, episodePrice, energyNum and storyEnergyNum are all ints, so these amounts hold
     * no fractional part and share the int range.
     */
    private int storyPrice;

    private String groupPassword;

    private int colNum;

    private int isBuyOne;

    private int isF;

    /**
     * Holds a list of plain strings, separate from rArr, which holds RArr objects.
     */
    private List<String> arr;

    private int isBlacklist;

    private int orderNo;

    private String sImg;

    private String sName;

    private String stId;

    private int isVip;

    private String sId;

    private int fNum;

    private String shareTitle;

    private String name;

    private int online;

    private String groupJumpLink;

    private int comNum;

    /**
     * rArr is a list of RArr entries, each with an id, name, image URL, short info and two int
     * counts.
     */
    private List<RArr> rArr;

    private int isGroup;

    private int storyPrivilege;

    private int energyNum;

    private int episodePrice;

    private int storyEnergyNum;

    private String storyTypes;

    /**
     * The energy and episode-price accessors are grouped first; the remaining accessors follow the
     * field declaration order from anchor onward.
     */
    public int getEnergyNum() {
        return energyNum;
    }

    public void setEnergyNum(int energyNum) {
        this.energyNum = energyNum;
    }

    public int getStoryEnergyNum() {
        return storyEnergyNum;
    }

    public void setStoryEnergyNum(int storyEnergyNum) {
        this.storyEnergyNum = storyEnergyNum;
    }

    public int getEpisodePrice() {
        return episodePrice;
    }

    public void setEpisodePrice(int episodePrice) {
        this.episodePrice = episodePrice;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getAnchor() {
        return this.anchor;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * isBuy and the other is-prefixed fields are ints, not booleans, so getIsBuy returns an int
     * and the JavaBeans property is named isBuy.
     */
    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsBuy() {
        return this.isBuy;
    }

    public void setShareTaskId(String shareTaskId) {
        this.shareTaskId = shareTaskId;
    }

    public String getShareTaskId() {
        return this.shareTaskId;
    }

    public void setRs(Rs rs) {
        this.rs = rs;
    }

    public Rs getRs() {
        return this.rs;
    }

    /**
     * Accessors for fields such as pNum capitalise both leading letters, so the JavaBeans
     * Introspector names this property PNum. Mapping that reads fields directly sees pNum.
     */
    public void setPNum(int pNum) {
        this.pNum = pNum;
    }

    public int getPNum() {
        return this.pNum;
    }

    public void setPImg(String pImg) {
        this.pImg = pImg;
    }

    public String getPImg() {
        return this.pImg;
    }

    public void setTNum(int tNum) {
        this.tNum = tNum;
    }

    public int getTNum() {
        return this.tNum;
    }

    public void setIsCol(int isCol) {
        this.isCol = isCol;
    }

    public int getIsCol() {
        return this.isCol;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public int getPrivilege() {
        return this.privilege;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public int getIsDiscount() {
        return this.isDiscount;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public int getSellType() {
        return this.sellType;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareImg() {
        return this.shareImg;
    }

    public void setStoryPrice(int storyPrice) {
        this.storyPrice = storyPrice;
    }

    public int getStoryPrice() {
        return this.storyPrice;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public String getGroupPassword() {
        return this.groupPassword;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public int getColNum() {
        return this.colNum;
    }

    public void setIsBuyOne(int isBuyOne) {
        this.isBuyOne = isBuyOne;
    }

    public int getIsBuyOne() {
        return this.isBuyOne;
    }

    public void setIsF(int isF) {
        this.isF = isF;
    }

    public int getIsF() {
        return this.isF;
    }

    /**
     * The list is assigned by reference, so later changes the caller makes to it are visible
     * through getArr, and the reverse.
     */
    public void setArr(List<String> arr) {
        this.arr = arr;
    }

    public List<String> getArr() {
        return this.arr;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public int getIsBlacklist() {
        return this.isBlacklist;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderNo() {
        return this.orderNo;
    }

    public void setSImg(String sImg) {
        this.sImg = sImg;
    }

    public String getSImg() {
        return this.sImg;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSName() {
        return this.sName;
    }

    public void setStId(String stId) {
        this.stId = stId;
    }

    public String getStId() {
        return this.stId;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getSId() {
        return this.sId;
    }

    public void setFNum(int fNum) {
        this.fNum = fNum;
    }

    public int getFNum() {
        return this.fNum;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOnline() {
        return this.online;
    }

    public void setGroupJumpLink(String groupJumpLink) {
        this.groupJumpLink = groupJumpLink;
    }

    public String getGroupJumpLink() {
        return this.groupJumpLink;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public int getComNum() {
        return this.comNum;
    }

    /**
     * Stores the caller's list itself; an empty list and null are both accepted and stay distinct.
     */
    public void setRArr(List<RArr> rArr) {
        this.rArr = rArr;
    }

    public List<RArr> getRArr() {
        return this.rArr;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getIsGroup() {
        return this.isGroup;
    }

    public void setStoryPrivilege(int storyPrivilege) {
        this.storyPrivilege = storyPrivilege;
    }

    public int getStoryPrivilege() {
        return this.storyPrivilege;
    }

    /**
     * storyTypes is held as a single String, not a list like arr.
     */
    public void setStoryTypes(String storyTypes) {
        this.storyTypes = storyTypes;
    }

    public String getStoryTypes() {
        return this.storyTypes;
    }

}
