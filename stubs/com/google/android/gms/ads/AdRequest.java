// Stand-in for the AdMob SDK's AdRequest (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public Builder addNetworkExtras(AdMobExtras extras) {
			// The extras are dropped; the SDK's builder keeps them.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
