/*
 * Carries one boolean close flag; the constructor always overwrites the false initializer, and
 * setClose can change it afterwards.
 */
package com.selrolor.event;

public class PlayListItemClickEvent {
    private boolean isClose = false;

    public PlayListItemClickEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
