/*
 * Stand-in for the ad SDK's InterstitialStateCallback (ads are a service that is not rebuilt): the
 * interstitial's state callback.
 */
package com.ixrilix.android.ads.controller;

class InterstitialStateCallback {
	final InterstitialAd owner;

	InterstitialStateCallback(InterstitialAd owner) {
		this.owner = owner;
	}
}
