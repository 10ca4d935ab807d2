/*
 * Drives a playing PlayNewActivity through three outside controls of the play service: the buttons
 * on its notification, the audio focus listener and the phone's call state. Success is read from
 * the player button's selected state, which turns true on each pause and false when play resumes.
 * The notification's RemoteViews are inflated into a real view so its buttons can be clicked
 * directly. The close step registers a higher-priority EventBus subscriber only around the click,
 * so the exit request stops there. After each test the activity is taken to the end of its
 * lifecycle once settle() returns.
 */
package com.selrolor.service;

import static com.selrolor.activity.PlayNewActivityTest.audio;
import static com.selrolor.activity.PlayNewActivityTest.open;
import static com.selrolor.activity.PlayNewActivityTest.text;
import static com.selrolor.activity.PlayNewActivityTest.until;
import static com.selrolor.activity.PlayNewActivityTest.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.activity.PlayNewActivity;
import com.selrolor.event.ExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The play service answers the media notification's buttons (play/pause, next, close:
 * pause and tell the app to exit), pauses while audio focus is lost or the phone rings, and plays
 * on when either is back.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryServiceTest extends ServerTestBase {

    /**
     * Kept in a field so close() can pause, stop and destroy the activity after the test, in that
     * order.
     */
    private ActivityController<PlayNewActivity> player;

    /**
     * Takes the exit request first and keeps it from a MainActivity another test left behind,
     * which would end the test's process.
     */
    public static class Exits {
        /**
         * Every ExitEvent this subscriber receives, in delivery order.
         */
        final List<ExitEvent> seen = new ArrayList<>();

        /**
         * Priority 1 is above EventBus's default of 0, so this handler runs before the app's own;
         * cancelling is allowed only from a handler in the posting thread mode, which is the
         * default here.
         */
        @Subscribe(priority = 1)
        public void onExit(ExitEvent e) {
            seen.add(e);
            EventBus.getDefault().cancelEventDelivery(e);
        }
    }

    @After
    public void close() throws Exception {
        settle();
        player.pause().stop().destroy();
    }

    @Test
    public void notificationButtonsAndAudioFocusControlPlayback() {
        // Both episode ids get audio before the page opens; the second is what the next button
        // plays later.
        audio("101001");
        audio("101002");
        player = open("101001", -1);
        PlayNewActivity p = player.get();
        // Waits until playback has advanced at least one second before looking for the
        // notification.
        until(() -> seconds(p) >= 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's notification is expected under id 10; until() polls because it may appear
        // only after playback starts.
        until(() -> shadowOf(nm).getNotification(10) != null);
        Notification n = shadowOf(nm).getNotification(10);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        // The notification's tap must open MainActivity; the shadow exposes the Intent saved
        // inside the PendingIntent.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Inflating the RemoteViews gives real views whose buttons can be clicked like the bar on
        // the shade.
        View bar = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("雾城疑案", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());

        // The first click pauses, so iv_player turns selected; the second resumes and clears it.
        bar.findViewById(R.id.iv_play_or_pause).performClick();
        until(() -> p.findViewById(R.id.iv_player).isSelected());
        bar.findViewById(R.id.iv_play_or_pause).performClick();
        until(() -> !p.findViewById(R.id.iv_player).isSelected());

        // The AudioManager shadow keeps the last focus request, so its listener can be called with
        // focus changes directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        // A transient loss pauses and regaining focus resumes, with no click in between.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        until(() -> p.findViewById(R.id.iv_player).isSelected());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        until(() -> !p.findViewById(R.id.iv_player).isSelected());

        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing phone pauses play the same way, and going back to idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        until(() -> p.findViewById(R.id.iv_player).isSelected());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        until(() -> !p.findViewById(R.id.iv_player).isSelected());

        // Next moves from episode 101001 to 101002, shown by its episode title.
        bar.findViewById(R.id.iv_next).performClick();
        until(() -> text(p, R.id.tv_episodes).equals("第2集 消失的钥匙"));

        // Registered only for the close click, so no ExitEvent from elsewhere is counted.
        Exits app = new Exits();
        EventBus.getDefault().register(app);
        bar.findViewById(R.id.iv_cancel).performClick();
        until(() -> app.seen.size() == 1);
        EventBus.getDefault().unregister(app);
        assertTrue(app.seen.get(0).isExit());
        // Closing pauses the player, so the button is still selected after the exit request.
        assertTrue(p.findViewById(R.id.iv_player).isSelected());
    }
}
