/*
 * Stand-in for the ad SDK's refresh task (ads are a service that is not rebuilt): resumes the
 * container's ad.
 */
package com.ixrilix.android.ads.views;

class RefreshTask implements Runnable {
	final AdWebContainer container;

	RefreshTask(AdWebContainer container) {
		this.container = container;
	}

	@Override
	public void run() {
		container.resumeAd();
	}
}
