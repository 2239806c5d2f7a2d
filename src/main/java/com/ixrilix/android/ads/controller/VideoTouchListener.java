/*
 * Treats any touch-down on the video as a click on the ad.
 */
package com.ixrilix.android.ads.controller;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.android.ads.callback.TouchListener;

class VideoTouchListener implements TouchListener {
	final VideoAd videoAd;

	VideoTouchListener(VideoAd videoAd) {
		this.videoAd = videoAd;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The listener is notified before the position and duration are recorded.
			if (videoAd.videoListener != null) {
				videoAd.videoListener.onClickVideo();
			}
			videoAd.clickPosition = event.getX() + ","
					+ event.getY();
			videoAd.clickDuration = String.valueOf(System.currentTimeMillis()
					- videoAd.showTime);
			// Opens the configured click URL on every touch-down, whatever the ad type.
			videoAd.openClickUrl(videoAd.params.getClickUrl());

		}
		// Returns false for every event.
		return false;
	}
}
