/*
 * Stand-in for the ad SDK's ClickTracker (ads are a service that is not rebuilt): told of clicks
 * and of touches inside or outside the ad's area.
 */
package com.ixrilix.android.ads.callback;

public interface ClickTracker {
	void onClicked();

	void onAreaTouched();

	void onOutsideTouched();
}
