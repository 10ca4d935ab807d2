/*
 * Pairs the pay request fields, a PayInf in inf, with the res part from BaseBean; inf is null
 * until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the pay parameters.
 */
public class PayInfoBean extends BaseBean {
    private PayInf inf;

    public PayInf getInf() {
        return inf;
    }

    public void setInf(PayInf inf) {
        this.inf = inf;
    }
}
