/*
 * Carries a ranking's detail page: its name and explains text, its stories as StoryDetail rows
 * (each adding content to the home page story keys), and the category's other rankings as Data
 * entries.
 */
package com.selrolor.factory.data.bean.ranking;

import java.util.List;

/**
 * One ranking's stories (storyArr) and the other rankings of its category (dataMore).
 */
public class RankingDetailInf {
    /**
     * Both lists stay null until set and are kept by reference, not copied.
     */
    private List<StoryDetail> storyArr;
    private List<Data> dataMore;
    private String name;
    private String explains;

    public List<StoryDetail> getStoryArr() {
        return storyArr;
    }

    public void setStoryArr(List<StoryDetail> storyArr) {
        this.storyArr = storyArr;
    }

    public List<Data> getDataMore() {
        return dataMore;
    }

    public void setDataMore(List<Data> dataMore) {
        this.dataMore = dataMore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }
}
