/*
 * Stand-in for the ad SDK's ImpressionTracker (ads are a service that is not rebuilt): an
 * impression is only logged, as there is no ad server to report to.
 */
package com.ixrilix.android.ads.track;

import android.view.View;

import com.ixrilix.android.ads.util.LogUtil;

public class ImpressionTracker {
	public static void report(View adView) {
		LogUtil.addLog("impression " + adView);
	}
}
