/*
 * Holds a story's purchases in data, with an isEnd value like the other paged payloads; the list
 * is kept by reference and stays null until set.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The purchases of one story.
 */
public class BuyRecordDetailInf {
    private List<BuyRecordDetailData> data;
    /**
     * Defaults to 0 when never set.
     */
    private int isEnd;

    public List<BuyRecordDetailData> getData() {
        return data;
    }

    public void setData(List<BuyRecordDetailData> data) {
        this.data = data;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
