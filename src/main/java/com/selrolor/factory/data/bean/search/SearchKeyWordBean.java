package com.selrolor.factory.data.bean.search;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the hot search words request.
 */
public class SearchKeyWordBean extends BaseBean {
    private SearchKeyWordInf inf;

    public SearchKeyWordInf getInf() {
        return inf;
    }

    public void setInf(SearchKeyWordInf inf) {
        this.inf = inf;
    }
}
