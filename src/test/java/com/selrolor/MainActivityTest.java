/*
 * Drives MainActivity under Robolectric against the stub server that the base class starts, one
 * scenario per test. Each open calls Host.install, sets up a fresh activity, keeps its controller
 * for teardown and runs Host. Tests then click tabs or the mini bar and use await until the
 * session or the server's recorded requests change. They read started screens from the shadow
 * application. State is shared across opens and tests through App's UserInfo, SharedPreferences
 * and the server's data, so tests that change server data restore it in finally blocks.
 */
package com.selrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrolor.activity.PlayNewActivity;
import com.selrolor.activity.UpgradeActivity;
import com.selrolor.activity.WechatLoginActivity;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.SharedPreferencesUtils;
import com.selrolor.factory.data.bean.version.VersionInf;
import com.selrolor.fragment.home.HomepageFragmentTime;
import com.selrolor.frags.PersonalListenFragment;
import com.selrolor.frags.mine.MineNewTimeFragment;
import com.selrolor.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen: its tabs and mini player bar, the start-up session, the
 * forced re-login, the version check and car mode's auto-play.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    /**
     * Controllers of every activity opened in the current test; closeAll tears them all down.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After
    public void closeAll() throws Exception {
        // Waits until the REST client has no running calls and the main looper is idle, so no
        // reply is delivered to a destroyed screen.
        settle();
        for (ActivityController<MainActivity> c : opened) {
            // Lifecycle order matters: a controller must be paused and stopped before it is
            // destroyed.
            c.pause().stop().destroy();
        }
    }

    private MainActivity open() {
        Host.install();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        // Gives the new screen time for its start-up requests and callbacks before the test looks
        // at it.
        Host.run(300);
        return c.get();
    }

    /** The first screen of this class started since the last call, or null. */
    private static Intent started(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // Each getNextStartedActivity call removes that intent from the queue, so intents for
        // other screens are skipped and lost; a later call for them returns null.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    /** The requests to the path made with this key. */
    private static List<Map<String, List<String>>> sent(String path, String key) {
        List<Map<String, List<String>>> mine = new ArrayList<>();
        for (Map<String, List<String>> p : server.allParams(path)) {
            // Requests sent without a key parameter default to an empty list and are never
            // counted.
            if (p.getOrDefault("key", new ArrayList<>()).contains(key)) {
                mine.add(p);
            }
        }
        return mine;
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If several visible fragments sit in the container, the last one in the manager's
            // list is returned.
            if (f.isVisible() && f.getId() == R.id.lay_container) {
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void withoutASessionMineAsksForASignInAndTheTabStays() {
        // No server: the guest sign-in fails, so the app holds no key.
        StubServer gone = StubServer.start();
        // Starting and then stopping a server gives a base URL with nothing listening, so every
        // request fails.
        gone.stop();
        System.setProperty("api.base.url", gone.baseUrl());
        try {
            MainActivity main = open();
            assertTrue(shown(main) instanceof HomepageFragmentTime);
            main.findViewById(R.id.ll_tab2).performClick();
            Host.run(100);
            assertTrue(shown(main) instanceof PersonalListenFragment);

            main.findViewById(R.id.ll_tab3).performClick();
            Host.run(100);
            // Without a key, the third tab opens the WeChat sign-in instead of switching
            // fragments.
            assertTrue(started(WechatLoginActivity.class) != null);
            assertTrue(shown(main) instanceof PersonalListenFragment);
        } finally {
            // Points later tests back at the class's live server, even if an assertion failed.
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @Test
    public void theBarShowsTheLastEpisodeAndOpensThePlayerAndItsList() throws Exception {
        // Seeded before open so the mini bar reads this episode when the screen starts.
        UserInfo user = App.getUserInfo();
        user.setPlayStoryId("101");
        user.setPlayEpisodeId("101002");
        user.setPlayStoryName("雾城疑案");
        user.setPlayEpisodeName("第2集 消失的钥匙");
        user.setPlayCurrentTime(7);
        user.setPlayTotalTime(20);
        MainActivity main = open();
        // The key appears once the guest device sign-in reply is stored; the tabs below depend on
        // it.
        await(() -> !user.getKey().isEmpty());

        assertEquals("第2集 消失的钥匙", ((TextView) main.findViewById(R.id.tv_quick_episode_name)).getText().toString());
        main.findViewById(R.id.ll_tab3).performClick();
        Host.run(100);
        // With a key, the third tab shows the mine fragment instead of asking for a sign-in.
        assertTrue(shown(main) instanceof MineNewTimeFragment);

        main.findViewById(R.id.ll_quick_controls).performClick();
        Host.run(100);
        Intent player = started(PlayNewActivity.class);
        assertEquals("101002", player.getStringExtra("play_story_id"));
        // The player starts at the stored time 7, not at zero.
        assertEquals(7, player.getIntExtra("play_story_time", 0));

        main.findViewById(R.id.tv_quick_list).performClick();
        Host.run(100);
        Intent list = started(PlayListActivity.class);
        assertEquals("101", ((PlayerListBeanParams) list.getSerializableExtra("PLAY_LIST_KEY")).getStoryId());
    }

    @Test
    public void aGuestSignsInByDeviceAndPostsThePushIds() throws Exception {
        // Stored before open so the push-id post after sign-in can send it.
        SPStaticUtils.put("key_push_device_code", "vendor-token");
        open();
        UserInfo user = App.getUserInfo();
        await(() -> !user.getKey().isEmpty());
        Map<String, List<String>> login = server.lastParams("weixin!deviceIdLogin");
        assertEquals(DeviceUtils.getAndroidID(), login.get("deviceId").get(0));
        assertEquals("official", login.get("channelNo").get(0));
        // A device sign-in on this server yields a user number starting with 8.
        assertTrue(user.getUserNo().startsWith("8"));
        assertEquals(UserInfo.DEVICE_LOGIN_TYPE, user.getSignInType());

        // Two posts are expected with this key, one for each platform value read below.
        await(() -> sent("api/pushDevice!ajaxAddDeviceId", user.getKey()).size() == 2);
        Map<String, String> pushIds = new HashMap<>();
        for (Map<String, List<String>> p : sent("api/pushDevice!ajaxAddDeviceId", user.getKey())) {
            pushIds.put(p.get("platform").get(0), p.get("deviceId").get(0));
        }
        // Platform "1" carries the vendor token stored above.
        assertEquals("vendor-token", pushIds.get("1"));
        // JPush's registration id (empty here: the stand-in never registers)
        assertEquals("", pushIds.get("0"));
    }

    @Test
    public void aSignedInStartSendsALoginRecordOnlyTwoHoursAfterTheLastOne() throws Exception {
        open();
        UserInfo user = App.getUserInfo();
        await(() -> !user.getKey().isEmpty());
        String key = user.getKey();
        // Counted so the end of the test can show that no further device sign-in was made.
        int logins = server.allParams("weixin!deviceIdLogin").size();

        open();
        Host.run(300);
        // The first start stored the report time, and this start is within two hours of it, so no
        // login record is sent.
        assertEquals(0, sent("app/login!ajaxAddLoginRecord", key).size());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
        // 3 * 3600 * 1000 = 10,800,000 ms, so the stored time lies beyond the two-hour gap.
        long threeHoursAgo = System.currentTimeMillis() - 3 * 3600 * 1000L;
        prefs.putLong(RuntimeEnvironment.getApplication(), "REPORT_TIME_KEY", threeHoursAgo);
        open();
        // The stored time moving past the seeded value shows that the record was sent and its time
        // saved.
        await(() -> prefs.getLong(RuntimeEnvironment.getApplication(), "REPORT_TIME_KEY", 0) > threeHoursAgo);
        assertEquals(1, sent("app/login!ajaxAddLoginRecord", key).size());
        assertEquals(key, user.getKey());
        // An existing key is reused: the login record does not trigger a new device sign-in.
        assertEquals(logins, server.allParams("weixin!deviceIdLogin").size());
    }

    @Test
    public void anExpiredSessionClearsTheUserAndRestartsTheMainScreen() throws Exception {
        UserInfo user = App.getUserInfo();
        // A key the server does not know, with a user number and play time, so the clearing can be
        // observed.
        user.setKey("expired-key");
        user.setUserNo("80001");
        user.setPlayCurrentTime(30);
        MainActivity main = open();
        // the listening history asks with the dead key
        main.findViewById(R.id.ll_tab2).performClick();
        // Opening the listening tab sends a request with the dead key; the reply clears the key.
        await(() -> user.getKey().isEmpty());
        Host.run(200);

        assertEquals("用户信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.getUserNo());
        assertEquals(0, user.getPlayCurrentTime());
        assertTrue(main.isFinishing());
        Intent restart = started(MainActivity.class);
        // The restart must clear the task so no screen of the old session stays below it.
        assertTrue(restart != null && (restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aNewerServerVersionOpensTheUpgradePage() throws Exception {
        // Counted first so the wait below reacts to this start's version request and not an
        // earlier one.
        int asked = server.allParams("app/version!ajaxGetVerion").size();
        open();
        await(() -> server.allParams("app/version!ajaxGetVerion").size() > asked);
        Host.run(200);
        // The server's default versions hold nothing newer, so no upgrade page opens.
        assertNull(started(UpgradeActivity.class));

        JsonObject newer = new JsonObject();
        newer.addProperty("id", "3");
        newer.addProperty("versionNum", 2);
        newer.addProperty("versionName", "1.1.0");
        newer.addProperty("content", "修复播放问题");
        newer.addProperty("needUpdate", 1);
        JsonArray versions = server.data().getAsJsonArray("versions");
        versions.add(newer);
        try {
            open();
            Intent[] upgrade = new Intent[1];
            // A one-element array lets the lambda keep the intent it found, since a lambda cannot
            // assign a local variable.
            await(() -> (upgrade[0] = started(UpgradeActivity.class)) != null);
            VersionInf inf = (VersionInf) upgrade[0].getSerializableExtra("UPGRADE_KEY");
            assertEquals(2, inf.getVersionNum());
            assertEquals("1.1.0", inf.getVersionName());
            // The app reports version code 1, below the added versionNum 2, so the upgrade page
            // opens.
            assertEquals("1", server.lastParams("app/version!ajaxGetVerion").get("versionCode").get(0));
        } finally {
            // Restores the shared server data so later tests see only the default versions.
            versions.remove(newer);
        }
    }

    @Test
    public void carModePlaysOnceAfterTheGuestSignIn() throws Exception {
        JsonObject carMode = server.data().getAsJsonObject("carMode");
        // Turns auto-play on in the server's settings for this test only; finally turns it off.
        carMode.addProperty("isAutoPlay", 1);
        try {
            open();
            Intent[] player = new Intent[1];
            await(() -> (player[0] = started(PlayNewActivity.class)) != null);
            assertEquals("101001", player[0].getStringExtra("play_story_id"));
            // The app records that the auto-play has happened.
            assertEquals(1, SharedPreferencesUtils.getInstance().getInt(RuntimeEnvironment.getApplication(), "IS_AUTO_PLAYER_STATUS", 0));

            App.getUserInfo().clearAllInfo();
            int asked = server.allParams("app/setting!ajaxGetSetting").size();
            open();
            await(() -> !App.getUserInfo().getKey().isEmpty());
            Host.run(300);
            // After the user is cleared and a new guest signs in, the settings are not fetched
            // again, so nothing plays a second time.
            assertEquals(asked, server.allParams("app/setting!ajaxGetSetting").size());
            assertNull(started(PlayNewActivity.class));
        } finally {
            carMode.addProperty("isAutoPlay", 0);
        }
    }
}
