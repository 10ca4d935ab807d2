/*
 * Holds the played episodes in arr with the page flag isEnd; arr stays null until set, and no
 * empty list is put in its place.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The play history.
 */
public class HistoryEpisodeInf {
    private List<HistoryEpisode> arr;
    private int isEnd;

    public List<HistoryEpisode> getArr() {
        return arr;
    }

    public void setArr(List<HistoryEpisode> arr) {
        this.arr = arr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
