/*
 * Checks UpgradeActivity with a VersionInf built in the test and passed in the UPGRADE_KEY extra,
 * so no server is used. The first test checks that an optional version shows its name and notes
 * and can be cancelled. The second checks that a forced version hides cancel and sends the user to
 * the store.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrolor.R;
import com.selrolor.factory.data.bean.version.VersionInf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The upgrade page shows the version the server offers; an optional one can be put off, a forced
 * one only taken from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    /**
     * needUpdate 0 gives an optional version and 1 a forced one, as the two tests use it.
     */
    private static UpgradeActivity open(int needUpdate) {
        VersionInf version = new VersionInf();
        version.setVersionNum(2);
        version.setVersionName("1.1.0");
        version.setContent("修复播放问题");
        version.setNeedUpdate(needUpdate);
        return Robolectric.buildActivity(UpgradeActivity.class, new Intent().putExtra("UPGRADE_KEY", version)).setup().get();
    }

    @Test
    public void showsTheOfferedVersionWhichCanBePutOff() {
        UpgradeActivity activity = open(0);
        // The title puts "V" before the version name.
        assertEquals("发现新版本 V1.1.0", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("修复播放问题", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.tv_cancel).performClick();
        // Runs the main looper so the click's effect is seen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aForcedVersionOnlyLeadsToTheStore() {
        UpgradeActivity activity = open(1);
        // A forced version hides the cancel button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        activity.findViewById(R.id.tv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent is a market URI with the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // The page stays open after sending the user to the store.
        assertFalse(activity.isFinishing());
    }
}
