/*
 * Pairs one page of orders, the OrderInf in inf, with the res part from BaseBean; inf is null
 * until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the order list.
 */
public class OrderBean extends BaseBean {
    private OrderInf inf;

    public OrderInf getInf() {
        return inf;
    }

    public void setInf(OrderInf inf) {
        this.inf = inf;
    }
}
