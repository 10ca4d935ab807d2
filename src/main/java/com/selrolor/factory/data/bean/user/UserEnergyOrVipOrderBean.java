package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of creating a VIP or ticket order.
 */
public class UserEnergyOrVipOrderBean extends BaseBean {
    private OrderInfo inf;

    public OrderInfo getInf() {
        return inf;
    }

    public void setInf(OrderInfo inf) {
        this.inf = inf;
    }
}
