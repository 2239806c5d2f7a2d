/*
 * Stand-in for the ad SDK's FullScreenViewCallback (ads are a service that is not rebuilt): the
 * full-screen dialog's view callback.
 */
package com.ixrilix.android.ads.controller;

class FullScreenViewCallback {
	final FullScreenAd owner;

	FullScreenViewCallback(FullScreenAd owner) {
		this.owner = owner;
	}
}
