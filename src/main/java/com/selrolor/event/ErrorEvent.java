package com.selrolor.event;

/**
 * The player met an error.
 */
public class ErrorEvent {
    private boolean isError;

    public ErrorEvent(boolean isError) {
        this.isError = isError;
    }

    public boolean isError() {
        return isError;
    }
}
