/*
 * Wraps one page of episodes: the Episode rows in arr, a count in episodeNum and the page flag
 * isEnd, all passed through plain accessors.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * One page of a story's episodes. playPrivilege (0 to 3) is the user's right to play the story.
 */
public class EpisodeInfo {
    /**
     * arr is null until set, and nothing here swaps in an empty list.
     */
    private List<Episode> arr;
    private int episodeNum;
    private int isEnd;
    private int playPrivilege;

    public List<Episode> getArr() {
        return arr;
    }

    public void setArr(List<Episode> arr) {
        this.arr = arr;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getPlayPrivilege() {
        return playPrivilege;
    }

    public void setPlayPrivilege(int playPrivilege) {
        this.playPrivilege = playPrivilege;
    }
}
