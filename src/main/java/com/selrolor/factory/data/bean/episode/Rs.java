/*
 * Same shape as RArr, with an extra st string and pNum widened to long. Setters store values
 * unchanged, and unset fields read null or 0.
 */
package com.selrolor.factory.data.bean.episode;

public class Rs {
    private String imgUrl;

    private String st;

    /**
     * As a long, pNum here can hold values past 2,147,483,647. Copying it into an int field such
     * as RArr's pNum needs an explicit cast, which keeps only the low 32 bits.
     */
    private long pNum;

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

    public void setSt(String st) {
        this.st = st;
    }

    public String getSt() {
        return this.st;
    }

    public void setPNum(long pNum) {
        this.pNum = pNum;
    }

    public long getPNum() {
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
