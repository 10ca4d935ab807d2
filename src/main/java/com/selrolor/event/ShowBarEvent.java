/*
 * Holds one boolean isClose flag from the constructor, which setClose can later change.
 */
package com.selrolor.event;

public class ShowBarEvent {
    private boolean isClose;

    public ShowBarEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
