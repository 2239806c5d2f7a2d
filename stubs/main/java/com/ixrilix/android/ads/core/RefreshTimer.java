/*
 * Stand-in for the ad SDK's RefreshTimer (ads are a service that is not rebuilt): runs its task on
 * the main thread once started, until stopped.
 */
package com.ixrilix.android.ads.core;

import android.os.Handler;
import android.os.Looper;

public class RefreshTimer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable task;

	public RefreshTimer(Runnable task) {
		this.task = task;
	}

	public void start() {
		handler.post(task);
	}

	public void stop() {
		handler.removeCallbacks(task);
	}
}
