package com.selrolor.factory.data.bean.ranking;

import java.util.List;

/**
 * One page of ranking categories; isEnd is 1 on the last page.
 */
public class RankInf {
    private List<Data> data;
    private int isEnd;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
