/*
 * Stand-in for the ad SDK's InterstitialActionCallback (ads are a service that is not rebuilt):
 * the interstitial's action callback.
 */
package com.ixrilix.android.ads.controller;

class InterstitialActionCallback {
	final InterstitialAd owner;

	InterstitialActionCallback(InterstitialAd owner) {
		this.owner = owner;
	}
}
