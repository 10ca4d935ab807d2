/*
 * Wraps one Inf, which holds the Arr and NewArr lists, on top of BaseBean.
 */
package com.selrolor.factory.data.bean.home;

import com.selrolor.factory.data.bean.BaseBean;

public class IndexInfoBean extends BaseBean {
    private Inf inf;

    public void setInf(Inf inf) {
        this.inf = inf;
    }

    public Inf getInf() {
        return inf;
    }

}
