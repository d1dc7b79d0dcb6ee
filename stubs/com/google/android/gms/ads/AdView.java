// Stand-in for the AdMob SDK's AdView (the ad service is not rebuilt here): a plain empty strip
// of the banner's height that fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public final class AdView extends View {

	private String adUnitId;
	private int height;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setAdSize(AdSize size) {
		height = Math.round(size.height * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Only logs; the SDK's loadAd fetches and shows a banner.
		Log.d("AdView", "loadAd " + adUnitId);
	}
}
