/*
 * Reply of the story detail: BaseBean's shared fields plus the StoryNewInf payload in inf, null
 * until set.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the story detail.
 */
public class StoryDetailBean extends BaseBean {
    private StoryNewInf inf;

    public StoryNewInf getInf() {
        return inf;
    }

    public void setInf(StoryNewInf inf) {
        this.inf = inf;
    }
}
