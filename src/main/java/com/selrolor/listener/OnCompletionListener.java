/*
 * Single-method callback that passes the MediaPlayer to implementers when onCompletion fires.
 */
package com.selrolor.listener;

import android.media.MediaPlayer;

public interface OnCompletionListener {
    void onCompletion(MediaPlayer mp);
}
