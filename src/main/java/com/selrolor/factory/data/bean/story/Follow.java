package com.selrolor.factory.data.bean.story;

/**
 * A followed story. showTime is set on the client to show the date of the first row of each day.
 */
public class Follow {
    private String createTime;
    private boolean showTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
