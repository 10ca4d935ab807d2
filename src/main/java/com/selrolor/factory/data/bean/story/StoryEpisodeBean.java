package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the story detail page's episode list.
 */
public class StoryEpisodeBean extends BaseBean {
    private StoryEpisodeInf inf;

    public StoryEpisodeInf getInf() {
        return inf;
    }

    public void setInf(StoryEpisodeInf inf) {
        this.inf = inf;
    }
}
