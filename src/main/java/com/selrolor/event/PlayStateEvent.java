/*
 * Holds a single int state type, assigned once and read through getStateType.
 */
package com.selrolor.event;

public class PlayStateEvent {
    private int stateType;

    public PlayStateEvent(int stateType) {
        this.stateType = stateType;
    }

    public int getStateType() {
        return stateType;
    }
}
