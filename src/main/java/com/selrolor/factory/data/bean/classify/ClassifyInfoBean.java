/*
 * Adds to BaseBean a single ClassifyInf, inf, read by getInf and replaced by setInf.
 */
package com.selrolor.factory.data.bean.classify;

import com.selrolor.factory.data.bean.BaseBean;

public class ClassifyInfoBean extends BaseBean {
    private ClassifyInf inf;

    public ClassifyInf getInf() {
        return inf;
    }

    public void setInf(ClassifyInf inf) {
        this.inf = inf;
    }
}
