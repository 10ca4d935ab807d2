/*
 * Adapts one abstract call() to Runnable, so an action can be run directly or posted to a Handler.
 */
package com.selrolor.common.tools.uiutil;

public abstract class Action implements Runnable {
    @Override
    public void run() {
        call();
    }

    public abstract void call();
}
