/*
 * Drives SearchActivity against the test server and checks what it shows, what it starts and what
 * it sends. open builds and sets up the screen, and sent reads the keyWord the server last got on
 * a given search path. Each step waits for text to appear before acting on it, because hot words,
 * results and further pages arrive from the server after the screen is up.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.Taps;
import com.selrolor.fragment.search.SearchRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Hot words, a typed or tapped search, its stories then episodes, and a result that opens
 * the story.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchActivityTest extends ServerTestBase {

    /**
     * A null intent carries no searchKeyWord extra, so the screen starts on the hot words rather
     * than on a search.
     */
    private static View open(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    /**
     * The argument is appended to the search path, so "Story" reads the story search; get(0) takes
     * the first keyWord value the request carried.
     */
    private static String sent(String what) {
        return server.lastParams("app/index!ajaxSearch" + what).get("keyWord").get(0);
    }

    @Test
    public void aHotWordOrATypedWordFindsStoriesThatOpen() throws InterruptedException {
        View search = open(null);
        // The hot words must be on screen before one can be tapped.
        await(() -> Taps.text(search, "治愈") != null);
        // Tapping a hot word both fills the field and runs the search, as the next assertions
        // check.
        Taps.tap(search, "科幻");
        await(() -> Taps.text(search, "星际归途") != null);
        assertEquals("科幻", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        // Once results are listed, the hot words heading is gone.
        assertNull(Taps.text(search, "热门搜索"));
        Taps.tap(search, "星际归途");
        // The tapped result must start the story detail screen with that story's id as the next
        // started intent.
        Intent story = Taps.next();
        assertEquals(StoryDetailNewActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("105", story.getStringExtra("STORY_DETAIL_KEY"));

        ((EditText) search.findViewById(R.id.et_search)).setText(" 江湖 ");
        // The typed word has spaces around it, so the keyWord sent must show that they were
        // trimmed.
        Taps.tap(search, "搜索");
        await(() -> Taps.text(search, "江湖夜雨") != null);
        assertEquals("江湖", sent("Story"));
    }

    @Test
    public void aLabelSearchListsEpisodesAfterTheStoriesPageByPage() throws InterruptedException {
        // A searchKeyWord extra makes the screen search as soon as it opens, without a tap.
        Intent label = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKeyWord", "雾城");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, label).setup().get();
        View search = screen.getWindow().getDecorView();
        RecyclerView.Adapter<?> rows = ((RecyclerView) search.findViewById(R.id.refresh_layout).findViewById(R.id.recycler)).getAdapter();
        // The first page fills 11 rows, stories first and then episodes; one more page adds 10,
        // giving 21.
        await(() -> rows.getItemCount() == 11);
        assertNotNull(Taps.text(search, "第1集 雨夜来客"));
        assertEquals("雾城", sent("Story"));
        // what the list's refresh layout calls when the user pulls past the last row
        SearchRecordFragment results = (SearchRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("SEARCH_RECORD_TAG");
        // Calling onLoadMore directly runs the same path as a pull past the last row.
        results.onLoadMore(search.findViewById(R.id.refresh_layout));
        await(() -> rows.getItemCount() == 21);
        // The second page's request carries firstIndex 2.
        assertEquals("2", server.lastParams("app/index!ajaxSearchEpisode").get("firstIndex").get(0));

        // a page that fails to load ends the pull (a bare footer lets the layout pull), so the user
        // can pull again
        SmartRefreshLayout layout = search.findViewById(R.id.refresh_layout);
        layout.setRefreshFooter(new RefreshFooterWrapper(new View(screen)));
        // Moving the base URL to an address where the request fails makes the next page fail; the
        // finally block restores it so later requests reach the test server again.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        try {
            // autoLoadMore returns true only when it has started loading.
            assertTrue(layout.autoLoadMore());
            // Lets the failed request and its callback run before the state is read.
            Host.run(3000);
            // State None means the failed load ended the pull instead of leaving it loading.
            assertEquals(RefreshState.None, layout.getState());
        } finally {
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @Test
    public void nothingFoundGoesBackToTheHotWordsWithANote() throws InterruptedException {
        View search = open(null);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("不存在的词");
        // Pressing Enter in the field submits the search just as the button does.
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> Taps.text(search, "没有找到相关内容，换个词试试吧") != null);
        // With nothing found, the hot words heading is shown again next to the note.
        assertNotNull(Taps.text(search, "热门搜索"));
    }
}
