/*
 * Reply of the play history: BaseBean's shared fields plus the HistoryEpisodeInf payload in inf,
 * null until set.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the play history.
 */
public class HistoryEpisodeBean extends BaseBean {
    private HistoryEpisodeInf inf;

    public HistoryEpisodeInf getInf() {
        return inf;
    }

    public void setInf(HistoryEpisodeInf inf) {
        this.inf = inf;
    }
}
