// Stand-in for the AdMob SDK's AdSize (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Height only; the SDK's BANNER is also 320 dp wide.
	 */
	public static final AdSize BANNER = new AdSize(50);

	/** In dp. */
	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
