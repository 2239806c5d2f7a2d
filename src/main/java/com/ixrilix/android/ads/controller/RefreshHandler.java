/*
 * Stops the banner's web container when it receives what 0, which BannerWebListener.supports
 * posts; every message still reaches Handler's default handling.
 */
package com.ixrilix.android.ads.controller;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final BannerAd bannerAd;

	RefreshHandler(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			bannerAd.bannerView.stopAd();
		}
		super.handleMessage(msg);
	}
}
