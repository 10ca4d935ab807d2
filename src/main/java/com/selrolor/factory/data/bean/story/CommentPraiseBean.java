package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the list of users who liked a comment.
 */
public class CommentPraiseBean extends BaseBean {
    private CommentPraiseInf inf;

    public CommentPraiseInf getInf() {
        return inf;
    }

    public void setInf(CommentPraiseInf inf) {
        this.inf = inf;
    }
}
