/*
 * Groups an int identifier, a boolean load flag and an int state type, all set together by the
 * constructor and each replaceable through its own setter.
 */
package com.selrolor.event;

public class WebLoadEvent {
    private int identifier;
    private boolean isLoad;
    private int stateType;

    /**
     * No argument is checked, so any int identifier or state type is accepted as given.
     */
    public WebLoadEvent(int identifier, boolean isLoad, int stateType) {
        this.identifier = identifier;
        this.isLoad = isLoad;
        this.stateType = stateType;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }
}
