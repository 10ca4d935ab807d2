package com.selrolor.bean;

import java.io.Serializable;

/**
 * A story with downloads, a row of table StoryInfLocal (column names = field names).
 */
public class StoryInfLocal implements Serializable {
    // story id
    private String id;
    private String storyName;
    private String icon;
    // 1 while the story has downloaded episodes
    private int isFinish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
