/*
 * Stand-in for the ad SDK's InterstitialRefreshListener (ads are a service that is not rebuilt):
 * asks for one ad when the Interstitial ad starts.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.core.AdRefreshListener;

class InterstitialRefreshListener implements AdRefreshListener {
	final InterstitialAd owner;

	InterstitialRefreshListener(InterstitialAd owner) {
		this.owner = owner;
	}

	@Override
	public void onRefreshRequest() {
		owner.requestAd();
	}
}
