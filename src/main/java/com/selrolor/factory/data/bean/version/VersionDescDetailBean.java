/*
 * Extends BaseBean with a single VersionDescDetailInf payload held in inf. getInf returns null
 * until setInf is called.
 */
package com.selrolor.factory.data.bean.version;

import com.selrolor.factory.data.bean.BaseBean;

public class VersionDescDetailBean extends BaseBean {
    private VersionDescDetailInf inf;

    public VersionDescDetailInf getInf() {
        return inf;
    }

    public void setInf(VersionDescDetailInf inf) {
        this.inf = inf;
    }
}
