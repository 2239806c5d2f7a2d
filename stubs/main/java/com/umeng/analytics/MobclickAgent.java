/*
 * Stand-in for Umeng's analytics service (not served, and an analytics service is not rebuilt):
 * the calls record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
