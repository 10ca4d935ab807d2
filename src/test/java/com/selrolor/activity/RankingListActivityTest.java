/*
 * Opens the ranking list through the host and waits for its first group. It then checks that a
 * story opens its detail page and that the group's "more" link opens a ranking. It scrolls to the
 * next group, which must load and open ranking "34" in turn.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ranking list shows the server's ranking groups; a story opens its detail, a ranking
 * its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RankingListActivityTest extends ServerTestBase {

    @Test
    public void groupsShowTheirRankingsWhichOpenTheirDetail() throws InterruptedException {
        Host.install();
        View list = Robolectric.buildActivity(RankingListActivity.class).setup().get().getWindow().getDecorView();
        await(() -> Taps.text(list, "人气榜单") != null);
        assertNotNull(Taps.text(list, "订阅榜"));
        Taps.tap(list, "深夜电台");
        Intent story = Taps.next();
        assertEquals(StoryDetailNewActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("102", story.getStringExtra("STORY_DETAIL_KEY"));
        Taps.tap(list, "更多");
        assertEquals("31", Taps.next().getStringExtra("RANKING_ID_KEY"));

        ((RecyclerView) list.findViewById(R.id.recycler)).scrollToPosition(1);
        await(() -> Taps.text(list, "更多榜单") != null);
        Taps.tap(list, "#新书榜#");
        Intent detail = Taps.next();
        assertEquals(RankingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("34", detail.getStringExtra("RANKING_ID_KEY"));
        // The last group request sent firstIndex "1".
        assertEquals("1", server.lastParams("app/storyRankClassify!ajaxGetList").get("firstIndex").get(0));
    }
}
