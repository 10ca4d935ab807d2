/*
 * Holds three strings, a story name, a story id and a play id, each behind a plain getter and
 * setter and null until set.
 */
package com.selrolor.factory.data.bean.home;

public class StoryAutoData {

    private String jumpStoryName;
    /**
     * Kept apart from playId; nothing in this class ties the two ids together.
     */
    private String jumpStoryId;
    private String playId;

    public String getJumpStoryName() {
        return jumpStoryName;
    }

    public void setJumpStoryName(String jumpStoryName) {
        this.jumpStoryName = jumpStoryName;
    }

    public String getJumpStoryId() {
        return jumpStoryId;
    }

    public void setJumpStoryId(String jumpStoryId) {
        this.jumpStoryId = jumpStoryId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
