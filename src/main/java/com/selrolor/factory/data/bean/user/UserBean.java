/*
 * Pairs the login fields, an Inf in inf, with the res part from BaseBean; inf is null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of a login.
 */
public class UserBean extends BaseBean {
    private Inf inf;

    public Inf getInf() {
        return inf;
    }

    public void setInf(Inf inf) {
        this.inf = inf;
    }
}
