/*
 * Stand-in for the ad SDK's full-screen ad (ads are a service that is not rebuilt): runs a
 * FullScreenAd for the app.
 */
package com.ixrilix.android.ads.api;

import android.content.Context;

import com.ixrilix.android.ads.controller.FullScreenAd;

public class AdFullScreen {
	private final FullScreenAd fullScreenAd;

	public AdFullScreen(Context context, String spaceId) {
		fullScreenAd = new FullScreenAd(context, spaceId);
	}

	public void setAdFsListener(AdFsListener listener) {
		fullScreenAd.setListener(listener);
	}

	public void start() {
		fullScreenAd.start();
	}

	public void showFs() {
		fullScreenAd.show();
	}

	public void stop() {
		fullScreenAd.stop();
	}
}
