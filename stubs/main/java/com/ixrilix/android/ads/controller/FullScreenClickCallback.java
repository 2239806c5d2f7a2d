/*
 * Stand-in for the ad SDK's FullScreenClickCallback (ads are a service that is not rebuilt): the
 * full-screen ad's browser callback.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.FullScreenClickListener;

class FullScreenClickCallback implements FullScreenClickListener {
	final FullScreenAd owner;

	FullScreenClickCallback(FullScreenAd owner) {
		this.owner = owner;
	}
}
