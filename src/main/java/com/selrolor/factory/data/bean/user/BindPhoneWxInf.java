/*
 * Holds the result of a phone or WeChat binding as plain fields with one getter and setter each.
 * It implements Serializable so a whole result can travel as one object; every field is a String
 * or int, and both serialize as they are. Values come back as set, with no checks, and stay null
 * or 0 when not set.
 */
package com.selrolor.factory.data.bean.user;

import java.io.Serializable;

/**
 * Result of binding a phone or WeChat. When the other account already exists (newUserNo not empty)
 * both accounts come along, the other one under the c-prefixed keys, and the user keeps one.
 */
public class BindPhoneWxInf implements Serializable {
    private int isBinding;
    private int bindType;
    private String newUserId;
    /**
     * A null newUserNo, the value before any set, has to count as empty too, so the other
     * account's presence needs a null-safe emptiness check.
     */
    private String newUserNo;
    private String platformUserId;
    /**
     * The unprefixed fields and the c-prefixed fields match name for name, and each group fills
     * one AccountInfo; for example userName and cUserName become the userName of the first and
     * second entries.
     */
    private String userId;
    private String userName;
    private String userNo;
    private String userImgUrl;
    /**
     * vipDay, energyPoint and integral are text here and in AccountInfo, so copying between them
     * needs no conversion, but doing arithmetic on them needs parsing.
     */
    private String vipDay;
    private String energyPoint;
    private String integral;
    private String cUserId;
    private String cUserName;
    private String cUserNo;
    private String cUserImgUrl;
    private String cVipDay;
    private String cEnergyPoint;
    private String cIntegral;

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getNewUserId() {
        return newUserId;
    }

    public void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
    }

    public String getNewUserNo() {
        return newUserNo;
    }

    public void setNewUserNo(String newUserNo) {
        this.newUserNo = newUserNo;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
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

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getVipDay() {
        return vipDay;
    }

    public void setVipDay(String vipDay) {
        this.vipDay = vipDay;
    }

    public String getEnergyPoint() {
        return energyPoint;
    }

    public void setEnergyPoint(String energyPoint) {
        this.energyPoint = energyPoint;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * The getc and setc accessors keep the lowercase c, which under JavaBeans naming maps to
     * properties such as cUserId; getCUserId would map to CUserId.
     */
    public String getcUserId() {
        return cUserId;
    }

    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public String getcUserName() {
        return cUserName;
    }

    public void setcUserName(String cUserName) {
        this.cUserName = cUserName;
    }

    public String getcUserNo() {
        return cUserNo;
    }

    public void setcUserNo(String cUserNo) {
        this.cUserNo = cUserNo;
    }

    public String getcUserImgUrl() {
        return cUserImgUrl;
    }

    public void setcUserImgUrl(String cUserImgUrl) {
        this.cUserImgUrl = cUserImgUrl;
    }

    public String getcVipDay() {
        return cVipDay;
    }

    public void setcVipDay(String cVipDay) {
        this.cVipDay = cVipDay;
    }

    public String getcEnergyPoint() {
        return cEnergyPoint;
    }

    public void setcEnergyPoint(String cEnergyPoint) {
        this.cEnergyPoint = cEnergyPoint;
    }

    public String getcIntegral() {
        return cIntegral;
    }

    public void setcIntegral(String cIntegral) {
        this.cIntegral = cIntegral;
    }
}
