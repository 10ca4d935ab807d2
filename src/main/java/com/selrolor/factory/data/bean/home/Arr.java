/*
 * Extends NewArr with two more fields, the long rNum and the string shortInfo, each read and
 * written through plain accessors.
 */
package com.selrolor.factory.data.bean.home;

public class Arr extends NewArr{

    private long rNum;
    private String shortInfo;
    public void setRNum(long rNum) {
        this.rNum = rNum;
    }
    public long getRNum() {
        return rNum;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }
    public String getShortInfo() {
        return shortInfo;
    }

}
