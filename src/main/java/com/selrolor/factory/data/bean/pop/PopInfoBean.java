package com.selrolor.factory.data.bean.pop;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the user pop-up request.
 */
public class PopInfoBean extends BaseBean {
    private PopInf inf;

    public PopInf getInf() {
        return inf;
    }

    public void setInf(PopInf inf) {
        this.inf = inf;
    }
}
