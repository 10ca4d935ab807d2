/*
 * Each test builds a screen with Robolectric after Host.install and waits with await until the ad
 * view or ad dialog appears. It then checks the slot id the ad fetch sent to the server, taps the
 * ad, and reads the started intent from the application's shadow queue. Server reports are sent
 * off the main flow, so they are also awaited before their params are read. The player ad's show
 * time is driven by idling the main looper for fixed durations. The detail-page and pop-up tests
 * sign in with logIn before Host.install; the player tests do not.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.selrolor.view.dialog.PlayerAdvertisementDialog;
import com.selrolor.view.dialog.PopAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * An ad slot shows the ad the server placed there; a tap opens the ad's link and reports
 * the click. The start-up pop-up opens its story; the player's ad counts down its show time and
 * then closes; a tap on it opens its story and reports the click.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest extends SignedInTestBase {

    @Test
    public void storyDetailAdOpensItsLinkAndReportsTheClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device name passed to logIn is specific to this test, so it does not share sign-in
        // state with the pop-up test.
        logIn("ad-device");
        Host.install();
        StoryDetailNewActivity detail = Robolectric.buildActivity(StoryDetailNewActivity.class,
                new Intent(app, StoryDetailNewActivity.class).putExtra("STORY_DETAIL_KEY", "101")).setup().get();
        View ad = detail.findViewById(R.id.iv_advertisement);
        await(() -> ad.getVisibility() == View.VISIBLE);
        // The detail page asks for slot "3"; the player asks for slot "4", so this check tells the
        // two slots apart.
        assertEquals("3", server.lastParams("app/advertisement!ajaxGetAdvertisement").get("id").get(0));
        // Drains every intent started while the page set itself up, so the next intent read after
        // the click can only come from the ad tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }

        ad.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), open.getComponent().getClassName());
        // The default of -1 makes a missing CONTRACT_INFO extra fail the check instead of passing
        // as 0.
        assertEquals(1, open.getIntExtra("CONTRACT_INFO", -1));
        // The report goes out after the click returns, so the test must wait for it; it carries
        // 71, which differs from the slot id 3 used to fetch the ad.
        await(() -> server.lastParams("app/advertisement!ajaxAdvertisementReport") != null);
        assertEquals("71", server.lastParams("app/advertisement!ajaxAdvertisementReport").get("id").get(0));
    }

    @Test
    public void startUpPopupOpensItsStory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logIn("popup-device");
        Host.install();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The pop-up only appears once MainActivity's setup and its server calls have finished, so
        // the test waits for it instead of reading it at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof PopAdDialog);
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // The tap goes to the pop-up's image view, and the opened story is read from the next
        // started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pop_content).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("STORY_DETAIL_KEY"));
    }

    @Test
    public void playerAdCountsDownItsShowTimeThenClosesItself() throws Exception {
        Host.install();
        Robolectric.buildActivity(PlayNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayNewActivity.class)
                .putExtra("play_story_id", "101001").putExtra("play_story_time", 0)).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof PlayerAdvertisementDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("4", server.lastParams("app/advertisement!ajaxGetAdvertisement").get("id").get(0));
        TextView countDown = ad.findViewById(R.id.tv_advertisement_count_down);
        // After just over one second (1100 ms) the label reads "3秒后可关闭" while the dialog stays up;
        // four more seconds, 5.1 s in all, is enough for it to close itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("3秒后可关闭", countDown.getText().toString());
        assertTrue(ad.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(ad.isShowing());
    }

    @Test
    public void playerAdOpensItsStoryAndReportsTheClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.install();
        Robolectric.buildActivity(PlayNewActivity.class, new Intent(app, PlayNewActivity.class)
                .putExtra("play_story_id", "101001").putExtra("play_story_time", 0)).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof PlayerAdvertisementDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }

        ad.findViewById(R.id.iv_advertisement).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("STORY_DETAIL_KEY"));
        // The tap both opens the story and dismisses the dialog.
        assertFalse(ad.isShowing());
        // The condition waits for a report carrying 72 itself, not just any report, because
        // lastParams holds whichever report was sent last.
        await(() -> server.lastParams("app/advertisement!ajaxAdvertisementReport") != null
                && "72".equals(server.lastParams("app/advertisement!ajaxAdvertisementReport").get("id").get(0)));
    }
}
