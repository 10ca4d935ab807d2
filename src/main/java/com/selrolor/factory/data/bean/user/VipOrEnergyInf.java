/*
 * Carries a MemOrEnergy list and a PayInfo list, tagged with an int type code. MEMBER_CODE and
 * TICKET_CODE equal the 0 and 1 that the type field's comment describes, so callers can compare
 * getType() against the constants instead of literals.
 */
package com.selrolor.factory.data.bean.user;

import java.util.List;

public class VipOrEnergyInf {
    public final static int MEMBER_CODE = 0;
    public final static int TICKET_CODE = 1;
    private int type;//0是会员 1是能量值
    private List<MemOrEnergy> data;
    private List<PayInfo> paymentArr;

    public int getType() {
        return type;
    }

    public List<MemOrEnergy> getData() {
        return data;
    }

    public void setData(List<MemOrEnergy> data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PayInfo> getPaymentArr() {
        return paymentArr;
    }

    public void setPaymentArr(List<PayInfo> paymentArr) {
        this.paymentArr = paymentArr;
    }
}
