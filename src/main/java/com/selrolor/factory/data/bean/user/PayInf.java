/*
 * Carries the seven strings that a client pay request is built from, each returned exactly as set.
 * The class neither signs nor checks them.
 */
package com.selrolor.factory.data.bean.user;

/**
 * The WeChat Pay request fields of an order.
 */
public class PayInf {
    private String appId;
    private String mchId;
    private String prepayId;
    private String nonceStr;
    /**
     * The timestamp is kept as a string, so it passes on exactly as received.
     */
    private String timestamp;
    /**
     * Named packageStr because package is a reserved word in Java and cannot be a field name.
     */
    private String packageStr;
    /**
     * paySign is held as given, and nothing here recomputes it from the other fields.
     */
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
