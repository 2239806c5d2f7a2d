/*
 * Records touch-down details on a BannerAd and notifies its listener, opening the click URL
 * directly for image ads.
 */
package com.ixrilix.android.ads.controller;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.android.ads.callback.TouchListener;
import com.ixrilix.android.ads.util.LogUtil;

class BannerTouchListener implements TouchListener {
	final BannerAd bannerAd;

	BannerTouchListener(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LogUtil.addLog("banner ontouch");
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Stored as x and y joined by a comma, for example "12.0,40.5".
			bannerAd.clickPosition = event.getX() + "," + event.getY();
			// Milliseconds elapsed since the ad's showTime.
			bannerAd.clickDuration = String.valueOf(System.currentTimeMillis() - bannerAd.showTime);
			
			if (bannerAd.bannerListener != null) {
				bannerAd.bannerListener.onClickBanner();
			}
			// 如果单图，直接点击
			if (bannerAd.adMaterial != null && bannerAd.adMaterial.getType().equalsIgnoreCase("img")) {
				// The type test ignores case, so "IMG" also reaches this call.
				bannerAd.openClickUrl(bannerAd.params.getClickUrl());
			}
		}
		// Returns false for every event, including ACTION_DOWN.
		return false;
	}
}
