/*
 * Handles result messages for a BannerAd on the handler's thread. A message with what 1 carries
 * the loaded material in its data bundle, what 2 reports failure, and other codes are ignored. On
 * success it loads the material into bannerView, sized from the host AdView, and notifies
 * bannerListener.
 */
package com.ixrilix.android.ads.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrilix.android.ads.api.AdView;
import com.ixrilix.android.ads.core.AdMaterial;

class BannerHandler extends Handler {
	final BannerAd bannerAd;

	BannerHandler(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void handleMessage(Message msg) {
		if (null != msg) {
			if (msg.what == 1) {
				Bundle bundle = msg.getData();
				String type = bundle.getString("ad_type");
				// The material is stored before it is checked, so a message that lacks it also
				// clears any earlier adMaterial.
				bannerAd.adMaterial = (AdMaterial) bundle
						.getSerializable("ad_material");
				if (type != null && bannerAd.adMaterial != null) {
					if (bannerAd.adMaterial.getContent() != null
							&& bannerAd.adMaterial.getContent().length() > 0) {
						// 在 bannerView 中展示广告内容
						if (bannerAd.bannerView.getParent() != null) {
							// Size stays 0 by 0 unless the parent is an AdView with layout params,
							// whose width and height are passed on unchanged.
							int width = 0;
							int height = 0;
							if (bannerAd.bannerView.getParent() instanceof AdView) {
								AdView adView = (AdView) bannerAd.bannerView
										.getParent();
								if (adView.getLayoutParams() != null) {
									width = adView.getLayoutParams().width;
									height = adView.getLayoutParams().height;
								}
							}

							// Margins come from params as integers; a null side falls back to 0.
							int top = bannerAd.params.getTop() != null ? Integer
									.valueOf(bannerAd.params.getTop()) : 0;
							int right = bannerAd.params.getRight() != null ? Integer
									.valueOf(bannerAd.params.getRight()) : 0;
							int bottom = bannerAd.params.getBottom() != null ? Integer
									.valueOf(bannerAd.params.getBottom()) : 0;
							int left = bannerAd.params.getLeft() != null ? Integer
									.valueOf(bannerAd.params.getLeft()) : 0;
							bannerAd.bannerView.setDownloadTrack(bannerAd.downloadTrack);
							bannerAd.bannerView.loadAd(bannerAd.adMaterial, width,
									height, top, right, bottom, left);
						}
						// Fires whenever the content is non-empty, even if bannerView had no
						// parent and nothing was loaded.
						if (bannerAd.bannerListener != null) {
							bannerAd.bannerListener.onBannerReceived();
						}
					} else {
						if (bannerAd.bannerListener != null) {
							bannerAd.bannerListener
									.onBannerFailedToReceiveAd();
						}
					}
				} else {
					if (bannerAd.bannerListener != null) {
						bannerAd.bannerListener.onBannerFailedToReceiveAd();
					}
				}
			} else if (msg.what == 2) {
				if (bannerAd.bannerListener != null) {
					bannerAd.bannerListener.onBannerFailedToReceiveAd();
				}
			}
		}
	}

}
