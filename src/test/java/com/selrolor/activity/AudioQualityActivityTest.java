/*
 * One test builds AudioQualityActivity with no extras, checks which option is selected by default
 * on Wi‑Fi, taps the high option, and reads the stored values back from App.getUserInfo. The main
 * looper is idled between the tap and the reads so that work posted by the tap has run first.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrolor.App;
import com.selrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quality picked for a network is what the play-URL call sends as isLowAudio: 0 high, 1
 * standard.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioQualityActivityTest {

    @Test
    public void theQualityPickedPerNetworkIsKeptAsIsLowAudio() {
        AudioQualityActivity activity = Robolectric.buildActivity(AudioQualityActivity.class).setup().get();
        // With nothing picked yet, the standard (low) option is the one selected on Wi‑Fi.
        assertTrue(activity.findViewById(R.id.tv_wifi_low).isSelected());

        activity.findViewById(R.id.tv_wifi_high).performClick();

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, App.getUserInfo().getWifiVoiceQuality());
        // Only the Wi‑Fi choice changes; the mobile-network choice keeps its standard value 1.
        assertEquals(1, App.getUserInfo().getStreamVoiceQuality());
        assertTrue(activity.findViewById(R.id.tv_wifi_high).isSelected());
    }
}
