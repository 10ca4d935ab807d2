/*
 * Registers DBContentProvider under the com.selrolor.db authority and fills the database through
 * DBController with five episodes. Four belong to story s1, one of which is still unfinished, and
 * one belongs to s2. Queries go through the ContentResolver, with next, prev or self as the last
 * path segment and the ids as selection args. Each query returns the first row's id and orderNo.
 * The update test goes through the provider; the size and delete test uses DBController directly.
 */
package com.selrolor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.selrolor.bean.EpisodeInfLocal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The downloaded episodes the player service reads through content://com.selrolor.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBContentProviderTest {
    private DBController db;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider must be registered before any query, or the content URIs would not resolve
        // to it.
        Robolectric.setupContentProvider(DBContentProvider.class, "com.selrolor.db");
        resolver = app.getContentResolver();
        db = DBController.getInstance(app);
        save("e0", "s1", 0, 1);
        save("e1", "s1", 1, 1);
        save("e2", "s1", 2, 0); // still downloading
        save("e3", "s1", 3, 1);
        save("x1", "s2", 2, 1);
    }

    /**
     * Every row gets file size 100. The 300 expected for s1 therefore matches its three finished
     * rows, not all four.
     */
    private void save(String id, String storyId, int orderNo, int finished) {
        EpisodeInfLocal e = new EpisodeInfLocal();
        e.setId(id);
        e.setName("name " + id);
        e.setStoryId(storyId);
        e.setOrderNo(orderNo);
        e.setPath("/files/" + id);
        e.setFileSize(100);
        e.setIsFinish(finished);
        db.createOrUpdateEpisodeInf(e);
    }

    /**
     * The ids go in as selection args. The result is id@orderNo of the first row, or null when the
     * cursor is empty. Try-with-resources closes the cursor.
     */
    private String query(String path, String... args) {
        try (Cursor c = resolver.query(Uri.parse("content://com.selrolor.db/EpisodeInfLocal/" + path), null, null, args, null)) {
            return c.moveToNext() ? c.getString(c.getColumnIndex("id")) + "@" + c.getInt(c.getColumnIndex("orderNo")) : null;
        }
    }

    @Test
    public void nextAndPrevAreTheNeighboursByOrderNoAmongDownloadedEpisodesOfTheStory() {
        // From e1 at order 1, next skips the unfinished e2 at order 2 and gives e3. x1 is also at
        // order 2 but belongs to s2.
        assertEquals("e3@3", query("next", "s1", "e1"));
        assertEquals("e0@0", query("prev", "s1", "e1"));
        assertEquals("e1@1", query("prev", "s1", "e3"));
        assertNull(query("next", "s1", "e3"));
        assertNull(query("prev", "s1", "e0"));
        assertEquals("e1@1", query("self", "e1"));
        // self only finds finished episodes, so e2 gives null.
        assertNull(query("self", "e2"));
    }

    @Test
    public void currentTimeIsStoredByEpisodeId() {
        ContentValues values = new ContentValues();
        values.put("episodeId", "e1");
        values.put("currentTime", 95);
        // The row is matched by episodeId and one row is reported changed; e0 keeps its 0.
        assertEquals(1, resolver.update(Uri.parse("content://com.selrolor.db/EpisodeInfLocal/update/currentTime"), values, null, null));
        assertEquals(95, db.findEpisodeInfByEpisodeId("e1").getCurrentTime());
        assertEquals(0, db.findEpisodeInfByEpisodeId("e0").getCurrentTime());
    }

    @Test
    public void deletingTheLastDownloadedEpisodeLeavesTheStoryWithout() {
        assertEquals(300, db.findEpisodeAllFileSizeByStoryId("s1"));
        assertNull(db.findFinishEpisodeInfEpisodeId("e2"));
        // A second delete of x1 removes nothing and returns 0. s2 is then left with no downloaded
        // episodes, and the lookup gives null rather than an empty list.
        assertEquals(1, db.deleteEpisodeInfo("x1"));
        assertEquals(0, db.deleteEpisodeInfo("x1"));
        assertNull(db.findDownloadedEpisodeInfByStoryId("s2"));
        assertFalse(db.findDownloadedEpisodeInfByStoryId("s1").isEmpty());
    }
}
