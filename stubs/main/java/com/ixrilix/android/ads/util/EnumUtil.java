/*
 * Stand-in for the ad SDK's EnumUtil (ads are a service that is not rebuilt): where an ad is
 * placed.
 */
package com.ixrilix.android.ads.util;

public class EnumUtil {
	public enum PLACEMENT_TYPES {
		inline, interstitial
	}
}
