/*
 * One test opens CategoriesActivity with TAB_TAG_KEY "24", then finds and taps views by their
 * shown text through Taps. The tag picker is wired up by hand: the started-for-result intent is
 * built into ClassifyTagActivity, and the picker's result code and intent are passed back with
 * receiveResult. The @Config qualifier makes the screen 3000dp tall, so more rows fit on screen at
 * once.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Category tabs from the server, the preselected tab's stories, and the tag picker that
 * switches the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CategoriesActivityTest extends ServerTestBase {

    @Test
    public void thePresetTabListsItsStoriesAndAPickedTagSwitchesTheTab() throws InterruptedException {
        Host.install();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoriesActivity.class).putExtra("TAB_TAG_KEY", "24");
        CategoriesActivity screen = Robolectric.buildActivity(CategoriesActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.viewpager);
        // The tab list and its stories load from the server, so the test waits for a known story
        // title before checking the pager.
        await(() -> Taps.text(root, "龙脉传说") != null);
        // Tag "24" preselects the fourth tab, at pager index 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("24", server.lastParams("app/classifyCategoryList!ajaxGetInfo").get("id").get(0));
        Taps.tap(root, "完|江湖夜雨");
        // Taps.next reads the detail intent the row tap started; the row shown as "完|江湖夜雨" leads
        // to story 104.
        assertEquals("104", Taps.next().getStringExtra("STORY_DETAIL_KEY"));
        Taps.tap(root, "情感");
        // Tapping the tab title "情感" moves the pager to index 2 directly.
        assertEquals(2, pager.getCurrentItem());
        await(() -> Taps.text(root, "完|深夜电台") != null);

        root.findViewById(R.id.iv_right_click_tag).performClick();
        Host.run(100);
        // The picker is opened for a result, so its intent comes from the activity's own
        // for-result queue, not the application's started list.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ClassifyTagActivity.class, ask.intent).setup().get();
        View tags = picker.getWindow().getDecorView();
        await(() -> Taps.text(tags, "科幻") != null);
        assertNotNull(Taps.text(tags, "篇幅"));
        Taps.tap(tags, "科幻");
        // Picking a tag finishes the picker at once, with no confirm step.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(ask.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The result for "科幻" moves the pager to index 1, and that tab then loads its own stories.
        assertEquals(1, pager.getCurrentItem());
        await(() -> Taps.text(root, "星际归途") != null);
    }
}
