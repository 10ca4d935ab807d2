/*
 * Wraps the reply to adding a comment; CommentAddInf declares no fields, so this reply offers
 * nothing readable beyond what BaseBean holds.
 */
package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of adding a comment.
 */
public class CommentAddBean extends BaseBean {
    private CommentAddInf inf;

    public CommentAddInf getInf() {
        return inf;
    }

    public void setInf(CommentAddInf inf) {
        this.inf = inf;
    }
}
