/*
 * Stand-in for the ad SDK's LogUtil (ads are a service that is not rebuilt): writes to the Android
 * log while logging is on.
 */
package com.ixrilix.android.ads.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "AdSdk";
	public static boolean enabled = true;

	public static void addLog(String msg) {
		if (enabled) {
			Log.d(TAG, msg);
		}
	}

	public static void addErrorLog(String msg) {
		Log.e(TAG, msg);
	}
}
