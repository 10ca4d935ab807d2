/*
 * Runs an Action for the thread whose id MyApplication reports as the main thread. On that thread
 * the action runs at once; on any other thread it is posted to the Handler that MyApplication
 * provides.
 */
package com.selrolor.common.tools.uiutil;

import android.os.Handler;

import com.selrolor.common.factory.MyApplication;

public class Run<T> {
    private static long getMainThreadId() {
        return MyApplication.getMainThreadId();
    }

    private static Handler getHandler() {
        return MyApplication.getHandler();
    }

    public static void onUiAsync(Action action) {

        long mainTid = getMainThreadId();
        long myTid = android.os.Process.myTid();
        // When the ids match, the action runs synchronously before onUiAsync returns. Otherwise
        // onUiAsync returns immediately and the action runs later, whenever the Handler processes
        // it.
        if (myTid == mainTid) {
            action.run();
        } else {
            getHandler().post(action);
        }
    }


}
