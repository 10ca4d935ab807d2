/*
 * Pairs a GroupInf payload, inf, with the res part inherited from BaseBean; inf stays null until
 * set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the group password request.
 */
public class GroupInfoBean extends BaseBean {
    private GroupInf inf;

    public GroupInf getInf() {
        return inf;
    }

    public void setInf(GroupInf inf) {
        this.inf = inf;
    }
}
