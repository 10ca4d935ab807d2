/*
 * Pairs the user's comments, a MineCommentInf in inf, with the res part from BaseBean; inf stays
 * null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the user's comments.
 */
public class MineCommentBean extends BaseBean {
    private MineCommentInf inf;

    public MineCommentInf getInf() {
        return inf;
    }

    public void setInf(MineCommentInf inf) {
        this.inf = inf;
    }
}
