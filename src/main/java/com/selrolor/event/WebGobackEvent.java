package com.selrolor.event;

/**
 * A web page asks to go back (or close the page when it has no history).
 */
public class WebGobackEvent {
    private boolean isBack;

    public WebGobackEvent(boolean isBack) {
        this.isBack = isBack;
    }

    public boolean isBack() {
        return isBack;
    }
}
