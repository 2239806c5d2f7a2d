/*
 * Stand-in for the ad SDK's FullScreenDismissCallback (ads are a service that is not rebuilt):
 * tells the app that the full-screen ad was clicked.
 */
package com.ixrilix.android.ads.controller;

import com.ixrilix.android.ads.callback.FullScreenDismissListener;

class FullScreenDismissCallback implements FullScreenDismissListener {
	final FullScreenAd owner;

	FullScreenDismissCallback(FullScreenAd owner) {
		this.owner = owner;
	}

	@Override
	public void onClicked() {
		if (owner.listener != null) {
			owner.listener.onClickFullScreenAd();
		}
	}
}
