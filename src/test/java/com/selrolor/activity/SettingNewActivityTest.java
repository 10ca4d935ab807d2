package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.selrolor.R;
import com.selrolor.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 5 from the settings: without an app store the update row asks the server itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingNewActivityTest extends ServerTestBase {

    @Test
    public void withoutAStoreTheUpdateRowSaysTheAppIsCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
        settings.findViewById(R.id.cl_04).performClick();
        await(() -> "当前是最新的版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.lastParams("app/version!ajaxGetVerion").get("versionCode").get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
