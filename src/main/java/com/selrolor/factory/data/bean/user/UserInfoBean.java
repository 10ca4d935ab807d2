/*
 * Pairs a UserInf, which is the login fields plus two ints, with the res part from BaseBean; inf
 * is null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the user summary.
 */
public class UserInfoBean extends BaseBean {
    private UserInf inf;

    public UserInf getInf() {
        return inf;
    }

    public void setInf(UserInf inf) {
        this.inf = inf;
    }
}
