/*
 * Drives the settings and scanner activities under Robolectric and checks ads through the tagged
 * log lines each ad call leaves. The tests check three things. An interstitial shows once and
 * never while paused. The scanner loads a banner and passes resume and pause to both providers. A
 * flag change between creation and resume does not finish the activity.
 */
package com.github.belrebex.commons.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.github.belrebex.commons.preferences.SharedPrefs;
import com.google.android.gms.ads.AdView;
import com.renvibex.android.fingerprintscanner.R;
import com.renvibex.android.fingerprintscanner.views.Main_;
import com.renvibex.android.fingerprintscanner.views.SettingsMain_;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 9: ads while they are not removed. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Counts rather than tests presence, so a doubled call shows up; the prefix match ignores the
     * rest of the line, e.g. "show" counts every show line whatever the ad unit.
     */
    private static int logs(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) count++;
        }
        return count;
    }

    @Test
    public void oneInterstitialIsShownAndNoneWhilePaused() {
        ActivityController<SettingsMain_> controller = Robolectric.buildActivity(SettingsMain_.class).setup();
        SettingsMain_ settings = controller.get();
        settings.showInterstitial();
        // Idling the main looper runs whatever the show call posted before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logs("InterstitialAd", "show ADMOB_AD_UNIT_ID"));
        settings.showDelayedInterstitial();
        // Moving the clock 31 seconds ahead gives any delayed show time to fire, yet the total of
        // show lines must still be 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(1, logs("InterstitialAd", "show"));

        controller.pause();
        settings.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // After pause, a show request leaves no new line.
        assertEquals(1, logs("InterstitialAd", "show"));
    }

    @Test
    public void scannerLoadsTheBannerAndRunsTheProviders() {
        ActivityController<Main_> controller = Robolectric.buildActivity(Main_.class).setup();
        ViewGroup banner = (ViewGroup) controller.get().findViewById(R.id.adView);
        // setup runs create, start and resume, so by now the holder has its banner as first child
        // and each provider has logged init and onResume once.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(1, logs("StartAppSDK", "init STARTAPP_APP_ID"));
        assertEquals(1, logs("VunglePub", "init VUNGLE_APP_ID"));
        assertEquals(1, logs("StartAppAd", "onResume"));
        assertEquals(1, logs("VunglePub", "onResume"));
        controller.pause();
        assertEquals(1, logs("StartAppAd", "onPause"));
        assertEquals(1, logs("VunglePub", "onPause"));
        // Pausing passes onPause once to each provider and does not finish the activity.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void scannerCreatedWhileAdsWereRemovedPausesAndResumesOnceTheyAreBack() {
        SharedPrefs.editBoolean(RuntimeEnvironment.getApplication(), "billing_ads_removed", true);
        ActivityController<Main_> controller = Robolectric.buildActivity(Main_.class).setup();
        // Ads are removed while the scanner is created and back before it pauses and resumes, and
        // the test passes if that lifecycle does not finish it.
        SharedPrefs.editBoolean(RuntimeEnvironment.getApplication(), "billing_ads_removed", false);
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
    }
}
