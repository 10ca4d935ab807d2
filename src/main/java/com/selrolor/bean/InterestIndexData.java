/*
 * Holds exactly three IndexStoryInfo values in fixed named fields rather than a list, each with
 * its own getter and setter. Callers pick a slot by the number in the method name, and any slot
 * stays null until it is set.
 */
package com.selrolor.bean;

import com.selrolor.factory.data.bean.home.IndexStoryInfo;

public class InterestIndexData {
    private IndexStoryInfo indexData0;
    private IndexStoryInfo indexData1;
    private IndexStoryInfo indexData2;

    public IndexStoryInfo getIndexData0() {
        return indexData0;
    }

    public void setIndexData0(IndexStoryInfo indexData0) {
        this.indexData0 = indexData0;
    }

    public IndexStoryInfo getIndexData1() {
        return indexData1;
    }

    public void setIndexData1(IndexStoryInfo indexData1) {
        this.indexData1 = indexData1;
    }

    public IndexStoryInfo getIndexData2() {
        return indexData2;
    }

    public void setIndexData2(IndexStoryInfo indexData2) {
        this.indexData2 = indexData2;
    }
}
