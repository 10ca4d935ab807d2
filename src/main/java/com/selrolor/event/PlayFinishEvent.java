package com.selrolor.event;

/**
 * The episode played to its end.
 */
public class PlayFinishEvent {
    private boolean isPlay;

    public PlayFinishEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
