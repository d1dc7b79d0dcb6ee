// Stand-in for the AdMob SDK's InterstitialAd (the ad service is not rebuilt here): loadAd reports
// onAdLoaded later on the main thread, and show() shows nothing but a log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Always reports a load without fetching; the SDK may report failure.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) adListener.onAdLoaded();
			}
		});
	}

	public void show() {
		// Shows nothing; the SDK opens a full-screen ad.
		Log.d("InterstitialAd", "show " + adUnitId);
	}
}
