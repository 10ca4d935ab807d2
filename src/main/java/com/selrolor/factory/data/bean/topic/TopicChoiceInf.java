package com.selrolor.factory.data.bean.topic;

import java.util.List;

/**
 * One page of topics; isEnd is 1 on the last page.
 */
public class TopicChoiceInf {
    private List<TopicData> data;
    private int isEnd;

    public List<TopicData> getData() {
        return data;
    }

    public void setData(List<TopicData> data) {
        this.data = data;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
