/*
 * Stand-in for the ad SDK's VideoClickCallback (ads are a service that is not rebuilt): the video
 * ad's click callback.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.VideoEventListener;

class VideoClickCallback implements VideoEventListener {
	final VideoAd owner;

	VideoClickCallback(VideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void onClicked() {
	}
}
