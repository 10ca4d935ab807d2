/*
 * Carries one boolean isTimingEnd, fixed at construction, with no setter.
 */
package com.selrolor.event;

public class TimingEvent {
    private boolean isTimingEnd;

    public TimingEvent(boolean isTimingEnd) {
        this.isTimingEnd = isTimingEnd;
    }

    public boolean isTimingEnd() {
        return isTimingEnd;
    }
}
