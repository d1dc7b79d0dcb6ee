/*
 * Adds timed AdMob interstitials, plus StartApp and Vungle ads, to an activity. Subclasses turn on
 * each provider by setting its id field to a string resource id before onCreate runs; -1 leaves
 * the provider off. On each resume, ads are allowed again and, if scheduling is on, an
 * interstitial is posted for 30 seconds later. Each interstitial attempt then posts the next one,
 * so the cycle repeats until onPause or onDestroy calls cancelAds. When
 * SharedPrefs.shouldDisplayAds is false, providers are not initialised, resumed or paused, and no
 * interstitial is requested.
 */
package com.github.belrebex.commons.views;

import android.os.Bundle;
import android.os.Handler;

import com.github.belrebex.commons.ExceptionsHandler;
import com.github.belrebex.commons.R;
import com.github.belrebex.commons.preferences.SharedPrefs;
import com.github.belrebex.utils.Logs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class CommonAdsActivity extends CommonActivity implements EventListener {
	protected InterstitialAd interstitial;
	protected StartAppAd startAppAd = null; //the startapp ad EXIT theme
    protected final VunglePub vunglePub = VunglePub.getInstance();
	
	// here customize the time you want to wait before showing other interstitial
	protected final static long DISPLAY_INTERSTICIAL_TIME = 30 * 1000;
	public static String adsRemovePrefs = "billing_ads_removed";
	/**
	 * These flags are static, so every instance of every subclass shares them.
	 */
	protected static boolean showDelayedAds = true;
	public static boolean autoSchedule = true; 
	/**
	 * When true, the delayed runnable shows an ad only while this instance's interstitialCount is
	 * still 0.
	 */
	protected static boolean justOneInterstitial = true;
	protected static boolean useExitAds = true;
	/**
	 * Counts interstitial requests started, not ads actually shown, because it is incremented
	 * right after loadAd.
	 */
	private int interstitialCount = 0;
	
	//the ad providers ids, -1 when the provider is not used
	public int startAppAdId = -1;
	public int vungleAppAdId = -1;
	protected int admobAppAdId = -1;
	
	/**
	 * Blocks only the AdMob interstitial; cancelAds clears it and onResume sets it again.
	 */
	private boolean adsAllowed = true;

	/**
	 * Read once in onCreate, so changing it later has no effect on the slider.
	 */
	protected boolean showSliderIfPossible = true;
	private Handler delayHandler = new Handler();
	/**
	 * Holds the pending runnable so cancelAds can remove it from the handler.
	 */
	private Runnable delayedAdRunnable = null;
	
	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		// The ad providers are only set up when ads should be displayed at creation time, which is
		// why the later callbacks also check startAppAd for null.
		if(SharedPrefs.shouldDisplayAds(context)){  
			//init provider if used
			if(vungleAppAdId != -1){
				Logs.debug("Vungle will be used");
				vunglePub.init(getApplicationContext(), getString(vungleAppAdId));
				vunglePub.setEventListeners(this);		
			}
			if(startAppAdId != -1){
				Logs.debug("StartApp will be used");
				// StartApp gets a developer id from the commons resources and the app id from the
				// subclass.
				StartAppSDK.init(this, getString(R.string.app_ads_startapp_dev_id), getString(startAppAdId), false); 
				if(showSliderIfPossible){
					StartAppAd.showSlider(this);
				}
				startAppAd = new StartAppAd(this);	
			}
			
		}
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		adsAllowed = true;
		if(SharedPrefs.shouldDisplayAds(context)){ 
			if(startAppAdId != -1 && startAppAd != null){
				startAppAd.onResume();
			}
			if(vungleAppAdId != -1){
				vunglePub.onResume();
			}
			// Starts the cycle; with the 30000 ms delay, the first interstitial can appear 30
			// seconds after resume at the earliest.
			if(showDelayedAds && autoSchedule) showDelayedInterstitial();
		}
	}
	
	@Override
	public void onPause()
	{
		// Cancels first, so the pending runnable cannot fire after the activity has paused.
		cancelAds();
		super.onPause();
		if(SharedPrefs.shouldDisplayAds(context)){ 
			if(vungleAppAdId != -1){
				vunglePub.onPause();			
			}
			if(startAppAdId != -1 && startAppAd != null){
				startAppAd.onPause();
			}
		}
	}
	
	@Override
	public void onDestroy()
	{
		cancelAds();
		super.onDestroy();
	}
	
	// ads
	public void cancelAds(){
		adsAllowed = false;
		delayHandler.removeCallbacks(delayedAdRunnable);
		delayedAdRunnable = null;
	}
	
	public void showDelayedInterstitial() 
	{
		delayedAdRunnable = new Runnable() {
			@Override
			public void run() 
			{
				// For example, with justOneInterstitial true and interstitialCount 1, the call is
				// skipped; with a count of 0, or with the flag false, it goes ahead.
				if(!justOneInterstitial||(interstitialCount==0))
					showInterstitial();
			}
		};
		// 30 * 1000 ms = 30 seconds.
		delayHandler.postDelayed(delayedAdRunnable, DISPLAY_INTERSTICIAL_TIME);
	}
	
	public void showInterstitial()
	{
		try
		{
			Logs.debug(this, "showInterstitial");
			// Needs both the resume flag and a configured AdMob unit id.
			if(adsAllowed && admobAppAdId != -1){
				if(SharedPrefs.shouldDisplayAds(context)){ 
					// Create the interstitial.
					interstitial = new InterstitialAd(getApplicationContext());
					
					Bundle extras = new Bundle();
					extras.putString("color_bg", "#FF00000");
					extras.putString("color_bg_top", "#00000000");
					AdMobExtras admobExtras = new AdMobExtras(extras);

					interstitial.setAdUnitId(getString(admobAppAdId));

					// Create ad request.
					AdRequest adRequest = new AdRequest.Builder().addNetworkExtras(admobExtras).build();

					// Begin loading your interstitial.
					interstitial.loadAd(adRequest);

					// The ad is shown as soon as it finishes loading.
					interstitial.setAdListener(new AdListener() 
					{
						@Override
						public void onAdLoaded() 
						{ 
							interstitial.show();
							super.onAdLoaded();
						}
					});
					interstitialCount++;
				}else{
					Logs.debug("[COMMON_ADS] Ads are removed");
				}
			}else{
				Logs.debug("[COMMON_ADS] should not show ads");
			}				
			// Reschedules even when no ad was requested, so the timer keeps running while
			// autoSchedule is true. An exception thrown before this line skips the reschedule and
			// ends the cycle.
			if(autoSchedule) showDelayedInterstitial();
		}catch (Exception e) {
			ExceptionsHandler.handle(e);
		}
	}
	
	@Override
	public void onBackPressed(){
		// The exit ad is tried only when StartApp was set up and exit ads are on.
		if(useExitAds&&SharedPrefs.shouldDisplayAds(context)&&(startAppAdId != -1)&&(startAppAd != null)){
			startAppAd.onBackPressed();
		}
		// Finishes the activity directly rather than calling super.onBackPressed.
		context.finish();
	}

	/**
	 * The Vungle callbacks only log or do nothing.
	 */
	@Override
	public void onAdEnd(boolean wasSuccessfulView) {
		Logs.debug("onVungleAdEnd()");
		
	}
	@Override
	public void onAdStart() {
		Logs.debug("onVungleAdStart()");
		
	}
	@Override
	public void onAdUnavailable(String message) {
		
	}
	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
		
	}
	@Override
	public void onVideoView(boolean isCompletedView, int watchedMillis,
			int videoDurationMillis) {
		Logs.debug("onVideoView()");
		
	}
}
