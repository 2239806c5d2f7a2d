/*
 * Stand-in for the ad SDK's refresh controller (ads are a service that is not rebuilt): asks its
 * listener for an ad now, or after a number of seconds, on the main thread.
 */
package com.ixrilix.android.ads.core;

import android.os.Handler;
import android.os.Looper;

public class RefreshController {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdRefreshListener listener;
	private final Runnable request = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onRefreshRequest();
			}
		}
	};

	public void setListener(AdRefreshListener listener) {
		this.listener = listener;
	}

	public void start() {
		schedule(0);
	}

	public void schedule(int seconds) {
		handler.removeCallbacks(request);
		handler.postDelayed(request, seconds * 1000L);
	}

	public void stop() {
		handler.removeCallbacks(request);
	}
}
