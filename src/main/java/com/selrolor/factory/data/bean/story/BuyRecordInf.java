package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The purchase records.
 */
public class BuyRecordInf {
    private List<BuyRecord> arr;

    public List<BuyRecord> getArr() {
        return arr;
    }

    public void setArr(List<BuyRecord> arr) {
        this.arr = arr;
    }
}
