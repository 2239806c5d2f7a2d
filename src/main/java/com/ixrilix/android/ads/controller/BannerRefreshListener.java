/*
 * Turns a refresh tick into a new banner request. It returns early when refresh is disabled or any
 * blocking flag is set; otherwise it resets state, calls requestAd and schedules the next tick.
 * With refreshInterval -1 nothing is scheduled, and with 0 the existing currentRefreshInterval is
 * reused.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.core.AdRefreshListener;

class BannerRefreshListener implements AdRefreshListener {
	final BannerAd bannerAd;

	BannerRefreshListener(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void onRefreshRequest() {
		if (!bannerAd.refreshEnabled || bannerAd.loading || bannerAd.browsing || bannerAd.sensorOpened || bannerAd.suspended
				|| bannerAd.offScreen)
			return;
		bannerAd.resetState();
		bannerAd.requestAd();
		if (bannerAd.refreshInterval != -1) {
			if (bannerAd.refreshInterval > 0) {
				bannerAd.currentRefreshInterval = bannerAd.refreshInterval;
			}

			if (bannerAd.refreshController != null)
				bannerAd.refreshController.schedule(bannerAd.currentRefreshInterval);
		}
	}
}
