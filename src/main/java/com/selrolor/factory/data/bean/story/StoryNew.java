/*
 * Holds the story block of the detail page as plain fields whose accessors store or return each
 * value unchanged. StoryNewInf carries one instance beside the episode, author and comment lists,
 * so story-wide values come from here and per-episode ones from EpisodeNew.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The story block of the story detail page. Prices are in tickets; limitFreeTime and serviceTime
 * are the end of a limited free period and the server's clock.
 */
public class StoryNew {
    private String name;
    private String imgUrl;
    /**
     * shareImg and shareTitle are kept apart from imgUrl and name, so a share can use a picture
     * and text that differ from what the page shows.
     */
    private String shareImg;
    private String shareTitle;
    private String content;
    private String author;
    private String anchor;
    private String copyright;
    private String updateStr;
    /**
     * storyType is text, so comparing it means string equality, not ==.
     */
    private String storyType;
    private int isF;
    private int status;
    private int episodeNum;
    private int sellType;
    /**
     * energyNum and storyEnergyNum are two separate ticket prices held side by side; nothing here
     * relates them or adds them up.
     */
    private int energyNum;
    private int storyEnergyNum;
    /**
     * This playPrivilege is held once per story, while each EpisodeNew holds its own; nothing here
     * keeps the two in step.
     */
    private int playPrivilege;
    private int isAutoUpdate;
    /**
     * islimitFree and limitFreeTime are separate fields, so whether a free period is on and when
     * it ends are read independently.
     */
    private int islimitFree;
    private int fNum;
    private long limitFreeTime;
    /**
     * Measuring limitFreeTime against serviceTime rather than the device clock keeps the remaining
     * free time independent of the phone's setting; an end of 5000 with a server time of 3800
     * leaves 1200 in their shared unit.
     */
    private long serviceTime;
    private long showPlayNum;
    /**
     * labels is null until set, so readers handle null as well as an empty list.
     */
    private List<Label> labels;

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

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getUpdateStr() {
        return updateStr;
    }

    public void setUpdateStr(String updateStr) {
        this.updateStr = updateStr;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public int getIsF() {
        return isF;
    }

    public void setIsF(int isF) {
        this.isF = isF;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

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

    public int getPlayPrivilege() {
        return playPrivilege;
    }

    public void setPlayPrivilege(int playPrivilege) {
        this.playPrivilege = playPrivilege;
    }

    public int getIsAutoUpdate() {
        return isAutoUpdate;
    }

    public void setIsAutoUpdate(int isAutoUpdate) {
        this.isAutoUpdate = isAutoUpdate;
    }

    public int getIslimitFree() {
        return islimitFree;
    }

    public void setIslimitFree(int islimitFree) {
        this.islimitFree = islimitFree;
    }

    /**
     * getfNum and setfNum keep the lowercase f, which under JavaBeans naming maps to a property
     * named fNum; getFNum would map to FNum.
     */
    public int getfNum() {
        return fNum;
    }

    public void setfNum(int fNum) {
        this.fNum = fNum;
    }

    public long getLimitFreeTime() {
        return limitFreeTime;
    }

    public void setLimitFreeTime(long limitFreeTime) {
        this.limitFreeTime = limitFreeTime;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public long getShowPlayNum() {
        return showPlayNum;
    }

    public void setShowPlayNum(long showPlayNum) {
        this.showPlayNum = showPlayNum;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }
}
