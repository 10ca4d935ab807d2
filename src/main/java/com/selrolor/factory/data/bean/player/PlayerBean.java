package com.selrolor.factory.data.bean.player;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the play address request.
 */
public class PlayerBean extends BaseBean {
    private Inf inf;

    public Inf getInf() {
        return inf;
    }

    public void setInf(Inf inf) {
        this.inf = inf;
    }
}
