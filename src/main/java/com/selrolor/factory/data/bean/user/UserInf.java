package com.selrolor.factory.data.bean.user;

/**
 * The user summary: the login fields plus the ticket count and the VIP days left.
 */
public class UserInf extends Inf {
    private int energy;
    private int vipDays;

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }
}
