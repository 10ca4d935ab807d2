/*
 * Signs a user in by phone or by device, opens settings and picks a way in the switch-account
 * dialog. openSwitchDialog lays out the dialog's list so each row has a view holder, and name
 * reads that row's label. The first test checks that switching to device login makes the device
 * user current, clears the stored play record and finishes the old main screen. It also checks
 * that a new main screen is started. The second test answers the WeChat auth request and checks
 * that the sign-in type changes.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.UserTestBase;
import com.selrolor.WeChat;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.preference.PreferencesProviderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings' "退出登录" offers the other ways to sign in; signing in another way restarts
 * the main screen with the new user and no play record.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest extends UserTestBase {

    /** Opens the switch dialog from settings and returns the names of the ways it offers. */
    private static RecyclerView openSwitchDialog(SettingNewActivity settings) {
        settings.findViewById(R.id.tv_exit_login).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView ways = dialog.findViewById(R.id.recycler);
        // Without a measure and a layout the list creates no rows, and
        // findViewHolderForAdapterPosition returns null.
        ways.measure(0, 0);
        ways.layout(0, 0, 1000, 300);
        return ways;
    }

    private static String name(RecyclerView ways, int position) {
        return ((TextView) ways.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_name)).getText().toString();
    }

    @Test
    public void signingInByThisDeviceRestartsTheMainScreenAsTheDeviceUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID lets the test check the deviceId the login sends.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d0e1f2a3b4c50036");
        String tel = "13500000036";
        String phoneUserNo = signInByPhone(tel).getUserNo();
        // A stored current episode that the switch must clear.
        PreferencesProviderUtils.putString(app, "SP_PLAYER_RECORD_STATUS", "CURRENT_EPISODE_ID", "101002");
        Host.install();
        MainActivity main = open(MainActivity.class, null);
        Host.run(300);
        // Drops what the main screen started while opening, so the next started activity checked
        // later is the restart.
        shadowOf(app).clearNextStartedActivities();
        SettingNewActivity settings = open(SettingNewActivity.class, null);

        RecyclerView ways = openSwitchDialog(settings);
        // A phone user is offered three ways, with device login first.
        assertEquals(3, ways.getAdapter().getItemCount());
        assertEquals("设备号登录", name(ways, 0));
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Settings closes once the new sign-in is done.
        await(settings::isFinishing);
        Host.run(100);

        UserInfo user = App.getUserInfo();
        assertEquals(UserInfo.DEVICE_LOGIN_TYPE, user.getSignInType());
        assertNotEquals(phoneUserNo, user.getUserNo());
        assertEquals("d0e1f2a3b4c50036", server.lastParams("weixin!deviceIdLogin").get("deviceId").get(0));
        // After the switch, the current episode reads back as an empty string.
        assertEquals("", PreferencesProviderUtils.getString(app, "SP_PLAYER_RECORD_STATUS", "CURRENT_EPISODE_ID"));
        // The old main screen finishes, and a new MainActivity is the next started activity.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aDeviceUserIsOfferedWeChatAndQuickLoginAndSignsInByWeChat() throws Exception {
        WeChat.install();
        String deviceUserNo = signInByDevice("switch-device-37").getUserNo();
        SettingNewActivity settings = open(SettingNewActivity.class, null);

        RecyclerView ways = openSwitchDialog(settings);
        // A device user is offered only the two other ways.
        assertEquals(2, ways.getAdapter().getItemCount());
        assertEquals("微信登录", name(ways, 0));
        assertEquals("快捷登录", name(ways, 1));
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Answers the auth request the tap sent with a code, as the WeChat app would reply.
        WeChat.answer(WeChat.takeRequest(), "auth-code-37");
        await(settings::isFinishing);

        assertEquals(UserInfo.WE_CHAT_LOGIN_TYPE, App.getUserInfo().getSignInType());
        assertNotEquals(deviceUserNo, App.getUserInfo().getUserNo());
    }
}
