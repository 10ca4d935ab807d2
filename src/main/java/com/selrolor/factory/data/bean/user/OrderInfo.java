/*
 * Holds the id string of a new order as the inf of UserEnergyOrVipOrderBean; it is null until set.
 */
package com.selrolor.factory.data.bean.user;

/**
 * A created order.
 */
public class OrderInfo {
    private String userOrderId;

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }
}
