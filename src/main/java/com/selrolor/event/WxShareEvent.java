/*
 * Carries a single boolean success flag, set once, with no setter.
 */
package com.selrolor.event;

public class WxShareEvent {
    private boolean isSuccess;

    public WxShareEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
