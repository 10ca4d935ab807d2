/*
 * Adds to BaseBean a single DownloadInf, inf, read by getInf and replaced by setInf.
 */
package com.selrolor.factory.data.bean.download;

import com.selrolor.factory.data.bean.BaseBean;

public class DownloadInfoBean extends BaseBean {

    private DownloadInf inf;

    public DownloadInf getInf() {
        return inf;
    }

    public void setInf(DownloadInf inf) {
        this.inf = inf;
    }
}
