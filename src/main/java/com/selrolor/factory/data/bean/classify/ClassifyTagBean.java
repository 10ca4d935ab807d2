/*
 * Adds to BaseBean a single ClassifyTagInf, inf, read by getInf and replaced by setInf.
 */
package com.selrolor.factory.data.bean.classify;

import com.selrolor.factory.data.bean.BaseBean;

public class ClassifyTagBean extends BaseBean {
    private ClassifyTagInf inf;

    public ClassifyTagInf getInf() {
        return inf;
    }

    public void setInf(ClassifyTagInf inf) {
        this.inf = inf;
    }
}
