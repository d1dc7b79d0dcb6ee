/*
 * Settings screen built from lists held by CommonSettings. The static block fills in the font, ad
 * and changelog ids, the thanks entries, the gesture instructions and the preference items. The
 * preview item targets Main_, and the boolean items hold the keys that Main, Scanner and onStop
 * read. Each time the screen stops, MasterService is started or stopped according to
 * allow_scanner.
 */
package com.renvibex.android.fingerprintscanner.views;

import android.content.Intent;

import com.github.belrebex.commons.Incentives;
import com.github.belrebex.commons.models.Instruction;
import com.github.belrebex.commons.models.Thank;
import com.github.belrebex.commons.preferences.PrefsItem;
import com.github.belrebex.commons.views.CommonSettings;
import com.renvibex.android.fingerprintscanner.MasterService;
import com.renvibex.android.fingerprintscanner.Prefs;
import com.renvibex.android.fingerprintscanner.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.NoTitle;

@EActivity
@NoTitle
@Fullscreen
public class SettingsMain extends CommonSettings {

	static {
		font = "fonts/MainFont.ttf";
		adsPrefs = "billing_ads_removed";
		removeAdsItem = "com.renvibex.android.fingerprintscanner.remove_ads";
		adsId = R.string.app_ads_admob;
        vungleAppAdId = R.string.app_ads_vungle;
        changelog = R.string.change_log;

        // Thanks
        thanks.add(new Thank("Alice"));
        thanks.add(new Thank("Bob"));
        thanks.add(new Thank("Carol"));

		// Each instruction pairs a title and a message string with a gesture drawable.
		instructions.add(new Instruction(R.string.settings_instructions_toggle_access_title, R.string.settings_instructions_toggle_access_message, R.drawable.common_gesture_long_click));
		instructions.add(new Instruction(R.string.settings_instructions_proximity_sensor_title, R.string.settings_instructions_proximity_sensor_message, R.drawable.common_gesture_cover_phone));
		instructions.add(new Instruction(R.string.settings_instructions_turn_phone_title, R.string.settings_instructions_turn_phone_message, R.drawable.common_gesture_turn));
		instructions.add(new Instruction(R.string.settings_instructions_vibration_title, R.string.settings_instructions_vibration_message, R.drawable.common_gesture_shake));

        // The preview entry targets Main_ and passes preview_lock as its key.
        prefsItems.add(PrefsItem.intentUnlockable(R.string.common_preview, Main_.class, R.drawable.common_transparent, false, "preview_lock"));
        prefsItems.add(PrefsItem.separator(R.string.common_settings_other));
        // These keys must match what the other code reads: allow_sounds and allow_vibrations in
        // Scanner, allow_proximity_sensor and allow_turn_phone in Main, and allow_scanner in
        // onStop.
        prefsItems.add(PrefsItem.bool(R.string.settings_allow_scanner, "allow_scanner"));
        prefsItems.add(PrefsItem.bool(R.string.common_settings_allow_sounds, "allow_sounds"));
        prefsItems.add(PrefsItem.bool(R.string.common_settings_allow_vibrations, "allow_vibrations"));
        prefsItems.add(PrefsItem.bool(R.string.common_settings_use_proximity_sensor, "allow_proximity_sensor"));
        prefsItems.add(PrefsItem.bool(R.string.common_settings_allow_turn_phone, "allow_turn_phone"));
	}

    @AfterViews
	public void init() {
        // Runs after the views are bound and passes the changelog string.
        Incentives.doLaunch(context, R.string.change_log);
    }

	@Override
	protected void onStop() {
		Intent serviceIntent = new Intent(getApplicationContext(), MasterService.class);
		// Runs on every stop, so the service follows the allow_scanner value as this screen left
		// it.
		if(Prefs.getBoolean(context, "allow_scanner")) {
			startService(serviceIntent);
		} else {
			stopService(serviceIntent);
		}
		super.onStop();
	}
}
