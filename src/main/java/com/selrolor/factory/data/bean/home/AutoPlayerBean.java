/*
 * Wraps one AutoPlayerInf, held in inf, alongside whatever BaseBean itself carries.
 */
package com.selrolor.factory.data.bean.home;

import com.selrolor.factory.data.bean.BaseBean;

public class AutoPlayerBean extends BaseBean {

    private AutoPlayerInf inf;

    public AutoPlayerInf getInf() {
        return inf;
    }

    public void setInf(AutoPlayerInf inf) {
        this.inf = inf;
    }
}
