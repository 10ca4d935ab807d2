/*
 * Outer level of the ad slot data: a list of AdvertisementTotalData groups, each of which holds
 * the single AdvertisementData items.
 */
package com.selrolor.factory.data.bean.pop;

import java.util.List;

/**
 * The groups of one ad slot.
 */
public class AdvertisementInf {
    /**
     * Stored and returned by reference, with no copy made; null until set.
     */
    private List<AdvertisementTotalData> arr;

    public List<AdvertisementTotalData> getArr() {
        return arr;
    }

    public void setArr(List<AdvertisementTotalData> arr) {
        this.arr = arr;
    }
}
