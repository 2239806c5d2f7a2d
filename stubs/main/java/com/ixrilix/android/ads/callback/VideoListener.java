/*
 * Stand-in for the ad SDK's VideoListener (ads are a service that is not rebuilt): told when the
 * video is clicked.
 */
package com.ixrilix.android.ads.callback;

public interface VideoListener {
	void onClickVideo();
}
