/*
 * Opens the main screen against the stub server and checks the home tab. openHome installs Host
 * before the activity is built, then lets Host run. The first test waits for one module title and
 * checks that the other modules are present. It then taps stories and reads each started intent,
 * switches the rank pager and opens search. The second test makes the first load fail by pointing
 * the base URL at an unreachable address, then restores it and retries from the error view.
 */
package com.selrolor.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.Taps;
import com.selrolor.activity.SearchActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab shows the modules of the server's index layout; a story tap opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomepageFragmentTimeTest extends ServerTestBase {

    private static View openHome() throws InterruptedException {
        // Host is installed before the activity is built, so the activity is set up with it in
        // place from its first request.
        Host.install();
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Host.run(500);
        return root;
    }

    @Test
    public void modulesFromTheServerShowAndAStoryTapOpensItsDetail() throws InterruptedException {
        View home = openHome();
        // The remaining titles are checked only once this first module has appeared.
        await(() -> Taps.text(home, "主编推荐") != null);
        for (String shown : new String[]{"排行", "本周精选", "热播榜", "订阅榜", "猜你喜欢", "分类精选", "#武侠#", "专题精选",
                "完结好书", "完|深夜电台"}) {
            assertNotNull(shown, Taps.text(home, shown));
        }
        Taps.tap(home, "星际归途");
        // The detail screen receives the tapped story's id in the STORY_DETAIL_KEY extra.
        Intent detail = Taps.next();
        assertEquals(StoryDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("STORY_DETAIL_KEY"));
        Taps.tap(home, "完|小城故事");
        assertEquals("106", Taps.next().getStringExtra("STORY_DETAIL_KEY"));
        Taps.tap(home, "江湖夜雨");
        assertEquals("104", Taps.next().getStringExtra("STORY_DETAIL_KEY"));
        // Tapping the "订阅榜" tab moves the pager to item 1.
        Taps.tap(home, "订阅榜");
        assertEquals(1, ((UltraViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        home.findViewById(R.id.ll_search_layout).performClick();
        Host.run(100);
        assertEquals(SearchActivity.class.getName(), Taps.next().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsTheModules() throws InterruptedException {
        // Nothing normally listens on port 1 of the loopback address, so the first load fails and
        // the network error view appears.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        View home = openHome();
        await(() -> home.findViewById(R.id.ll_net_work_error).isShown());
        // The URL is restored before the retry, so the retry reaches the stub server.
        System.setProperty("api.base.url", server.baseUrl());
        Taps.tap(home, "点击重试");
        await(() -> Taps.text(home, "主编推荐") != null);
        assertTrue(!home.findViewById(R.id.ll_net_work_error).isShown());
    }
}
