/*
 * Stand-in for the ad SDK's InterstitialViewCallback (ads are a service that is not rebuilt): the
 * interstitial view's callback.
 */
package com.ixrilix.android.ads.controller;

class InterstitialViewCallback {
	final InterstitialAd owner;

	InterstitialViewCallback(InterstitialAd owner) {
		this.owner = owner;
	}
}
