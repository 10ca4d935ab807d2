/*
 * Reply of the topic list: BaseBean's shared fields plus the TopicChoiceInf page in inf, null
 * until set.
 */
package com.selrolor.factory.data.bean.topic;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the topic list.
 */
public class TopicChoiceBean extends BaseBean {
    private TopicChoiceInf inf;

    public TopicChoiceInf getInf() {
        return inf;
    }

    public void setInf(TopicChoiceInf inf) {
        this.inf = inf;
    }
}
