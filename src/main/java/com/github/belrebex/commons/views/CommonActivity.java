/*
 * Gives activities a context field pointing at themselves, for use inside anonymous listeners
 * where this means the listener.
 */
package com.github.belrebex.commons.views;

import android.app.Activity;

public class CommonActivity extends Activity {

	/** The activity itself, for the calls that take a context. */
	protected Activity context = this;
}
