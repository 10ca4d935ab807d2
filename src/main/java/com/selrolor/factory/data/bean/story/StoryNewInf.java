/*
 * Gathers the whole story detail reply: the StoryNew block, lists of episodes, authors and
 * comments, the ranking and the user's last played episode. Each value sits behind a plain getter
 * and setter and is held exactly as set.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * Payload of the story detail page.
 */
public class StoryNewInf {
    private StoryNew story;
    private List<EpisodeNew> episodeArr;
    private List<AuthorNew> authorArr;
    private List<Comment> commentArr;
    /**
     * commentTotal is stored apart from commentArr, and nothing here ties it to the list's size.
     */
    private int commentTotal;
    private int orderType;
    /**
     * ranking and userStoryPlayRecord stay null until set, so readers check for null before
     * reading rankingId or eId.
     */
    private Ranking ranking;
    private StoryPlayRecord userStoryPlayRecord;

    public StoryNew getStory() {
        return story;
    }

    public void setStory(StoryNew story) {
        this.story = story;
    }

    public List<EpisodeNew> getEpisodeArr() {
        return episodeArr;
    }

    public void setEpisodeArr(List<EpisodeNew> episodeArr) {
        this.episodeArr = episodeArr;
    }

    public List<AuthorNew> getAuthorArr() {
        return authorArr;
    }

    public void setAuthorArr(List<AuthorNew> authorArr) {
        this.authorArr = authorArr;
    }

    public List<Comment> getCommentArr() {
        return commentArr;
    }

    public void setCommentArr(List<Comment> commentArr) {
        this.commentArr = commentArr;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public StoryPlayRecord getUserStoryPlayRecord() {
        return userStoryPlayRecord;
    }

    public void setUserStoryPlayRecord(StoryPlayRecord userStoryPlayRecord) {
        this.userStoryPlayRecord = userStoryPlayRecord;
    }
}
