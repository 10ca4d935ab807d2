/*
 * Wraps one IndexInf, held in inf, alongside whatever BaseBean itself carries.
 */
package com.selrolor.factory.data.bean.home;

import com.selrolor.factory.data.bean.BaseBean;

public class IndexInfoNewBean extends BaseBean {

    private IndexInf inf;

    public IndexInf getInf() {
        return inf;
    }

    public void setInf(IndexInf inf) {
        this.inf = inf;
    }
}
