package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The play history.
 */
public class HistoryEpisodeInf {
    private List<HistoryEpisode> arr;

    public List<HistoryEpisode> getArr() {
        return arr;
    }

    public void setArr(List<HistoryEpisode> arr) {
        this.arr = arr;
    }
}
