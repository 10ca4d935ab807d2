/*
 * Wraps the RankingDetailInf payload of one ranking's detail page; getInf returns the object last
 * passed to setInf, or null.
 */
package com.selrolor.factory.data.bean.ranking;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the ranking detail request.
 */
public class RankingDetailBean extends BaseBean {
    private RankingDetailInf inf;

    public RankingDetailInf getInf() {
        return inf;
    }

    public void setInf(RankingDetailInf inf) {
        this.inf = inf;
    }
}
