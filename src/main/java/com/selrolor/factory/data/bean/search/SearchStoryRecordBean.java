/*
 * Wraps one page of story search results as a SearchInf; getInf returns the page stored by setInf,
 * or null.
 */
package com.selrolor.factory.data.bean.search;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the story search.
 */
public class SearchStoryRecordBean extends BaseBean {
    private SearchInf inf;

    public SearchInf getInf() {
        return inf;
    }

    public void setInf(SearchInf inf) {
        this.inf = inf;
    }
}
