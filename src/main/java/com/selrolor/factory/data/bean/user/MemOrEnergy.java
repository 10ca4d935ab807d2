/*
 * Describes one package for sale as seven strings, each null until set. Nothing here checks or
 * converts them, and each getter returns exactly what was set.
 */
package com.selrolor.factory.data.bean.user;

/**
 * A VIP or ticket package on sale.
 */
public class MemOrEnergy {
    private String id;
    private String name;
    /**
     * Prices are kept as text, so any sum or comparison has to parse them first. Compared as
     * strings, "10" sorts before "9".
     */
    private String payAmount;
    /**
     * Held apart from payAmount; the class does no arithmetic between the two.
     */
    private String discountAmount;
    private String cornerMarker;
    private String lowMark;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCornerMarker() {
        return cornerMarker;
    }

    public void setCornerMarker(String cornerMarker) {
        this.cornerMarker = cornerMarker;
    }

    public String getLowMark() {
        return lowMark;
    }

    public void setLowMark(String lowMark) {
        this.lowMark = lowMark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
