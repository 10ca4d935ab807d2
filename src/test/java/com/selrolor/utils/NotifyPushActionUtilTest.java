package com.selrolor.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrolor.App;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.selrolor.activity.CategoriesActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.selrolor.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Tapping a push opens the screen its payload names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPushActionUtilTest extends SignedInTestBase {
    private static final String TICKETS = "{\"jumpType\":\"1\",\"jumpLink\":\"app://com.selrolor.activity.RechargeActivity?type=1\"}";

    @Test
    public void appLinkOpensTheNamedScreenInItsModeAndClosingItOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user is signed in first, so the app link starts the named activity.
        logIn("push-device");
        NotifyPushActionUtil.dealAction(app, TICKETS);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), open.getComponent().getClassName());
        // The started Intent also marks where it came from, with FROM_PAGE expected to be 114.
        assertEquals(114, open.getIntExtra("FROM_PAGE", 0));

        // The recharge page is built from the Intent the push started, so its extras decide the
        // title and the hidden right-hand text.
        ActivityController<RechargeActivity> recharge = Robolectric.buildActivity(RechargeActivity.class, open).setup();
        assertEquals("听书券充值", ((TextView) recharge.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, recharge.get().findViewById(R.id.tv_right_txt).getVisibility());
        settle();
        // Finishing a screen that a push opened starts MainActivity next.
        recharge.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachJumpTypeOpensItsScreenAndAnAppLinkNeedsASignedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        // With the user key set to an empty string, the app link opens MainActivity instead of the
        // recharge page.
        App.getUserInfo().setKey("");
        assertEquals(MainActivity.class.getName(), opened(TICKETS).getComponent().getClassName());
        Intent story = opened("{\"jumpType\":\"2\",\"jumpId\":\"101\"}");
        assertEquals(StoryDetailNewActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("101", story.getStringExtra("STORY_DETAIL_KEY"));
        Intent web = opened("{\"jumpType\":\"3\",\"jumpLink\":\"http://web.example/app/faq.html\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://web.example/app/faq.html", web.getStringExtra("url"));
        assertEquals(RankingListActivity.class.getName(), opened("{\"jumpType\":\"4\"}").getComponent().getClassName());
        Intent categories = opened("{\"jumpType\":\"5\",\"jumpId\":\"7\"}");
        assertEquals(CategoriesActivity.class.getName(), categories.getComponent().getClassName());
        assertEquals("7", categories.getStringExtra("TAB_TAG_KEY"));
    }

    /**
     * Returns the next activity the application shadow recorded, so each payload's own Intent is
     * read; this is null if nothing was started.
     */
    private static Intent opened(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        NotifyPushActionUtil.dealAction(app, payload);
        return shadowOf(app).getNextStartedActivity();
    }
}
