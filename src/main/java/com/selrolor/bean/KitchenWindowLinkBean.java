/*
 * Holds the picture urls of one kitchen-window module in four separate slots, each with its own
 * getter and setter.
 */
package com.selrolor.bean;

/**
 * The up to four pictures of a kitchen-window module (JSON keys imgUrl1..imgUrl4).
 */
public class KitchenWindowLinkBean {
    /**
     * No field has an initial value, so any slot the data never filled reads as null and callers
     * check each one.
     */
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String imgUrl4;

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getImgUrl4() {
        return imgUrl4;
    }

    public void setImgUrl4(String imgUrl4) {
        this.imgUrl4 = imgUrl4;
    }
}
