/*
 * Middle level between AdvertisementInf and the single ads: holds one list of AdvertisementData,
 * returned by the same reference it was set with.
 */
package com.selrolor.factory.data.bean.pop;

import java.util.List;

/**
 * One group of ads.
 */
public class AdvertisementTotalData {
    private List<AdvertisementData> arr;

    public List<AdvertisementData> getArr() {
        return arr;
    }

    public void setArr(List<AdvertisementData> arr) {
        this.arr = arr;
    }
}
