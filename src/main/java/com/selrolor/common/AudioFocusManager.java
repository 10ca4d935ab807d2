/*
 * Wraps audio focus for the music stream. requestFocus asks for full, lasting focus with this
 * object as the callback, and releaseAudioFocus hands focus back. Each change the system reports
 * goes to the one listener, if one is set.
 */
package com.selrolor.common;

import android.content.Context;
import android.media.AudioManager;

/**
 * Requests and gives up the music stream's audio focus, and hands every focus change on as the
 * raw AudioManager.AUDIOFOCUS_* code.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager mAudioManager;
    private OnAudioFocusChangeListener mListener;

    public AudioFocusManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        mListener = listener;
    }

    public void requestFocus() {
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * The release works because abandonAudioFocus receives the same object that requestFocus
     * registered.
     */
    public void releaseAudioFocus() {
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Changes that arrive while no listener is set are dropped.
        if (mListener != null) {
            mListener.onAudioFocusChange(focusChange);
        }
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }
}
