/*
 * Wraps a CommentDetailInf, one comment plus its story's data; getInf gives back what setInf
 * stored, or null.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the comment detail.
 */
public class CommentDetailBean extends BaseBean {
    private CommentDetailInf inf;

    public CommentDetailInf getInf() {
        return inf;
    }

    public void setInf(CommentDetailInf inf) {
        this.inf = inf;
    }
}
