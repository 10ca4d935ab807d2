package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the user's own comment detail.
 */
public class MyCommentDetailBean extends BaseBean {
    private MyCommentDetailInf inf;

    public MyCommentDetailInf getInf() {
        return inf;
    }

    public void setInf(MyCommentDetailInf inf) {
        this.inf = inf;
    }
}
