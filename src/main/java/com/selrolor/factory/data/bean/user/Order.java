/*
 * Holds one order as four strings and two ints, each returned exactly as set.
 */
package com.selrolor.factory.data.bean.user;

/**
 * An order; endTime is the seconds left to pay it.
 */
public class Order {
    private String id;
    /**
     * The amount is text, so totals need parsing first. A string comparison would put "100" before
     * "20".
     */
    private String amount;
    private String createTime;
    private String goodsName;
    /**
     * endTime is an int count of seconds, and this class never updates it, so a countdown has to
     * subtract the elapsed seconds itself. At 0, no time remains.
     */
    private int endTime;
    /**
     * orderStatus is an unrestricted int; unset, it reads 0.
     */
    private int orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
