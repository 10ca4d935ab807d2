/*
 * Carries one boolean close flag, set once in the constructor and only read afterwards.
 */
package com.selrolor.event;

public class CloseDetailEvent {
    private boolean isClose;

    public CloseDetailEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

}
