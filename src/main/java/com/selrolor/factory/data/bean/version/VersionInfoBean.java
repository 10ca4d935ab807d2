/*
 * Adds a single VersionInf payload, inf, to BaseBean. inf is null until setInf is called.
 */
package com.selrolor.factory.data.bean.version;

import com.selrolor.factory.data.bean.BaseBean;

public class VersionInfoBean extends BaseBean {
    private VersionInf inf;

    public VersionInf getInf() {
        return inf;
    }

    public void setInf(VersionInf inf) {
        this.inf = inf;
    }
}
