/*
 * Defines preference keys and defaults for the scanner app on top of SharedPrefs. The static block
 * sets SharedPrefs configuration when the class loads. init calls reset only when shouldReset
 * reports it for the current version string. reset writes the defaults: scanner off, and sounds,
 * vibrations, proximity sensor and turn-phone on. It also writes a flag under the version string
 * itself.
 */
package com.renvibex.android.fingerprintscanner;

import android.content.Context;

import com.github.belrebex.commons.preferences.SharedPrefs;
import com.github.belrebex.utils.AppUtils;

public class Prefs extends SharedPrefs{
	
	public static final String ALLOW_SCANNER = "allow_scanner";
	
	public static final String ALLOW_SOUNDS = "allow_sounds";
	public static final String ALLOW_VIBRATIONS = "allow_vibrations";
	public static final String ALLOW_PROXIMITY_SENSOR = "allow_proximity_sensor";
	 
	public static final String ALLOW_TURN_PHONE = "allow_turn_phone";
	/**
	 * Neither this key nor FEATURES_LOCK_PREVIEW is given a default by reset.
	 */
	public static final String NB_SCAN_BEFORE_GRANT = "nb_scans_before_grant";
	
	public static final String FEATURES_LOCK_PREVIEW = "preview_lock";
	 
	public static final String BILLING_REMOVE_ADS_ITEM = "com.renvibex.android.fingerprintscanner.remove_ads";
	public static final String BILLING_KEY = "YOUR_BILLING_PUBLIC_KEY";
    public static final String BILLING_PAYLOD = "FingerPrintScanner";

	static {
		// These static fields belong to SharedPrefs, so setting them here changes them for every
		// user of SharedPrefs. The block runs before any static method of Prefs, so init already
		// sees these values.
		app = BILLING_PAYLOD;
		adsRemovedPrefs = "billing_ads_removed";
		resetAtLaunch = false;
		resetAtVersion = false;
	}
    		
	public static void init(Context context){
		if(shouldReset(context, AppUtils.getVersion(context))){ reset(context); }
		
	}
	
	public static void reset(Context context){
		editBoolean(context, "preferences_created", true);
		editBoolean(context, AppUtils.getVersion(context), true);
		
		editBoolean(context, ALLOW_SCANNER, false);
		
		editBoolean(context, ALLOW_SOUNDS, true);
		editBoolean(context, ALLOW_VIBRATIONS, true);
		editBoolean(context, ALLOW_PROXIMITY_SENSOR, true);
		
		editBoolean(context, ALLOW_TURN_PHONE , true);
	}

}
