/*
 * Stand-in for the ad SDK's FullScreenRefreshListener (ads are a service that is not rebuilt):
 * asks for one ad when the FullScreen ad starts.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.core.AdRefreshListener;

class FullScreenRefreshListener implements AdRefreshListener {
	final FullScreenAd owner;

	FullScreenRefreshListener(FullScreenAd owner) {
		this.owner = owner;
	}

	@Override
	public void onRefreshRequest() {
		owner.requestAd();
	}
}
