/*
 * Stand-in for the ad SDK's FullScreenHandler (ads are a service that is not rebuilt): keeps the
 * ad that arrives and tells the app whether one did.
 */
package com.ixrilix.android.ads.controller;

import android.os.Handler;
import android.os.Message;

import com.ixrilix.android.ads.core.AdMaterial;

class FullScreenHandler extends Handler {
	final FullScreenAd owner;

	FullScreenHandler(FullScreenAd owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.adMaterial = (AdMaterial) msg.getData().getSerializable("ad_material");
		}
		if (owner.listener == null) {
			return;
		}
		if (owner.adMaterial != null) {
			owner.listener.onReceiveFullScreenAd();
		} else {
			owner.listener.onFailedToReceiveFullScreenAd();
		}
	}
}
