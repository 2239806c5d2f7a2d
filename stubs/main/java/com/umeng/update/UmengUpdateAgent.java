/*
 * Stand-in for Umeng's update service (not served, and an update service is not rebuilt): it never
 * finds an update.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
