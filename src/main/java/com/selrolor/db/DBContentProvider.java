/*
 * Maps four fixed URIs under AUTHORITY to codes with a UriMatcher; query and update switch on the
 * code and call the matching DBController method, obtained on each call through getInstance.
 * Arguments arrive by position in selectionArgs or by name in ContentValues, and projection and
 * sortOrder are ignored. insert and delete always throw, and URIs that don't match throw
 * IllegalArgumentException.
 */
package com.selrolor.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.sql.SQLException;

/**
 * Lets the player service (process :remote) read the downloaded episodes of DBController:
 * EpisodeInfLocal/self (selectionArgs [episodeId]), EpisodeInfLocal/next and /prev
 * (selectionArgs [storyId, episodeId]: the neighbour by orderNo), and
 * EpisodeInfLocal/update/currentTime (values episodeId, currentTime).
 */
public class DBContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.selrolor.db";
    private static final int SELF = 1;
    private static final int NEXT = 2;
    private static final int PREV = 3;
    private static final int CURRENT_TIME = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "EpisodeInfLocal/self", SELF);
        MATCHER.addURI(AUTHORITY, "EpisodeInfLocal/next", NEXT);
        MATCHER.addURI(AUTHORITY, "EpisodeInfLocal/prev", PREV);
        MATCHER.addURI(AUTHORITY, "EpisodeInfLocal/update/currentTime", CURRENT_TIME);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * getInstance declares the checked SQLException; wrapping it lets the provider methods, which
     * can't throw it, fail with an unchecked exception instead.
     */
    private DBController db() {
        try {
            return DBController.getInstance(getContext());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case SELF:
                // selectionArgs must hold the ids in the order given above; too few elements
                // throws ArrayIndexOutOfBoundsException.
                return db().queryEpisode(selectionArgs[0]);
            case NEXT:
                // The boolean picks the direction: true for the next episode, false for the
                // previous one.
                return db().queryNeighbourEpisode(selectionArgs[0], selectionArgs[1], true);
            case PREV:
                return db().queryNeighbourEpisode(selectionArgs[0], selectionArgs[1], false);
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != CURRENT_TIME) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        // Both values are read by name from ContentValues; selection and selectionArgs are not
        // used.
        return db().updateCurrentTime(values.getAsString("episodeId"), values.getAsInteger("currentTime"));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Unknown uri " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unknown uri " + uri);
    }
}
