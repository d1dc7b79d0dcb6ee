// Stand-in for the StartApp SDK (the ad service is not rebuilt here): logs and returns.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {

	public static void init(Context context, String devId, String appId, boolean returnAds) {
		// Only logs; the SDK initializes here.
		Log.d("StartAppSDK", "init " + appId);
	}
}
