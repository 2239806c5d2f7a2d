/*
 * Stand-in for the ad SDK's TouchListener (ads are a service that is not rebuilt): handles a touch
 * inside the ad's area.
 */
package com.ixrilix.android.ads.callback;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
	boolean onTouch(View v, MotionEvent event);
}
