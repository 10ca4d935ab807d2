/*
 * Holds a single string, the image address from the upload reply, which is null until set.
 */
package com.selrolor.factory.data.bean.user;

/**
 * The uploaded icon's address.
 */
public class UploadInf {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
