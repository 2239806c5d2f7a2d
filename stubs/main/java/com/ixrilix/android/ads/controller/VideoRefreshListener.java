/*
 * Stand-in for the ad SDK's VideoRefreshListener (ads are a service that is not rebuilt): asks for
 * one ad when the Video ad starts.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.core.AdRefreshListener;

class VideoRefreshListener implements AdRefreshListener {
	final VideoAd owner;

	VideoRefreshListener(VideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void onRefreshRequest() {
		owner.requestAd();
	}
}
