/*
 * Wraps one CommentInf page of comments; getInf returns the page stored by setInf, null otherwise.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the comment list.
 */
public class CommentBean extends BaseBean {
    private CommentInf inf;

    public CommentInf getInf() {
        return inf;
    }

    public void setInf(CommentInf inf) {
        this.inf = inf;
    }
}
