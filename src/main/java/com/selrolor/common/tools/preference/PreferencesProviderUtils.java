/*
 * Client side of PreferencesProvider. Each method packs its value or default into a Bundle, and
 * call() adds the file name and key and sends the named method through the ContentResolver. The
 * reply Bundle holds either the put result or the value read, under VALUE.
 */
package com.selrolor.common.tools.preference;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * PreferencesUtils for values that more than one process reads and writes (the play record):
 * every call goes to PreferencesProvider, so all processes see one file. Same defaults as
 * PreferencesUtils: null, -1 and false for a missing key.
 */
public class PreferencesProviderUtils {

    private static Bundle call(Context context, String method, String prefName, String key, Bundle args) {
        args.putString(PreferencesProvider.PREF, prefName);
        args.putString(PreferencesProvider.KEY, key);
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".preferences");
        return context.getContentResolver().call(uri, method, null, args);
    }

    public static boolean putString(Context context, String prefName, String key, String val) {
        Bundle args = new Bundle();
        args.putString(PreferencesProvider.VALUE, val);
        // The method strings here must equal the provider's case labels, since an unknown name
        // gets a null reply instead of a result.
        return call(context, "putString", prefName, key, args).getBoolean(PreferencesProvider.VALUE);
    }

    public static String getString(Context context, String prefName, String key) {
        // No default is sent, so the provider passes null as the fallback for a missing key.
        return call(context, "getString", prefName, key, new Bundle()).getString(PreferencesProvider.VALUE);
    }

    public static boolean putInt(Context context, String prefName, String key, int val) {
        Bundle args = new Bundle();
        args.putInt(PreferencesProvider.VALUE, val);
        return call(context, "putInt", prefName, key, args).getBoolean(PreferencesProvider.VALUE);
    }

    public static int getInt(Context context, String prefName, String key) {
        // -1 is the fallback used when the key is absent.
        return getInt(context, prefName, key, -1);
    }

    public static int getInt(Context context, String prefName, String key, int val) {
        Bundle args = new Bundle();
        args.putInt(PreferencesProvider.VALUE, val);
        // The default travels in the same VALUE slot that carries the answer back.
        return call(context, "getInt", prefName, key, args).getInt(PreferencesProvider.VALUE);
    }

    public static boolean putBoolean(Context context, String prefName, String key, boolean val) {
        Bundle args = new Bundle();
        args.putBoolean(PreferencesProvider.VALUE, val);
        return call(context, "putBoolean", prefName, key, args).getBoolean(PreferencesProvider.VALUE);
    }

    public static boolean getBoolean(Context context, String prefName, String key) {
        return getBoolean(context, prefName, key, false);
    }

    public static boolean getBoolean(Context context, String prefName, String key, boolean val) {
        Bundle args = new Bundle();
        args.putBoolean(PreferencesProvider.VALUE, val);
        return call(context, "getBoolean", prefName, key, args).getBoolean(PreferencesProvider.VALUE);
    }
}
