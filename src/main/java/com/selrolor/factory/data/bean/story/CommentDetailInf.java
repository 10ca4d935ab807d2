package com.selrolor.factory.data.bean.story;

/**
 * One comment with the story it belongs to.
 */
public class CommentDetailInf extends Comment {
    private StoryData storyData;

    public StoryData getStoryData() {
        return storyData;
    }

    public void setStoryData(StoryData storyData) {
        this.storyData = storyData;
    }
}
