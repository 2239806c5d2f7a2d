/*
 * Stand-in for the ad SDK's BannerClickListener (ads are a service that is not rebuilt): the
 * banner's web view click callback.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.ClickListener;

class BannerClickListener implements ClickListener {
	final BannerAd owner;

	BannerClickListener(BannerAd owner) {
		this.owner = owner;
	}
}
