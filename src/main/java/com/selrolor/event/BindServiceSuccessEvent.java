/*
 * Event holding one int type, fixed at construction, with no setter.
 */
package com.selrolor.event;

public class BindServiceSuccessEvent {
    private int type;

    public BindServiceSuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
