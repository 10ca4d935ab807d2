package com.selrolor.event;

/**
 * The player's buffered share of the episode, in percent.
 */
public class BufferPercentEvent {
    private int buffer;

    public BufferPercentEvent(int buffer) {
        this.buffer = buffer;
    }

    public int getBuffer() {
        return buffer;
    }
}
