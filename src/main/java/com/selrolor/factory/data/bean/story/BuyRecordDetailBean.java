/*
 * Wraps the BuyRecordDetailInf list of one story's purchases; getInf returns the value last given
 * to setInf, or null.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of one story's purchase detail.
 */
public class BuyRecordDetailBean extends BaseBean {
    private BuyRecordDetailInf inf;

    public BuyRecordDetailInf getInf() {
        return inf;
    }

    public void setInf(BuyRecordDetailInf inf) {
        this.inf = inf;
    }
}
