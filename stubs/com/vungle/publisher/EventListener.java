// Stand-in for the Vungle SDK's EventListener (the ad service is not rebuilt here).
package com.vungle.publisher;

public interface EventListener {

	void onAdEnd(boolean wasSuccessfulView);

	void onAdStart();

	void onAdUnavailable(String message);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
