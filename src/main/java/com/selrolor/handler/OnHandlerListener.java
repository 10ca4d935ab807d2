/*
 * Callback through which PlayerHandler passes each handled Message onward.
 */
package com.selrolor.handler;

import android.os.Message;

public interface OnHandlerListener {
    void onHandler(Message msg);
}
