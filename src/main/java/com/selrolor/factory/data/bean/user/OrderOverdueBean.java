/*
 * Pairs the unpaid-order count and time, an OrderOverdueInf in inf, with the res part from
 * BaseBean; inf is null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the unpaid order count.
 */
public class OrderOverdueBean extends BaseBean {
    private OrderOverdueInf inf;

    public OrderOverdueInf getInf() {
        return inf;
    }

    public void setInf(OrderOverdueInf inf) {
        this.inf = inf;
    }
}
