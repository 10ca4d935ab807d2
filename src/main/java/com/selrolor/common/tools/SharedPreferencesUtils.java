/*
 * Reads and writes typed values in one private preferences file that every method shares. The
 * class holds no state of its own; the single instance only gives callers one access point.
 * Strings go through Base64.encode on write and Base64.decode on read, so getString is meant for
 * values stored by putString. Writes use apply, which updates the in-memory values at once and
 * saves to disk in the background.
 */
package com.selrolor.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static SharedPreferencesUtils instance = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return instance;
    }

    public void putString(Context context, String key, String value) {
        // Some methods open the file through the given context and others through its application
        // context; both reach the same named file.
        SharedPreferences mSharedPreferences = context.getSharedPreferences("crows_book",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // A null value throws here because getBytes is called on it; the bytes use the platform
        // default charset.
        editor.putString(key, Base64.encode(value.getBytes()));
        editor.apply();
    }

    public String getString(Context context, String key) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        // A missing key yields the empty default, which is still passed through decode.
        String string = mSharedPreferences.getString(key, "");
        // new String uses the default charset, matching getBytes in putString.
        return new String(Base64.decode(string));
    }

    public void removeItem(Context context, String key) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove(key);
        edit.apply();
    }

    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Booleans, ints, longs and floats are stored raw, without encoding. Reading a key as a
        // different type than it was written with throws ClassCastException.
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        // The default is returned only when the key is absent.
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public void putInt(Context context, String key, int value) {
        SharedPreferences mSharedPreferences = context
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(Context context, String key, int defaultValue) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public void putLong(Context context, String key, long value) {
        SharedPreferences mSharedPreferences = context
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public void putFloat(Context context, String key, float value) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences("crows_book", Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(key, defaultValue);
    }

}
