/*
 * Stand-in for the ad SDK's VideoHandler (ads are a service that is not rebuilt): keeps the ad
 * that arrives.
 */
package com.ixrilix.android.ads.controller;

import android.os.Handler;
import android.os.Message;

import com.ixrilix.android.ads.core.AdMaterial;

class VideoHandler extends Handler {
	final VideoAd owner;

	VideoHandler(VideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.adMaterial = (AdMaterial) msg.getData().getSerializable("ad_material");
		}
	}
}
