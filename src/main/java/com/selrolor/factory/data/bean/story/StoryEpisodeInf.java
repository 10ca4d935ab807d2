package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The episodes of the story detail page in the order asked for.
 */
public class StoryEpisodeInf {
    private List<EpisodeNew> arr;

    public List<EpisodeNew> getArr() {
        return arr;
    }

    public void setArr(List<EpisodeNew> arr) {
        this.arr = arr;
    }
}
