/*
 * Stand-in for the ad SDK's FullScreenEventCallback (ads are a service that is not rebuilt): the
 * full-screen dialog's event callback.
 */
package com.ixrilix.android.ads.controller;

class FullScreenEventCallback {
	final FullScreenAd owner;

	FullScreenEventCallback(FullScreenAd owner) {
		this.owner = owner;
	}
}
