/*
 * Stand-in for the ad SDK's InterstitialEventCallback (ads are a service that is not rebuilt): the
 * interstitial's event callback.
 */
package com.ixrilix.android.ads.controller;

class InterstitialEventCallback {
	final InterstitialAd owner;

	InterstitialEventCallback(InterstitialAd owner) {
		this.owner = owner;
	}
}
