/*
 * Reads the running app's versionName from the package manager, which returns it as the manifest
 * gives it.
 */
package com.github.belrebex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/** The app's versionName, as the manifest gives it. */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is of the app's own package, and a failure is rethrown unchecked instead
			// of being passed back to callers as a checked exception.
			throw new IllegalStateException(e);
		}
	}
}
