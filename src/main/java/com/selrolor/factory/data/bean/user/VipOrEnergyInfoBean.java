/*
 * Adds one VipOrEnergyInf payload, inf, to BaseBean. inf stays null until setInf runs.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

public class VipOrEnergyInfoBean extends BaseBean {
    private VipOrEnergyInf inf;

    public VipOrEnergyInf getInf() {
        return inf;
    }

    public void setInf(VipOrEnergyInf inf) {
        this.inf = inf;
    }
}
