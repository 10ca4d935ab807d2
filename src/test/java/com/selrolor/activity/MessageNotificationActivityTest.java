/*
 * Signs a device in and seeds its three settings on the server as 1, 0, 1, then opens the page.
 * The test waits for the page's loading dialog to close, so the switches hold those values before
 * any click. Flipping two switches must each send ajaxUpdSetting with the changed field. A final
 * read of the settings confirms the stored result.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.selrolor.R;
import com.selrolor.ServerCalls;
import com.selrolor.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The three switches start from the user's settings on the server and each flip is
 * stored there.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationActivityTest extends ServerTestBase {

    @Test
    public void switchesFollowAndUpdateTheServer() throws Exception {
        String key = ServerCalls.signIn("notice-device").get("key").getAsString();
        ServerCalls.call("app/user!ajaxUpdSetting", "key", key, "isNewActivity", "1", "isNewContent", "0", "isNewMessage", "1");

        MessageNotificationActivity page = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        // The latest dialog right after setup is taken to be the settings fetch's loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());

        page.findViewById(R.id.toggle_2_btn).performClick();
        // Each wait checks the last update call for the flipped value, which ties toggle_2_btn to
        // isNewContent and toggle_1_btn to isNewMessage.
        await(() -> server.lastParams("app/user!ajaxUpdSetting").get("isNewContent").get(0).equals("1"));
        page.findViewById(R.id.toggle_1_btn).performClick();
        await(() -> server.lastParams("app/user!ajaxUpdSetting").get("isNewMessage").get(0).equals("0"));

        JsonObject stored = ServerCalls.call("app/user!ajaxGetSetting", "key", key).getAsJsonObject();
        // isNewActivity is never touched on the page and must stay at its seeded 1.
        assertEquals(1, stored.get("isNewActivity").getAsInt());
        assertEquals(1, stored.get("isNewContent").getAsInt());
        assertEquals(0, stored.get("isNewMessage").getAsInt());
    }
}
