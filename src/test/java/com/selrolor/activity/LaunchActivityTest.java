/*
 * Walks the first-launch flow through three activities. LaunchActivity shows the agreement dialog,
 * and agreeing stores AGREE_KEY and starts UtilsTransActivity to ask for storage. Granting that
 * starts MainActivity and finishes the launcher. Robolectric only records started intents, so each
 * next activity is built by hand from the intent the previous step recorded. Host.run is called
 * after each step so the next check sees the work that step scheduled.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.common.tools.SharedPreferencesUtils;
import com.selrolor.fragment.home.HomepageFragmentTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app starts from its launcher; a new user agrees, grants storage and lands on the
 * home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends ServerTestBase {

    @Test
    public void agreeingAndGrantingStorageOpensTheHomeTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails fast if Robolectric was configured with some other Application class.
        assertTrue(app instanceof App);
        Host.install();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // The check on AGREE_KEY below is what ties tv_button2 to agreeing.
        agreement.findViewById(R.id.tv_button2).performClick();
        Host.run(200);
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean(app, "AGREE_KEY", false));
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), ask.getComponent().getClassName());

        // The permissions are granted on the shadow application before the request activity is
        // built, so any check it makes sees them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UtilsTransActivity asking = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // The result is delivered by hand, with one PERMISSION_GRANTED entry for each requested
        // permission, as if the user had tapped allow.
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Host.run(200);

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Host.run(1000);
        Fragment shown = null;
        // The last visible fragment is kept; the longer run before this loop gives MainActivity
        // time to attach its tabs.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        // String.valueOf puts the fragment found, or null, into the failure message.
        assertTrue(String.valueOf(shown), shown instanceof HomepageFragmentTime);
    }
}
