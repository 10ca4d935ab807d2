package com.selrolor.factory.data.bean.classify;

import com.selrolor.factory.data.bean.story.StoryInf;
import java.util.List;

/**
 * One page of a classify category; isEnd is 1 on the last page.
 */
public class ClassifyInf {
    private List<StoryInf> storyArr;
    private int isEnd;

    public List<StoryInf> getStoryArr() {
        return storyArr;
    }

    public void setStoryArr(List<StoryInf> storyArr) {
        this.storyArr = storyArr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
