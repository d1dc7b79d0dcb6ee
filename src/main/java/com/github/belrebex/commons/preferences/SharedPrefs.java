/*
 * Keeps the app's flags in one private preferences file whose name and ads key the app's subclass
 * can change before use. Every read of a missing key gives false.
 */
package com.github.belrebex.commons.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's boolean preferences, in one file; the app's subclass sets the static fields. */
public class SharedPrefs {

	/** Name of the preferences file. */
	protected static String app = "app";
	/** Key of the flag that is true once ads are removed. */
	protected static String adsRemovedPrefs = "billing_ads_removed";
	/** Reset the preferences at each launch. */
	protected static boolean resetAtLaunch = false;
	/** Reset the preferences once for each new app version. */
	protected static boolean resetAtVersion = false;

	private static SharedPreferences prefs(Context context) {
		// The file name is read at each call, so changing app switches files for all later calls.
		return context.getSharedPreferences(app, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void editBoolean(Context context, String key, boolean value) {
		// apply updates the in-memory values at once and writes to disk later, so a getBoolean
		// right after sees the new value.
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static boolean shouldReset(Context context, String version) {
		// True on every launch when resetAtLaunch is set, or on first start until
		// preferences_created is stored, or, with resetAtVersion, until the given version is
		// stored as a key. For example, with the creation flag and only 3.0.12 stored, the version
		// branch gives false for 3.0.12 but true for 3.0.13.
		return resetAtLaunch || !getBoolean(context, "preferences_created")
				|| (resetAtVersion && !getBoolean(context, version));
	}

	public static boolean shouldDisplayAds(Context context) {
		// Ads show until the ads key is stored as true.
		return !getBoolean(context, adsRemovedPrefs);
	}
}
