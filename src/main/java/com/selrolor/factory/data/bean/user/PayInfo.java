/*
 * Describes one payment choice as two strings, an int type and a boolean.
 */
package com.selrolor.factory.data.bean.user;

/**
 * A payment method; checked is the user's choice on the client.
 */
public class PayInfo {
    private String name;
    private String info;
    private int payType;
    /**
     * checked defaults to false, so no method is chosen until setChecked(true) is called. Nothing
     * here clears the others, so keeping to a single choice is up to the caller.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
