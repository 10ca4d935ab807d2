/*
 * Drives SettingNewActivity against the test server. The first test uses no signed-in user and
 * checks that the update row asks the server and then opens nothing. The second signs in through
 * ServerCalls, fetches the profile, hands it over in the "info" extra, and then walks the rows.
 * click taps a row, runs the main looper so the start goes through, and returns the started
 * screen's short class name.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.ServerCalls;
import com.selrolor.ServerTestBase;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;
import com.selrolor.view.dialog.SwitchAccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings show the user the Mine tab hands over, keep the "play with other audio"
 * switch, open the pages behind its rows and the switch-account choice, and show the profile the
 * profile page returns. From the settings: without an app store the update row asks the
 * server itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingNewActivityTest extends ServerTestBase {

    @Test
    public void withoutAStoreTheUpdateRowSaysTheAppIsCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // as it would on a device with no app store.
        shadowOf(app).checkActivities(true);
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
        // cl_04 is the update row.
        settings.findViewById(R.id.cl_04).performClick();
        await(() -> "当前是最新的版本".equals(ShadowToast.getTextOfLatestToast()));
        // The version check sends the running app's version code, 1 here.
        assertEquals("1", server.lastParams("app/version!ajaxGetVerion").get("versionCode").get(0));
        // A current version opens neither the upgrade page nor a store.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The click must start an activity; otherwise getNextStartedActivity returns null and the call
     * fails.
     */
    private static String click(SettingNewActivity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getShortClassName is relative to the package, hence names such as
        // ".activity.AudioQualityActivity".
        return shadowOf(page).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void showsTheUserAndOpensItsPages() throws Exception {
        String key = ServerCalls.signIn("settings-device").get("key").getAsString();
        // The profile is fetched with the new key, so the page is given the same data the server
        // holds.
        UserInfoDetailInf info = new Gson().fromJson(ServerCalls.call("app/user!ajaxGetInfoV2", "key", key), UserInfoDetailInf.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingNewActivity.class).putExtra("info", info);
        SettingNewActivity page = Robolectric.buildActivity(SettingNewActivity.class, intent).setup().get();
        TextView nick = page.findViewById(R.id.tv_nickname);
        assertEquals(info.getUserName(), nick.getText().toString());
        assertEquals("ID:" + info.getUserNo(), ((TextView) page.findViewById(R.id.tv_id_info)).getText().toString());

        // The toggle must flip the stored "play with other audio" flag, whichever value it started
        // with.
        boolean mixing = App.getUserInfo().getMultipleVoicesStatus();
        page.findViewById(R.id.toggle_1_btn).performClick();
        assertNotEquals(mixing, App.getUserInfo().getMultipleVoicesStatus());

        assertEquals(".activity.AudioQualityActivity", click(page, R.id.cl_01));
        assertEquals(".activity.MessageNotificationActivity", click(page, R.id.cl_02));
        assertEquals(".activity.VersionHistoryListActivity", click(page, R.id.cl_03));
        assertEquals(".activity.AboutCrowsBookActivity", click(page, R.id.cl_05));

        // The exit row opens the switch-account dialog rather than signing out.
        page.findViewById(R.id.tv_exit_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SwitchAccountDialog);

        page.findViewById(R.id.csl_person_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile page is started for a result, so the page can take back the edited info.
        Intent profile = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        info.setUserName("改过的名字");
        // The profile's reply goes back with result code 887 and the edited info in "info"; the
        // page must then show the new nickname.
        shadowOf(page).receiveResult(profile, 887, new Intent().putExtra("info", info));
        assertEquals("改过的名字", nick.getText().toString());
    }
}
