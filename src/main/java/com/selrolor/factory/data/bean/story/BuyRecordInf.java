/*
 * Holds a list of BuyRecord entries and an isEnd value, in the same shape as the other paged
 * payloads; both are stored as given, without checks or copies.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The purchase records.
 */
public class BuyRecordInf {
    private List<BuyRecord> arr;
    private int isEnd;

    public List<BuyRecord> getArr() {
        return arr;
    }

    public void setArr(List<BuyRecord> arr) {
        this.arr = arr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
