/*
 * Wraps one page of episode search results; SearchEpisodeInf adds nothing to SearchInf, so this
 * reply reads the same way as the story search reply.
 */
package com.selrolor.factory.data.bean.search;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the episode search.
 */
public class SearchEpisodeRecordBean extends BaseBean {
    private SearchEpisodeInf inf;

    public SearchEpisodeInf getInf() {
        return inf;
    }

    public void setInf(SearchEpisodeInf inf) {
        this.inf = inf;
    }
}
