/*
 * Static helpers that read and write one typed value at a time in a named SharedPreferences file
 * opened in private mode. Each call opens the file by name, so callers hold no preferences object
 * between calls. Each put method and remove write through a new Editor and return the success flag
 * from its synchronous commit(). Each three-argument getter passes a fixed default to its
 * four-argument overload, which returns the stored value, or that default when the key is absent.
 */
package com.selrolor.common.tools.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    /**
     * commit() writes to storage on the calling thread and returns whether the write succeeded, so
     * the initial true is always replaced by commit's result.
     */
    public static boolean putString(Context context, String prefName, String key, String val) {
        boolean bSuccess = true;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, val);

        bSuccess = edit.commit();

        return bSuccess;
    }

    public static boolean remove(Context context, String prefName, String key) {
        boolean bSuccess = true;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        // Removing a key that is not present still commits, and commit's result is returned.
        edit.remove(key);

        bSuccess = edit.commit();

        return bSuccess;
    }


    public static String getString(Context context, String prefName, String key) {
        // A missing key reads as null.
        return getString(context, prefName, key, null);
    }

    public static String getString(Context context, String prefName, String key, String val) {
        String name = null;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        name = prefs.getString(key, val);

        return name;
    }

    public static boolean putInt(Context context, String prefName, String key, int val) {
        boolean bSuccess = true;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, val);

        bSuccess = edit.commit();

        return bSuccess;
    }

    public static int getInt(Context context, String prefName, String key) {
        // A missing key reads as -1, which looks the same as a stored -1. Use the four-argument
        // overload when -1 is a real value.
        return getInt(context, prefName, key, -1);
    }

    public static int getInt(Context context, String prefName, String key, int val) {
        int name = 0;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        name = prefs.getInt(key, val);

        return name;
    }

    public static boolean putLong(Context context, String prefName, String key, long val) {
        boolean bSuccess = true;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, val);

        bSuccess = edit.commit();

        return bSuccess;
    }

    public static long getLong(Context context, String prefName, String key) {
        // The int literal -1 widens to -1L, so a missing key reads as -1.
        return getLong(context, prefName, key, -1);
    }

    public static long getLong(Context context, String prefName, String key, long val) {
        long name = 0;
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        name = prefs.getLong(key, val);

        return name;
    }

    public static boolean putFloat(Context context, String prefName, String key, float val) {
        boolean bSuccess = true;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(key, val);

        bSuccess = edit.commit();

        return bSuccess;
    }


    /**
     * Nothing done through the returned editor is saved until the caller calls commit() or apply()
     * on it. This lets several keys be written in one batch.
     */
    public static SharedPreferences.Editor getEditor(Context context, String prefName) {

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        return edit;
    }

    public static float getFloat(Context context, String prefName, String key) {
        // The int -1 converts to -1.0f, which is the value returned for a missing key.
        return getFloat(context, prefName, key, -1);
    }

    public static float getFloat(Context context, String prefName, String key, float val) {
        float name = 0;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        name = prefs.getFloat(key, val);

        return name;
    }

    public static boolean putBoolean(Context context, String prefName, String key, boolean val) {
        boolean bSuccess = true;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, val);

        bSuccess = edit.commit();

        return bSuccess;
    }

    public static boolean getBoolean(Context context, String prefName, String key) {
        // A missing key reads as false, which looks the same as a stored false.
        return getBoolean(context, prefName, key, false);
    }

    public static boolean getBoolean(Context context, String prefName, String key, boolean val) {
        boolean name = false;

        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        name = prefs.getBoolean(key, val);

        return name;
    }

}
