/*
 * Gives every caught exception one error-log tag, so all handled failures can be found under a
 * single filter.
 */
package com.github.belrebex.commons;

import android.util.Log;

/** Logs a caught exception with its stack trace; the caller goes on. */
public class ExceptionsHandler {

	public static final String TAG = "ExceptionsHandler";

	public static void handle(Exception e) {
		// String.valueOf turns a null message into the text "null", so an exception without a
		// message still logs.
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
