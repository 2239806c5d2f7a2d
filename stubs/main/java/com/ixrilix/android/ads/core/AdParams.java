/*
 * Stand-in for the ad SDK's request settings (ads are a service that is not rebuilt): what the ad
 * server sends beside the ad. The test ad sets no touch area and a countdown of five seconds.
 */
package com.ixrilix.android.ads.core;

public class AdParams {
	private final String clickUrl;

	public AdParams(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public boolean useSystemBrowser() {
		return false;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getTop() {
		return null;
	}

	public String getRight() {
		return null;
	}

	public String getBottom() {
		return null;
	}

	public String getLeft() {
		return null;
	}

	public String getCountdown() {
		return "5";
	}
}
