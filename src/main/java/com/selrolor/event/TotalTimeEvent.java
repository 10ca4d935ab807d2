package com.selrolor.event;

/**
 * Length of the current episode, in seconds.
 */
public class TotalTimeEvent {
    private int total;

    public TotalTimeEvent(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
