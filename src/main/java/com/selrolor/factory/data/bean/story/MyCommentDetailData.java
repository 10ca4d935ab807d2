package com.selrolor.factory.data.bean.story;

/**
 * A row of the user's own comment detail; showTime is set on the client.
 */
public class MyCommentDetailData {
    private String episodeId;
    private boolean showTime;

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
