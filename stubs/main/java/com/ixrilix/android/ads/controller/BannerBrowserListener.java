/*
 * Stand-in for the ad SDK's BannerBrowserListener (ads are a service that is not rebuilt): the
 * banner's browser callback.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.BrowserListener;

class BannerBrowserListener implements BrowserListener {
	final BannerAd owner;

	BannerBrowserListener(BannerAd owner) {
		this.owner = owner;
	}
}
