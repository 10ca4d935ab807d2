/*
 * Adds to BaseBean a single EpisodeInf, inf, read by getInf and replaced by setInf.
 */
package com.selrolor.factory.data.bean.episode;

import com.selrolor.factory.data.bean.BaseBean;

public class EpisodeDetailInfoBean extends BaseBean {

    private EpisodeInf inf;

    public void setInf(EpisodeInf inf) {
        this.inf = inf;
    }

    public EpisodeInf getInf() {
        return inf;
    }
}
