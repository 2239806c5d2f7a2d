/*
 * Stand-in for the ad SDK's banner view (ads are a service that is not rebuilt): the view group
 * that a BannerAd fills with its ad.
 */
package com.ixrilix.android.ads.api;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixrilix.android.ads.controller.BannerAd;

public class AdView extends RelativeLayout {
	private final BannerAd bannerAd;

	public AdView(Context context, String spaceId, boolean animation, boolean test) {
		super(context);
		bannerAd = new BannerAd(context, spaceId, this);
	}

	public void setAdRefreshTime(int seconds) {
		bannerAd.setRefreshInterval(seconds);
	}

	public void start() {
		bannerAd.start();
	}
}
