/*
 * Wraps one RankInf page of ranking categories; getInf returns whatever setInf stored, or null if
 * nothing was.
 */
package com.selrolor.factory.data.bean.ranking;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the ranking category list.
 */
public class RankBean extends BaseBean {
    private RankInf inf;

    public RankInf getInf() {
        return inf;
    }

    public void setInf(RankInf inf) {
        this.inf = inf;
    }
}
