/*
 * Adds one VersionHistoryInf payload to BaseBean. The history list is reached as
 * getInf().getData().getArr(), and any step may be null.
 */
package com.selrolor.factory.data.bean.version;

import com.selrolor.factory.data.bean.BaseBean;

public class VersionHistoryBean extends BaseBean {
    private VersionHistoryInf inf;

    public VersionHistoryInf getInf() {
        return inf;
    }

    public void setInf(VersionHistoryInf inf) {
        this.inf = inf;
    }
}
