/*
 * Thin wrappers over debug logging, tagged either with a fixed tag or with the caller's simple
 * class name.
 */
package com.github.belrebex.utils;

import android.util.Log;

public class Logs {

	public static final String TAG = "Logs";

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void debug(Object caller, String message) {
		// The tag comes from the runtime class, so a subclass logs under its own name, and an
		// anonymous class has an empty simple name.
		Log.d(caller.getClass().getSimpleName(), message);
	}
}
