/*
 * Reply of the episode page: BaseBean's shared fields plus inf, the EpisodeInfo payload, which
 * stays null until set.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the episode page.
 */
public class EpisodeInfoBean extends BaseBean {
    private EpisodeInfo inf;

    public EpisodeInfo getInf() {
        return inf;
    }

    public void setInf(EpisodeInfo inf) {
        this.inf = inf;
    }
}
