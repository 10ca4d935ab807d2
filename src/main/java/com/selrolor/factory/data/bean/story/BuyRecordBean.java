/*
 * Wraps a list of BuyRecord entries in BuyRecordInf; getInf returns what setInf stored, or null if
 * nothing was.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the purchase record list.
 */
public class BuyRecordBean extends BaseBean {
    private BuyRecordInf inf;

    public BuyRecordInf getInf() {
        return inf;
    }

    public void setInf(BuyRecordInf inf) {
        this.inf = inf;
    }
}
