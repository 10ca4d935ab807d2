/*
 * Stores four login strings for UserBean and, through the subclass UserInf, for UserInfoBean; each
 * string is null until set. As a Serializable class with no declared serialVersionUID, its
 * serialized form depends on the computed class shape, and UserInf extends that shape.
 */
package com.selrolor.factory.data.bean.user;

import java.io.Serializable;

/**
 * The signed-in user: the session key and the account's picture, phone and number.
 */
public class Inf implements Serializable {
    private String key;
    private String img;
    private String tel;
    private String userNo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
