package com.selrolor.factory.data.bean.ranking;

import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;

/**
 * A story row of a ranking's detail page, with its introduction text.
 */
public class StoryDetail extends IndexStoryDetailInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
