package com.selrolor.event;

/**
 * The play service closed from its notification while the screens were in front: the app exits.
 */
public class ExitEvent {
    private boolean isExit;

    public ExitEvent(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }
}
