/*
 * Stand-in for the ad SDK's BannerListener (ads are a service that is not rebuilt): what the
 * banner tells its owner.
 */
package com.ixrilix.android.ads.callback;

public interface BannerListener {
	void onBannerReceived();

	void onBannerFailedToReceiveAd();

	void onClickBanner();
}
