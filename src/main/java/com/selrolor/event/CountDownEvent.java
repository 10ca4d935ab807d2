/*
 * Holds a single int time value, set at construction, with no setter.
 */
package com.selrolor.event;

public class CountDownEvent {
    private int time;

    public CountDownEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
