/*
 * Adds to BaseBean a single ClassifyTabInf, inf, read by getInf and replaced by setInf.
 */
package com.selrolor.factory.data.bean.classify;

import com.selrolor.factory.data.bean.BaseBean;

public class ClassifyTabBean extends BaseBean {
    private ClassifyTabInf inf;

    public ClassifyTabInf getInf() {
        return inf;
    }

    public void setInf(ClassifyTabInf inf) {
        this.inf = inf;
    }
}
