/*
 * Runs the billing flow through App, SettingsMain_ and Main_. The store's owned items decide the
 * ads flag at start, and the remove-ads row buys through BillingApp.purchase, which succeeds only
 * for an item setOwned has marked.
 */
package com.renvibex.android.fingerprintscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;
import com.github.belrebex.commons.preferences.SharedPrefs;
import com.github.belrebex.commons.views.SettingsTest;
import com.renvibex.android.fingerprintscanner.views.Main_;
import com.renvibex.android.fingerprintscanner.views.SettingsMain_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 and 8: the store's owned items at the start, the remove-ads purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    private static SettingsMain_ settings() {
        return Robolectric.buildActivity(SettingsMain_.class).setup().get();
    }

    @Test
    public void startWithoutTheItemOwnedTurnsAdsOn() {
        Prefs.editBoolean(app, "billing_ads_removed", true);
        assertFalse(SharedPrefs.shouldDisplayAds(app));
        // Running onCreate again repeats the start, where the store reports the inventory; with
        // the item not owned, the flag goes back to false.
        app.onCreate();
        assertTrue(SharedPrefs.shouldDisplayAds(app));
    }

    @Test
    public void removeAdsAnsweredUnpaidChangesNothing() {
        SettingsMain_ settings = settings();
        View removeAds = SettingsTest.row(settings, "Remove ads");
        // Without setOwned the store's answer is not OK, so purchase only logs and neither the
        // flag nor the row changes.
        removeAds.performClick();
        assertTrue(SharedPrefs.shouldDisplayAds(app));
        assertEquals(View.VISIBLE, removeAds.getVisibility());
    }

    @Test
    public void boughtRemoveAdsRemovesTheAds() {
        // Marks the remove-ads item as owned in the store, so buy answers OK and the listener runs
        // during the click.
        InAppBillingService.setOwned(app, Prefs.BILLING_REMOVE_ADS_ITEM);
        SettingsMain_ settings = settings();
        View removeAds = SettingsTest.row(settings, "Remove ads");
        removeAds.performClick();
        assertFalse(SharedPrefs.shouldDisplayAds(app));
        // The flag is set inside purchase, so the click handler's recheck hides the row at once.
        assertEquals(View.GONE, removeAds.getVisibility());

        // Clearing the log keeps only the lines written from here on.
        ShadowLog.clear();
        assertNull(SettingsTest.row(settings(), "Remove ads"));
        Main_ main = Robolectric.buildActivity(Main_.class).setup().get();
        // With ads removed, the banner holder stays empty and no provider logs init or a show.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adView)).getChildCount());
        main.showInterstitial();
        assertTrue(ShadowLog.getLogsForTag("StartAppSDK").isEmpty() && ShadowLog.getLogsForTag("VunglePub").isEmpty()
                && ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
