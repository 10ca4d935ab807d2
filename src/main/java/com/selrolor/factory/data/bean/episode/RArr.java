/*
 * Holds one related entry as an id, name, image URL and short info string plus two int counts,
 * pNum and eNum. Its plain setters and getters store and return values unchanged.
 */
package com.selrolor.factory.data.bean.episode;

public class RArr {
    private String imgUrl;

    /**
     * pNum is an int here but a long in Rs, so a value above the int range fits only there.
     */
    private int pNum;

    private String shortInfo;

    private String name;

    private String id;

    private int eNum;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setPNum(int pNum) {
        this.pNum = pNum;
    }

    public int getPNum() {
        return this.pNum;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }

    public String getShortInfo() {
        return this.shortInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setENum(int eNum) {
        this.eNum = eNum;
    }

    public int getENum() {
        return this.eNum;
    }
}
