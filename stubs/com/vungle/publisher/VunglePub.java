// Stand-in for the Vungle SDK's VunglePub (the ad service is not rebuilt here): one instance,
// whose calls log and return.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {

	private static final String TAG = "VunglePub";
	private static final VunglePub INSTANCE = new VunglePub();

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId) {
		Log.d(TAG, "init " + appId);
	}

	/**
	 * Drops the listeners, so unlike the SDK no ad event ever reaches them.
	 */
	public void setEventListeners(EventListener... listeners) {
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}
}
