/*
 * Opens the ranking detail page for ranking "32" through the host and waits for its header to
 * load. It then checks the ranking's name and story count, and follows three taps: a story opens
 * its detail, another ranking opens its own page, and the footer opens the ranking list. Each
 * tap's result is read with Taps.next().
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.selrolor.Host;
import com.selrolor.ServerTestBase;
import com.selrolor.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * One ranking with its header and stories; the footer leads to the other rankings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RankingDetailActivityTest extends ServerTestBase {

    @Test
    public void aRankingShowsItsStoriesAndLeadsToTheOthers() throws InterruptedException {
        Host.install();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RankingDetailActivity.class)
                .putExtra("RANKING_ID_KEY", "32");
        View detail = Robolectric.buildActivity(RankingDetailActivity.class, open).setup().get().getWindow().getDecorView();
        // The page loads asynchronously; the sort line appears once the reply is shown.
        await(() -> Taps.text(detail, "按订阅人数排序") != null);
        assertNotNull(Taps.text(detail, "订阅榜"));
        assertNotNull(Taps.text(detail, "共6部作品"));
        // The tapped row is expected to start StoryDetailNewActivity for story "104".
        Taps.tap(detail, "完|江湖夜雨");
        Intent story = Taps.next();
        assertEquals(StoryDetailNewActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("104", story.getStringExtra("STORY_DETAIL_KEY"));
        Taps.tap(detail, "热播榜");
        // Tapping another ranking opens its detail page with id "31".
        assertEquals("31", Taps.next().getStringExtra("RANKING_ID_KEY"));
        Taps.tap(detail, "查看更多");
        assertEquals(RankingListActivity.class.getName(), Taps.next().getComponent().getClassName());
    }
}
