/*
 * Stand-in for the ad SDK's FullScreenDismissListener (ads are a service that is not rebuilt):
 * told when the full-screen ad is clicked.
 */
package com.ixrilix.android.ads.callback;

public interface FullScreenDismissListener {
	void onClicked();
}
