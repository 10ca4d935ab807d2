/*
 * Wraps one boolean load flag; the only constructor always overwrites the field's false
 * initializer, and setLoad can change it later.
 */
package com.selrolor.event;

public class LoadEvent {
    private boolean isLoad = false;

    public LoadEvent(boolean isLoad) {
        this.isLoad = isLoad;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }
}
