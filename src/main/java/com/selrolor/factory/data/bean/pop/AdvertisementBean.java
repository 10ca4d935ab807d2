/*
 * Wraps the ad slot payload; getInf hands back the AdvertisementInf stored by setInf, or null if
 * none was set.
 */
package com.selrolor.factory.data.bean.pop;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the ad slot request.
 */
public class AdvertisementBean extends BaseBean {
    private AdvertisementInf inf;

    public AdvertisementInf getInf() {
        return inf;
    }

    public void setInf(AdvertisementInf inf) {
        this.inf = inf;
    }
}
