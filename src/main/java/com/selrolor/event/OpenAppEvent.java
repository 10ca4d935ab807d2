package com.selrolor.event;

/**
 * A web page asks to open the WeChat app.
 */
public class OpenAppEvent {
    private boolean isOpen;

    public OpenAppEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
