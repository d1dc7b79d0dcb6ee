// Stand-in for the AdMob SDK's AdMobExtras (the ad service is not rebuilt here).
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {

	/**
	 * Ignores the bundle; the SDK keeps it.
	 */
	public AdMobExtras(Bundle extras) {
	}
}
