package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the follow list and of a follow toggle.
 */
public class FollowBean extends BaseBean {
    private FollowInf inf;

    public FollowInf getInf() {
        return inf;
    }

    public void setInf(FollowInf inf) {
        this.inf = inf;
    }
}
