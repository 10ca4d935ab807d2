/*
 * Holds one user's profile as plain fields, each with a getter and a setter that store or return
 * the value unchanged. The class has no logic of its own, so whoever fills it decides every value.
 * It implements Serializable, so a filled instance can be passed whole through Java serialization.
 */
package com.selrolor.factory.data.bean.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * deserialize.
 */
public class UserInfoDetailInf implements Serializable {
    /**
     * Until its setter runs, each String field here reads null and each int field reads 0. No
     * getter substitutes a default.
     */
    private String userId;//用户ID
    private String userName;//用户名
    private String userNo;//用户号

    private String signStr;//个人简介
    private String tel;//手机号
    private String imgUrl;//头像
    private int energy;//能量值
    private String birthday;//生日
    private int messageCount;//消息数
    private int sex;//性别

    /**
     * These binding flags are ints, not booleans. A fresh instance reads 0 for isMobile and isWx,
     * which by the 1/0 convention in their comments means not bound.
     */
    private int isMobile;//是否绑定手机号1是0否
    private int isWx;//是否绑定微信1是0否
    private int isApple;//是否绑定苹果

    private String ideviceId;
    private int isVip;
    private int vipDays;
    /**
     * energyCount and energy are separate fields, and no setter copies one into the other, so each
     * one must be set on its own.
     */
    private int energyCount;
    private int isDevice; //是否在绑定的设备中

    public String getIdeviceId() {
        return ideviceId;
    }

    public void setIdeviceId(String ideviceId) {
        this.ideviceId = ideviceId;
    }

    public int getIsDevice() {
        return isDevice;
    }

    public void setIsDevice(int isDevice) {
        this.isDevice = isDevice;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getEnergy() {
        return energy;
    }

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsApple() {
        return isApple;
    }

    public void setIsApple(int isApple) {
        this.isApple = isApple;
    }

    public int getIsMobile() {
        return isMobile;
    }

    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsWx() {
        return isWx;
    }

    public void setIsWx(int isWx) {
        this.isWx = isWx;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getEnergyCount() {
        return energyCount;
    }

    public void setEnergyCount(int energyCount) {
        this.energyCount = energyCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }
}
