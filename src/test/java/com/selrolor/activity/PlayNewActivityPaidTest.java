/*
 * Drives the player screen for a VIP episode with the static helpers of PlayNewActivityTest
 * (audio, open, until, text) against the test server of ServerTestBase. It waits for the purchase
 * guide dialog and checks its price lines, then checks that the episode label still reads the same
 * after two seconds of host time. Closing the guide is expected to bring up a dialog fragment
 * whose button starts RechargeActivity with CONTRACT_INFO 0. The test settles and tears the
 * controller down itself, because this class has no @After of its own.
 */
package com.selrolor.activity;

import static com.selrolor.activity.PlayNewActivityTest.audio;
import static com.selrolor.activity.PlayNewActivityTest.open;
import static com.selrolor.activity.PlayNewActivityTest.text;
import static com.selrolor.activity.PlayNewActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.view.dialog.PurchaseGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A VIP episode for a user who is no member plays the service's tip instead (the episode's
 * own audio is never handed to the player), never moves on by itself, and the player shows the
 * purchase guide; closing it shows the welfare pitch, which leads to the membership recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayNewActivityPaidTest extends ServerTestBase {

    /**
     * Reads a dialog's TextView by id; the cast fails if the id names another kind of view.
     */
    private static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void vipEpisodePlaysTheTipAndGuidesToMembership() throws Exception {
        // The source contains "://", so audio() registers it unchanged with the shadow media
        // player as a 20 000 ms file, rather than mapping it to an episode's low-quality file.
        audio("https://storage.example/tipsvideo/190408_01.mp3");
        ActivityController<PlayNewActivity> player = open("103004", -1);
        PlayNewActivity p = player.get();
        // The guide opens only after the server's replies arrive, so the test polls for it instead
        // of reading the latest dialog at once.
        until(() -> ShadowDialog.getLatestDialog() instanceof PurchaseGuideDialog);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("第4集", text(p, R.id.tv_episodes));
        assertEquals("整本：", shown(guide, R.id.tv_price_desc));
        assertEquals("￥0.30", shown(guide, R.id.tv_price));
        assertEquals("成为会员免费畅听", shown(guide, R.id.btn_sure));

        // It first waits for "--:--" in the total time. Then 2000 ms of host time must leave the
        // label at episode 4, which shows the player did not move on by itself.
        until(() -> text(p, R.id.total_player_time).equals("--:--"));
        Host.run(2000);
        assertEquals("第4集", text(p, R.id.tv_episodes));

        guide.findViewById(R.id.iv_close).performClick();
        Host.run(300);
        // The 300 ms run above lets the fragment transaction started by the close click complete
        // before the fragment manager is searched.
        DialogFragment welfare = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("恭喜你\n开通会员可赢全额返现", ((TextView) welfare.requireView().findViewById(R.id.title)).getText().toString());
        welfare.requireView().findViewById(R.id.btn_use).performClick();
        Host.run(300);
        // getNextStartedActivity returns the start recorded by the btn_use click, or null if
        // nothing was started, which would fail on getComponent.
        Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check rather than pass as 0.
        assertEquals(0, recharge.getIntExtra("CONTRACT_INFO", -1));
        settle();
        player.pause().stop().destroy();
    }
}
