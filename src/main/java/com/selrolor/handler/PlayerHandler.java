/*
 * Handler that forwards each message it handles to one replaceable listener, or drops the message
 * when none is set.
 */
package com.selrolor.handler;

import android.os.Handler;
import android.os.Message;

public class PlayerHandler extends Handler {

  private OnHandlerListener listener;

  public void setOnHandlerListener(OnHandlerListener listener) {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    // The field is read once, so the null check and the call use the same listener even if it is
    // replaced in between.
    OnHandlerListener listener = this.listener;
    if (null != listener) {
      listener.onHandler(msg);
    }
  }
}
