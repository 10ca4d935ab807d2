/*
 * Holds the hot search words as plain strings, in the order given; the list is stored and returned
 * by reference.
 */
package com.selrolor.factory.data.bean.search;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchKeyWordInf {
    private List<String> arr;

    public List<String> getArr() {
        return arr;
    }

    public void setArr(List<String> arr) {
        this.arr = arr;
    }
}
