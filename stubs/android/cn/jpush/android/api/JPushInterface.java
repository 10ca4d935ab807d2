package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client SDK (not served by any registry; a push service is not rebuilt):
 * the device never registers, so its registration id is empty.
 */
public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
