/*
 * Tests the player screen end to end under Robolectric, and exposes static helpers that other
 * player tests import. audio() registers shadow media for a URL or an episode id. open() builds
 * the activity from the same extras the app passes. until() and click() advance Host time in small
 * steps until the UI catches up. seconds() turns the shown current time into a number for
 * comparisons. Each test opens the player into the field player, so that close() can settle and
 * destroy it after the test.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The player screen has the play service fetch the episode and its play URL, plays it,
 * shows names and times, and answers pause/resume, ±15 s, speed, timer, next episode and the
 * story's title (to its detail page).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayNewActivityTest extends ServerTestBase {

    /**
     * Set by each test, so that close() can tear down whatever activity the test opened.
     */
    private ActivityController<PlayNewActivity> player;

    /** The host's part: the media the player will be given (mobile data plays the low-quality file). */
    public static void audio(String source) {
        // A source starting with "/" or containing "://" is used as given. Any other source is
        // taken as an episode id: "101001" becomes baseUrl + "audio/101001-low.wav". The media
        // lasts 20 000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source.startsWith("/") || source.contains("://")
                ? source : server.baseUrl() + "audio/" + source + "-low.wav"), new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    /** Signs in by device id as MainActivity does on start (onDeviceIdLoginDone keeps key and userNo). */
    public static void signIn() throws Exception {
        // Posts the device id as a form body to the server's login action.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "weixin!deviceIdLogin.action").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("deviceId=player-test".getBytes(StandardCharsets.UTF_8));
        // The reply's "inf" object carries key and userNo. Storing both in App's user info makes
        // later requests go out as that user.
        JsonObject inf = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("inf");
        App.getUserInfo().setKey(inf.get("key").getAsString());
        App.getUserInfo().setUserNo(inf.get("userNo").getAsString());
    }

    /** Opens the player as BaseOpenActivity.openPlayerActivity does. */
    public static ActivityController<PlayNewActivity> open(String episodeId, int fromPage) {
        // Host.install() runs before the activity is built, so the player's first requests go
        // through the host.
        Host.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayNewActivity.class)
                .putExtra("play_story_id", episodeId).putExtra("play_story_time", 0).putExtra("FROM_PAGE", fromPage);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(PlayNewActivity.class, intent).setup();
    }

    /** Runs the app until the condition holds (15 s at most). */
    public static void until(BooleanSupplier done) {
        // The limit is wall-clock time, while each loop advances the app by 100 ms of Host time. A
        // condition that already holds returns at once without running anything.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.run(100);
        }
    }

    public static String text(PlayNewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int seconds(PlayNewActivity activity) {
        String t = text(activity, R.id.current_player_time);
        // Only an exact "mm:ss" is parsed: "01:05" gives 1 * 60 + 5 = 65. "--:--" or any other
        // form gives -1, which fails every ">=" wait on a positive number.
        return t.matches("\\d\\d:\\d\\d") ? Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3)) : -1;
    }

    public static void click(PlayNewActivity activity, int id) {
        activity.findViewById(id).performClick();
        // 300 ms of host time lets the click's posted work and any dialog it opens run before the
        // next step.
        Host.run(300);
    }

    private static void pick(int row) {
        // Rows belong to the most recently shown dialog, so pick() must follow the click that
        // opened that dialog. The row index counts from 0.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_list_items);
        rows.getChildAt(row).performClick();
        Host.run(300);
    }

    @After
    public void close() throws Exception {
        // Settles first, then destroys the player if the test opened one; tests that set no
        // controller skip the teardown.
        settle();
        if (player != null) {
            player.pause().stop().destroy();
        }
    }

    @Test
    public void playsAnEpisodeAndAnswersItsControls() {
        // Both episodes get media, so that the next-episode step has a file to play.
        audio("101001");
        audio("101002");
        player = open("101001", -1);
        PlayNewActivity p = player.get();
        until(() -> seconds(p) >= 2);
        assertEquals("雾城疑案", text(p, R.id.tv_story_name));
        assertEquals("第1集 雨夜来客", text(p, R.id.tv_episodes));
        assertEquals("00:20", text(p, R.id.total_player_time));
        assertFalse(p.findViewById(R.id.iv_player).isSelected());
        assertFalse(p.findViewById(R.id.iv_last_episode).isEnabled());

        int before = seconds(p);
        click(p, R.id.iv_fast_forward_15);
        // After +15 s the position must reach at least before + 15. After −15 s it must drop below
        // before + 5, which allows for time that passes during the waits.
        until(() -> seconds(p) >= before + 15);
        click(p, R.id.iv_fast_back_15);
        until(() -> seconds(p) < before + 5);

        click(p, R.id.iv_player);
        // A selected play button marks the paused state, and the user info then reports state type
        // 1.
        until(() -> p.findViewById(R.id.iv_player).isSelected());
        assertEquals(1, App.getUserInfo().getCurrentStateType());
        int paused = seconds(p);
        Host.run(2000);
        // Two seconds of host time must not move a paused position.
        assertEquals(paused, seconds(p));
        click(p, R.id.iv_player);
        until(() -> seconds(p) > paused);
        assertFalse(p.findViewById(R.id.iv_player).isSelected());

        click(p, R.id.fl_speed);
        // Rows 3 and 4 of the bottom lists are chosen; the tests check only the labels they
        // produce.
        pick(3);
        assertEquals("x1.5", text(p, R.id.tv_speed));
        click(p, R.id.tv_timing);
        pick(4);
        assertEquals("已设置", text(p, R.id.tv_timing_show));

        click(p, R.id.iv_next_episode);
        until(() -> text(p, R.id.tv_episodes).equals("第2集 消失的钥匙"));
        until(() -> seconds(p) >= 1);
        assertTrue(p.findViewById(R.id.iv_last_episode).isEnabled());
        // The timer and the speed chosen on episode 1 must still show after the move to episode 2.
        assertEquals("已设置", text(p, R.id.tv_timing_show));
        assertEquals("x1.5", text(p, R.id.tv_speed));

        click(p, R.id.tv_story_name);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoryDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the story id "101", the prefix of the episode ids, and
        // FROM_PAGE 103.
        assertEquals("101", detail.getStringExtra("STORY_DETAIL_KEY"));
        assertEquals(103, detail.getIntExtra("FROM_PAGE", 0));
    }

    @Test
    public void timerAfterNextEpisodeMovesOnOnceThenStopsAndPlayReplays() {
        // All three episodes last 3000 ms, so each ends within a few waits.
        for (String id : new String[]{"106001", "106002", "106003"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "audio/" + id + "-low.wav"),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        player = open("106001", -1);
        PlayNewActivity p = player.get();
        until(() -> seconds(p) >= 1);
        click(p, R.id.tv_timing);
        // Timer row 2 is checked by its effect: playback moves to episode 2 once, then stops
        // there.
        pick(2);

        until(() -> text(p, R.id.tv_episodes).equals("第2集"));
        until(() -> text(p, R.id.total_player_time).equals("--:--"));
        assertEquals("定时", text(p, R.id.tv_timing_show));
        // After three more seconds the screen is still on episode 2, paused, with the forward
        // button disabled, so no further move took place.
        Host.run(3000);
        assertEquals("第2集", text(p, R.id.tv_episodes));
        assertTrue(p.findViewById(R.id.iv_player).isSelected());
        assertFalse(p.findViewById(R.id.iv_fast_forward_15).isEnabled());

        // Play restarts episode 2 rather than moving on; a second tap pauses again.
        click(p, R.id.iv_player);
        until(() -> seconds(p) >= 1);
        assertEquals("第2集", text(p, R.id.tv_episodes));
        assertTrue(p.findViewById(R.id.iv_fast_forward_15).isEnabled());
        click(p, R.id.iv_player);
        until(() -> p.findViewById(R.id.iv_player).isSelected());
    }

    @Test
    public void playerErrorIsReportedAndPlayRetriesFromWhereItStopped() throws Exception {
        // The error report in this test is expected to reach the server, so the test signs in
        // first.
        signIn();
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(20000, 0);
        // Schedules an error 3000 ms into playback with the codes shown; the event is kept so it
        // can be removed before the retry.
        ShadowMediaPlayer.MediaEvent error = media.scheduleErrorAtOffset(3000, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "audio/102001-low.wav"), media);
        player = open("102001", -1);
        PlayNewActivity p = player.get();
        until(() -> "音频加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.findViewById(R.id.seek_bar).isEnabled());
        assertTrue(p.findViewById(R.id.iv_player).isSelected());
        // The report is sent asynchronously, so the test waits for the server to record the
        // request before reading its parameters.
        until(() -> server.lastParams("api/playErrRecord!ajaxReport") != null);
        assertEquals("第1集 第一通电话", server.lastParams("api/playErrRecord!ajaxReport").get("eName").get(0));
        assertEquals("1", server.lastParams("api/playErrRecord!ajaxReport").get("playStatus").get(0));

        // Without the scheduled error, the retry can play past the point where the error struck.
        media.removeEvent(error);
        click(p, R.id.iv_player);
        Host.run(1500);
        // After 1500 ms the position is at least 3 s, so play resumed near where it stopped rather
        // than from 0.
        assertTrue(seconds(p) >= 3);
        assertTrue(p.findViewById(R.id.seek_bar).isEnabled());
        assertFalse(p.findViewById(R.id.iv_player).isSelected());
    }
}
