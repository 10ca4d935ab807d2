package com.selrolor.event;

/**
 * The player started (true) or stopped playing.
 */
public class PlayEvent {
    private boolean isPlay;

    public PlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
