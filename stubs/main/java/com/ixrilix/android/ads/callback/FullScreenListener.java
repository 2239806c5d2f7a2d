/*
 * Stand-in for the ad SDK's FullScreenListener (ads are a service that is not rebuilt): what the
 * full-screen ad tells its owner.
 */
package com.ixrilix.android.ads.callback;

public interface FullScreenListener {
	void onReceiveFullScreenAd();

	void onFailedToReceiveFullScreenAd();

	void onDisplayFullScreenAd();

	void onClickFullScreenAd();

	void onFinishFullScreenAd();

	void onStartFullScreenLandPage();

	void onEndFullScreenLandpage();
}
