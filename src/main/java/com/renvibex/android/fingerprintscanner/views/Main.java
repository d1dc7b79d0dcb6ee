/*
 * Full-screen activity that hosts the Scanner view and lets gestures flip its granted or denied
 * outcome. After the views are bound, initViews creates the turn and proximity listeners, hands
 * this activity to the scanner, applies the font and loads the banner when ads are shown. The
 * listeners are enabled in onResume, disabled in onPause and unregistered in onDestroy, so
 * initViews must have created them first. A long click on the title, a proximity value of 1, or a
 * turn down followed by a turn up each toggle the scanner's access grant; the last two do so only
 * when their preference is on.
 */
package com.renvibex.android.fingerprintscanner.views;

import android.widget.RelativeLayout;

import com.github.belrebex.commons.ExceptionsHandler;
import com.github.belrebex.commons.Fonts;
import com.github.belrebex.commons.listeners.ProximityListener;
import com.github.belrebex.commons.listeners.TurnListener;
import com.github.belrebex.commons.preferences.SharedPrefs;
import com.github.belrebex.commons.views.CommonAdsActivity;
import com.github.belrebex.commons.views.ads.CommonBanner;
import com.renvibex.android.fingerprintscanner.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.NoTitle;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@NoTitle
@EActivity(R.layout.main)
public class Main extends CommonAdsActivity implements ProximityListener.OnProximityChangeListener,
        TurnListener.OnTurnListener {

    private ProximityListener proximityListener;
    private TurnListener turnListener;

    @ViewById
    protected RelativeLayout layGlobal;

    @ViewById
    protected CommonBanner adView;

    @ViewById(R.id.viewScanner)
    protected Scanner viewScanner;

    /**
     * Filled from the intent extra comeFromSettings by Main_.loadExtras before onCreate runs, and
     * stays false when the extra is absent.
     */
    @Extra("comeFromSettings")
    protected boolean preview = false;

    /**
     * Sets fields of CommonAdsActivity before it runs: autoSchedule off, the preference key for
     * removed ads, and two ad ids taken from string resources.
     */
    public Main() {
        autoSchedule = false;
        adsRemovePrefs = "billing_ads_removed";
        vungleAppAdId = R.string.app_ads_vungle;
        startAppAdId = R.string.app_ads_startapp_app_id;
    }

    @AfterViews
    public void initViews() {
        // An exception in any step goes to ExceptionsHandler, and the steps after it are skipped.
        try {
            turnListener = new TurnListener(context, this);
            proximityListener = new ProximityListener(context, this);
            // The scanner needs the activity to create its looping sound and to finish this screen
            // on a granted result.
            viewScanner.setActivity(context);
            Fonts.setFontToAllViews(getResources().getAssets(), "roboto.ttf", layGlobal);
            if (SharedPrefs.shouldDisplayAds(context)) {
                adView.load(R.string.app_ads_admob);
            }
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        // Finishes the screen when the user moves away from it, for example with Home, instead of
        // leaving it in the background.
        this.context.finish();
    }

    @LongClick(R.id.txtTitle)
    public void titleLongClick() {
        viewScanner.toggleAccessGrant();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when it was opened as a preview from settings; otherwise the
        // press is ignored.
        if (preview) finish();
    }

    @Override
    public void onPause() {
        // Sensors are off while paused and are turned back on in onResume, after super.onResume
        // has run.
        turnListener.disable();
        proximityListener.disable();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        turnListener.enable();
        proximityListener.enable();
    }

    @Override
    public void onDestroy() {
        turnListener.unregister();
        proximityListener.unregister();
        super.onDestroy();
    }

    /**
     * Set by onTurnDown and consumed by onTurnUp, so a toggle needs a down followed by an up.
     */
    private boolean turnedDown = false;

    @Override
    public void onProximityChanged(int value) {
        try {
            // Only the value 1 toggles; any other proximity value is ignored.
            if (value == 1 && SharedPrefs.getBoolean(context, "allow_proximity_sensor")) {
                viewScanner.toggleAccessGrant();
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onTurnUp() {
        try {
            if (turnedDown) {
                if (SharedPrefs.getBoolean(context, "allow_turn_phone")) {
                    viewScanner.toggleAccessGrant();
                }
                // Cleared even when the preference is off, so a later up without a new down does
                // nothing.
                turnedDown = false;
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void onTurnDown() {
        turnedDown = true;
    }

}
