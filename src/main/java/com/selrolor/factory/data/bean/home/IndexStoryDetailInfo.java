/*
 * Plain record of one story's details: text fields such as name, author, labels and introduction,
 * several int counters and flags, and a double sortScore. Every accessor reads or writes its field
 * directly with no checks, so unset strings stay null and unset numbers stay 0. IndexStoryInfo
 * keeps a list of these in its storyArr field.
 */
package com.selrolor.factory.data.bean.home;

public class IndexStoryDetailInfo {
    private String introduction;
    private String anchorNames;
    private String author;
    /**
     * The accessors for eNum, fNum and pNum keep the field's lowercase first letter, as in geteNum
     * and seteNum; renaming them to getENum and so on would change the property names that code
     * mapping accessors to properties sees.
     */
    private int eNum;
    private int fNum;
    private int isV;
    /**
     * Held as one string, not a list; how individual labels are separated inside it is left to
     * callers.
     */
    private String labels;
    private int pNum;
    private int pr;
    /**
     * The only double field in the class; it is stored as given, and nothing here compares or
     * rounds it.
     */
    private double sortScore;
    private String storyTypes;
    private int status;
    private String storyId;
    private String storyImgUrl;
    private String storyName;
    private int tag;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAnchorNames() {
        return anchorNames;
    }

    public void setAnchorNames(String anchorNames) {
        this.anchorNames = anchorNames;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int geteNum() {
        return eNum;
    }

    public void seteNum(int eNum) {
        this.eNum = eNum;
    }

    public int getfNum() {
        return fNum;
    }

    public void setfNum(int fNum) {
        this.fNum = fNum;
    }

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getpNum() {
        return pNum;
    }

    public void setpNum(int pNum) {
        this.pNum = pNum;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public double getSortScore() {
        return sortScore;
    }

    public void setSortScore(double sortScore) {
        this.sortScore = sortScore;
    }

    public String getStoryTypes() {
        return storyTypes;
    }

    public void setStoryTypes(String storyTypes) {
        this.storyTypes = storyTypes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryImgUrl() {
        return storyImgUrl;
    }

    public void setStoryImgUrl(String storyImgUrl) {
        this.storyImgUrl = storyImgUrl;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
