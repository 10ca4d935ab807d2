/*
 * Carries one int current position, stored in mCurrentPosition at construction and exposed
 * read-only.
 */
package com.selrolor.event;

public class MessageEvent {
    private int mCurrentPosition;

    public MessageEvent(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
