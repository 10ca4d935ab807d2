package com.selrolor.factory.data.bean.user;

/**
 * The unpaid orders: how many, and the seconds left to pay.
 */
public class OrderOverdueInf {
    private int endTime;
    private int orderCount;

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
