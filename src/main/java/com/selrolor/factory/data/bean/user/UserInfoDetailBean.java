/*
 * Pairs the profile payload, a UserInfoDetailInf in inf, with the res part from BaseBean; inf
 * stays null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the user profile.
 */
public class UserInfoDetailBean extends BaseBean {
    private UserInfoDetailInf inf;

    public UserInfoDetailInf getInf() {
        return inf;
    }

    public void setInf(UserInfoDetailInf inf) {
        this.inf = inf;
    }
}
