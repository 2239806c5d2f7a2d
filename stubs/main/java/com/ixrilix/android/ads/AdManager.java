/*
 * Stand-in for the ad SDK's AdManager (ads are a service that is not rebuilt): its global
 * settings. Relating the ad to the screen's rotation makes the banner size itself by the current
 * orientation.
 */
package com.ixrilix.android.ads;

import android.content.Context;
import android.location.LocationManager;

import com.ixrilix.android.ads.util.LogUtil;

public class AdManager {
	public static boolean useCurrentOrientation = false;

	public static void setAnimation(boolean animation) {
	}

	public static void setEnableLbs(boolean enableLbs) {
	}

	public static void setLocationManager(LocationManager locationManager) {
	}

	public static void setRelateScreenRotate(Context context, boolean relate) {
		useCurrentOrientation = relate;
	}

	public static void setLogMode(boolean logMode) {
		LogUtil.enabled = logMode;
	}
}
