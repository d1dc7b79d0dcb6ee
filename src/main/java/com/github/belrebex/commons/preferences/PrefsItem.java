/*
 * Immutable description of one settings row, made only through the three factories so each type
 * gets just the fields it uses. CommonSettings reads type to pick a checkbox, a bold header or a
 * clickable row.
 */
package com.github.belrebex.commons.preferences;

import android.app.Activity;

/** A row of the settings screen: an on/off preference, a header, or an item that opens an activity. */
public class PrefsItem {

	public enum Type { BOOL, SEPARATOR, INTENT }

	public final Type type;
	public final int title;
	public final String key;
	public final Class<? extends Activity> activity;
	public final int icon;
	/** A locked item opens only once its key is set. */
	public final boolean locked;

	private PrefsItem(Type type, int title, String key, Class<? extends Activity> activity, int icon, boolean locked) {
		this.type = type;
		this.title = title;
		this.key = key;
		this.activity = activity;
		this.icon = icon;
		this.locked = locked;
	}

	public static PrefsItem bool(int title, String key) {
		// An on/off row: key names the preference it reads and writes, with no activity and icon
		// 0.
		return new PrefsItem(Type.BOOL, title, key, null, 0, false);
	}

	public static PrefsItem separator(int title) {
		// A header needs only its title; key stays null.
		return new PrefsItem(Type.SEPARATOR, title, null, null, 0, false);
	}

	/**
	 * With locked false the key may be null, since CommonSettings.open reads it only for locked
	 * items.
	 */
	public static PrefsItem intentUnlockable(int title, Class<? extends Activity> activity, int icon, boolean locked, String key) {
		return new PrefsItem(Type.INTENT, title, key, activity, icon, locked);
	}
}
