/*
 * Frame that stays empty until load is called. load builds a standard-size AdMob banner for the ad
 * unit id in the given string resource, adds it and starts the request; each call adds another
 * banner.
 */
package com.github.belrebex.commons.views.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Holds an AdMob banner. */
public class CommonBanner extends FrameLayout {

	public CommonBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void load(int adUnitIdRes) {
		AdView adView = new AdView(getContext());
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getContext().getString(adUnitIdRes));
		addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
