package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the reply list of a comment.
 */
public class CommentReplyBean extends BaseBean {
    private CommentReplyInf inf;

    public CommentReplyInf getInf() {
        return inf;
    }

    public void setInf(CommentReplyInf inf) {
        this.inf = inf;
    }
}
