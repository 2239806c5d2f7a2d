/*
 * Stand-in for the ad SDK's AdRefreshListener (ads are a service that is not rebuilt): asked for a
 * new ad when the refresh comes due.
 */
package com.ixrilix.android.ads.core;

public interface AdRefreshListener {
	void onRefreshRequest();
}
