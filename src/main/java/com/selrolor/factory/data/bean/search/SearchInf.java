package com.selrolor.factory.data.bean.search;

import java.util.List;

/**
 * One page of search results; isEnd is 1 on the last page.
 */
public class SearchInf {
    private List<SearchRecord> arr;
    private int isEnd;

    public List<SearchRecord> getArr() {
        return arr;
    }

    public void setArr(List<SearchRecord> arr) {
        this.arr = arr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
