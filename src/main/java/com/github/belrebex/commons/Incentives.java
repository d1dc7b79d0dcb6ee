/*
 * Decides when the changelog dialog appears: automatically once for each versionName at launch,
 * and on demand from anywhere that has a context.
 */
package com.github.belrebex.commons;

import android.app.AlertDialog;
import android.content.Context;

import com.github.belrebex.commons.preferences.SharedPrefs;
import com.github.belrebex.utils.AppUtils;

public class Incentives {

	/** Shows the changelog once per app version. */
	public static void doLaunch(Context context, int changelog) {
		// There is one flag per version, e.g. versionName 3.0.12 gives key changelog_shown_3.0.12,
		// so a new version shows the dialog again; a missing flag reads as false.
		String key = "changelog_shown_" + AppUtils.getVersion(context);
		if (!SharedPrefs.getBoolean(context, key)) {
			// The flag is written before the dialog opens, so it counts as shown even if the
			// dialog is dismissed at once.
			SharedPrefs.editBoolean(context, key, true);
			showChangelog(context, changelog);
		}
	}

	public static void showChangelog(Context context, int changelog) {
		// changelog is a string resource id; the OK button has no listener and just closes the
		// dialog.
		new AlertDialog.Builder(context)
				.setTitle(R.string.common_settings_changelog)
				.setMessage(changelog)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
