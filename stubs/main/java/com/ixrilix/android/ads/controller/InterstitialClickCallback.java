/*
 * Stand-in for the ad SDK's InterstitialClickCallback (ads are a service that is not rebuilt): the
 * interstitial's click callback.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.InterstitialCallback;

class InterstitialClickCallback implements InterstitialCallback {
	final InterstitialAd owner;

	InterstitialClickCallback(InterstitialAd owner) {
		this.owner = owner;
	}

	@Override
	public void onClicked() {
	}
}
