/*
 * Stand-in for the ad SDK's VideoEventListener (ads are a service that is not rebuilt): told when
 * the video ad is clicked.
 */
package com.ixrilix.android.ads.callback;

public interface VideoEventListener {
	void onClicked();
}
