/*
 * Reply of urging an update: BaseBean's shared fields plus the UrgeUpdateInf payload, null until
 * set.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of urging an update.
 */
public class UrgeUpdateBean extends BaseBean {
    private UrgeUpdateInf inf;

    public UrgeUpdateInf getInf() {
        return inf;
    }

    public void setInf(UrgeUpdateInf inf) {
        this.inf = inf;
    }
}
