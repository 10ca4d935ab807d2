/*
 * Holds one account offered for keeping, using the same fields as one side of BindPhoneWxInf, plus
 * the client-only flag select.
 */
package com.selrolor.factory.data.bean.user;

/**
 * One of the two accounts offered to keep; built on the client from BindPhoneWxInf.
 */
public class AccountInfo {
    private String userId;
    private String userName;
    private String userNo;
    private String userImgUrl;
    private String vipDay;
    private String energyPoint;
    private String integral;
    /**
     * select starts false, and setting it on one instance does not touch the other, so the screen
     * choosing between the two has to clear the one not picked.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
