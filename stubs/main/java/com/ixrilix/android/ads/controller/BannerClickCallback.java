/*
 * Stand-in for the ad SDK's BannerClickCallback (ads are a service that is not rebuilt): told of
 * the banner's clicks and touches.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.ClickTracker;

class BannerClickCallback implements ClickTracker {
	final BannerAd owner;

	BannerClickCallback(BannerAd owner) {
		this.owner = owner;
	}

	@Override
	public void onClicked() {
	}

	@Override
	public void onAreaTouched() {
	}

	@Override
	public void onOutsideTouched() {
	}
}
