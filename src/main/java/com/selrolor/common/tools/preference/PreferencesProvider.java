/*
 * Answers content-provider call() requests named after six typed get and put operations by
 * forwarding them to PreferencesUtils. The file name, key and value are read from the extras
 * Bundle under PREF, KEY and VALUE, and the result goes back in a new Bundle under VALUE. The
 * query, insert, update, delete and getType paths do nothing, so call() is the only way in.
 */
package com.selrolor.common.tools.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Holds the preference files for every process of the app: the play service runs in its own
 * process and writes the play record that the screens read, so both go through this provider
 * (PreferencesProviderUtils) instead of each process caching its own copy of the file.
 */
public class PreferencesProvider extends ContentProvider {

    /**
     * Bundle keys shared with PreferencesProviderUtils; both sides must use these same three
     * strings, or the provider reads null file names and keys.
     */
    static final String PREF = "pref";
    static final String KEY = "key";
    static final String VALUE = "value";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // extras must not be null, since every method reads the file name and key from it before
        // the switch.
        String pref = extras.getString(PREF);
        String key = extras.getString(KEY);
        Bundle result = new Bundle();
        // Put methods answer with the boolean PreferencesUtils returns; get methods pass VALUE
        // from extras as the default and answer with the stored value under the matching type.
        switch (method) {
            case "putString":
                result.putBoolean(VALUE, PreferencesUtils.putString(getContext(), pref, key, extras.getString(VALUE)));
                break;
            case "putInt":
                result.putBoolean(VALUE, PreferencesUtils.putInt(getContext(), pref, key, extras.getInt(VALUE)));
                break;
            case "putBoolean":
                result.putBoolean(VALUE, PreferencesUtils.putBoolean(getContext(), pref, key, extras.getBoolean(VALUE)));
                break;
            case "getString":
                result.putString(VALUE, PreferencesUtils.getString(getContext(), pref, key, extras.getString(VALUE)));
                break;
            case "getInt":
                result.putInt(VALUE, PreferencesUtils.getInt(getContext(), pref, key, extras.getInt(VALUE)));
                break;
            case "getBoolean":
                result.putBoolean(VALUE, PreferencesUtils.getBoolean(getContext(), pref, key, extras.getBoolean(VALUE)));
                break;
            // An unknown method name gets a null Bundle rather than an exception.
            default:
                return null;
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
