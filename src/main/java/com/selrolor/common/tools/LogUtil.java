/*
 * Wraps android.util.Log so every message goes under one fixed tag, with the caller's tag folded
 * into the text as "tag-->message" and null messages printed as "null".
 */
package com.selrolor.common.tools;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "crowsbook";
    // 是否输出LOG
    private static boolean DEBUG = false;

    public static void d(String tag, Object msg) {
        // DEBUG is false and nothing in this class changes it, so every method here logs nothing
        // while it stays that way.
        if (DEBUG) {
            Log.d(TAG, "" + tag + "-->" + (msg == null ? "null" : msg.toString()));
        }
    }

    public static void e(String tag, Object msg) {
        if (DEBUG) {
            Log.e(TAG, "" + tag + "-->" + (msg == null ? "null" : msg.toString()));
        }
    }

    public static void v(String tag, Object msg) {
        if (DEBUG) {
            Log.v(TAG, "" + tag + "-->" + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Logs each array element as its own debug line; a null array logs "null".
     */
    public static void da(String debugTag, Object[] values) {
        if (DEBUG) {
            if (values != null) {
                for (Object value : values) {
                    d(debugTag, value);
                }
            } else {
                d(debugTag, "null");
            }
        }
    }
}
