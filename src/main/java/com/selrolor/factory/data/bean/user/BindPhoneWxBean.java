package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of binding a phone or WeChat account.
 */
public class BindPhoneWxBean extends BaseBean {
    private BindPhoneWxInf inf;

    public BindPhoneWxInf getInf() {
        return inf;
    }

    public void setInf(BindPhoneWxInf inf) {
        this.inf = inf;
    }
}
