package com.selrolor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrolor.bean.EpisodeInfLocal;
import com.selrolor.bean.StoryInfLocal;
import com.selrolor.downloader.domain.DownloadInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The local download database: downloaded episodes (EpisodeInfLocal), their stories
 * (StoryInfLocal) and the download tasks' states (DownloadInfo). Column names are the beans' field
 * names.
 */
public class DBController {
    private static final String DB_NAME = "download.db";
    private static final int DB_VERSION = 1;
    private static final String EPISODE = "EpisodeInfLocal";
    private static final String STORY = "StoryInfLocal";
    private static final String DOWNLOAD = "DownloadInfo";
    private static final String[] NEIGHBOUR = {
            // prev, next: the finished episode of the story just before / after the given one by orderNo
            "SELECT * FROM EpisodeInfLocal WHERE storyId = ? AND isFinish = 1 AND orderNo < "
                    + "(SELECT orderNo FROM EpisodeInfLocal WHERE id = ?) ORDER BY orderNo DESC LIMIT 1",
            "SELECT * FROM EpisodeInfLocal WHERE storyId = ? AND isFinish = 1 AND orderNo > "
                    + "(SELECT orderNo FROM EpisodeInfLocal WHERE id = ?) ORDER BY orderNo ASC LIMIT 1"};

    private static DBController instance;

    private final Context mContext;
    private final SQLiteDatabase mDb;

    private DBController(Context context) throws SQLException {
        mContext = context;
        try {
            mDb = new Helper(context).getWritableDatabase();
        } catch (android.database.SQLException e) {
            throw new SQLException("cannot open " + DB_NAME, e);
        }
    }

    public static synchronized DBController getInstance(Context context) throws SQLException {
        Context app = context.getApplicationContext();
        if (instance == null || instance.mContext != app) {
            instance = new DBController(app);
        }
        return instance;
    }

    // ---------------- downloaded episodes and stories

    public void createOrUpdateEpisodeInf(EpisodeInfLocal episode) {
        ContentValues values = new ContentValues();
        values.put("id", episode.getId());
        values.put("name", episode.getName());
        values.put("storyId", episode.getStoryId());
        values.put("storyName", episode.getStoryName());
        values.put("icon", episode.getIcon());
        values.put("orderNo", episode.getOrderNo());
        values.put("path", episode.getPath());
        values.put("fileSize", episode.getFileSize());
        values.put("currentTime", episode.getCurrentTime());
        values.put("isFinish", episode.getIsFinish());
        mDb.insertWithOnConflict(EPISODE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void createOrUpdateStoryInf(StoryInfLocal story) {
        ContentValues values = new ContentValues();
        values.put("id", story.getId());
        values.put("storyName", story.getStoryName());
        values.put("icon", story.getIcon());
        values.put("isFinish", story.getIsFinish());
        mDb.insertWithOnConflict(STORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The story's finished episodes by orderNo, or null when it has none.
     */
    public List<EpisodeInfLocal> findDownloadedEpisodeInfByStoryId(String storyId) {
        List<EpisodeInfLocal> list = readEpisodes(mDb.query(EPISODE, null, "storyId = ? AND isFinish = 1",
                new String[]{storyId}, null, null, "orderNo"));
        return list.isEmpty() ? null : list;
    }

    public long findEpisodeAllFileSizeByStoryId(String storyId) {
        try (Cursor c = mDb.rawQuery("SELECT SUM(fileSize) FROM EpisodeInfLocal WHERE storyId = ? AND isFinish = 1",
                new String[]{storyId})) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    public EpisodeInfLocal findEpisodeInfByEpisodeId(String episodeId) {
        return first(readEpisodes(mDb.query(EPISODE, null, "id = ?", new String[]{episodeId}, null, null, null)));
    }

    /**
     * The episode when its download has finished, else null.
     */
    public EpisodeInfLocal findFinishEpisodeInfEpisodeId(String episodeId) {
        return first(readEpisodes(mDb.query(EPISODE, null, "id = ? AND isFinish = 1",
                new String[]{episodeId}, null, null, null)));
    }

    /**
     * @return the number of rows deleted
     */
    public int deleteEpisodeInfo(String episodeId) {
        return mDb.delete(EPISODE, "id = ?", new String[]{episodeId});
    }

    public void updateStoryStateUnFinish(String storyId) {
        ContentValues values = new ContentValues();
        values.put("isFinish", 0);
        mDb.update(STORY, values, "id = ?", new String[]{storyId});
    }

    // ---------------- DBContentProvider

    Cursor queryEpisode(String episodeId) {
        return mDb.query(EPISODE, null, "id = ? AND isFinish = 1", new String[]{episodeId}, null, null, null);
    }

    Cursor queryNeighbourEpisode(String storyId, String episodeId, boolean next) {
        return mDb.rawQuery(NEIGHBOUR[next ? 1 : 0], new String[]{storyId, episodeId});
    }

    int updateCurrentTime(String episodeId, int currentTime) {
        ContentValues values = new ContentValues();
        values.put("currentTime", currentTime);
        return mDb.update(EPISODE, values, "id = ?", new String[]{episodeId});
    }

    // ---------------- download tasks

    public void createOrUpdateDownloadInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("url", info.getUrl());
        values.put("path", info.getPath());
        values.put("title", info.getTitle());
        values.put("storyId", info.getStoryId());
        values.put("storyName", info.getStoryName());
        values.put("progress", info.getProgress());
        values.put("size", info.getSize());
        values.put("status", info.getStatus());
        mDb.insertWithOnConflict(DOWNLOAD, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<DownloadInfo> findAllDownloadInfo() {
        List<DownloadInfo> list = new ArrayList<>();
        try (Cursor c = mDb.query(DOWNLOAD, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                DownloadInfo info = new DownloadInfo.Builder()
                        .setId(c.getString(c.getColumnIndexOrThrow("id")))
                        .setUrl(c.getString(c.getColumnIndexOrThrow("url")))
                        .setPath(c.getString(c.getColumnIndexOrThrow("path")))
                        .setTitle(c.getString(c.getColumnIndexOrThrow("title")))
                        .setStoryId(c.getString(c.getColumnIndexOrThrow("storyId")))
                        .setStoryName(c.getString(c.getColumnIndexOrThrow("storyName")))
                        .build();
                info.setProgress(c.getLong(c.getColumnIndexOrThrow("progress")));
                info.setSize(c.getLong(c.getColumnIndexOrThrow("size")));
                info.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                list.add(info);
            }
        }
        return list;
    }

    public void deleteDownloadInfo(String id) {
        mDb.delete(DOWNLOAD, "id = ?", new String[]{id});
    }

    private static List<EpisodeInfLocal> readEpisodes(Cursor c) {
        List<EpisodeInfLocal> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                EpisodeInfLocal e = new EpisodeInfLocal();
                e.setId(c.getString(c.getColumnIndexOrThrow("id")));
                e.setName(c.getString(c.getColumnIndexOrThrow("name")));
                e.setStoryId(c.getString(c.getColumnIndexOrThrow("storyId")));
                e.setStoryName(c.getString(c.getColumnIndexOrThrow("storyName")));
                e.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
                e.setOrderNo(c.getInt(c.getColumnIndexOrThrow("orderNo")));
                e.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                e.setFileSize(c.getLong(c.getColumnIndexOrThrow("fileSize")));
                e.setCurrentTime(c.getInt(c.getColumnIndexOrThrow("currentTime")));
                e.setIsFinish(c.getInt(c.getColumnIndexOrThrow("isFinish")));
                list.add(e);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static EpisodeInfLocal first(List<EpisodeInfLocal> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + EPISODE + " (id TEXT PRIMARY KEY, name TEXT, storyId TEXT, storyName TEXT, "
                    + "icon TEXT, orderNo INTEGER, path TEXT, fileSize INTEGER, currentTime INTEGER, isFinish INTEGER)");
            db.execSQL("CREATE TABLE " + STORY + " (id TEXT PRIMARY KEY, storyName TEXT, icon TEXT, isFinish INTEGER)");
            db.execSQL("CREATE TABLE " + DOWNLOAD + " (id TEXT PRIMARY KEY, url TEXT, path TEXT, title TEXT, "
                    + "storyId TEXT, storyName TEXT, progress INTEGER, size INTEGER, status INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
