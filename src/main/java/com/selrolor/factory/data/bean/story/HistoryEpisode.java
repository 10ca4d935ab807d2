package com.selrolor.factory.data.bean.story;

/**
 * A played episode. showTime and removeBottomLine are set on the client to group the rows by day.
 */
public class HistoryEpisode {
    private String time;
    private boolean showTime;
    private boolean removeBottomLine;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isRemoveBottomLine() {
        return removeBottomLine;
    }

    public void setRemoveBottomLine(boolean removeBottomLine) {
        this.removeBottomLine = removeBottomLine;
    }
}
