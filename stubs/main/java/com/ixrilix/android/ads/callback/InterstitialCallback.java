/*
 * Stand-in for the ad SDK's InterstitialCallback (ads are a service that is not rebuilt): told
 * when the interstitial is clicked.
 */
package com.ixrilix.android.ads.callback;

public interface InterstitialCallback {
	void onClicked();
}
