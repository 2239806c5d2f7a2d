/*
 * Stand-in for the ad SDK's VideoBrowserCallback (ads are a service that is not rebuilt): the
 * video ad's browser callback.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.VideoBrowserListener;

class VideoBrowserCallback implements VideoBrowserListener {
	final VideoAd owner;

	VideoBrowserCallback(VideoAd owner) {
		this.owner = owner;
	}
}
