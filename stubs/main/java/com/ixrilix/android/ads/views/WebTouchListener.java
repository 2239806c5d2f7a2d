/*
 * Stand-in for the ad SDK's touch handling on the ad page (ads are a service that is not rebuilt):
 * hands each touch to the container with the ad's touch area in screen coordinates.
 */
package com.ixrilix.android.ads.views;

import android.view.MotionEvent;
import android.view.View;

import com.ixrilix.android.ads.core.AdMaterial;

class WebTouchListener implements View.OnTouchListener {
	final AdWebContainer container;
	final int cmWidth, cmHeight, cmX, cmY;

	WebTouchListener(AdWebContainer container, AdMaterial material, int cmWidth, int cmHeight,
			int cmX, int cmY) {
		this.container = container;
		this.cmWidth = cmWidth;
		this.cmHeight = cmHeight;
		this.cmX = cmX;
		this.cmY = cmY;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return container.handleTouch(v, event, container.toScreenRect(cmX, cmY, cmWidth, cmHeight));
	}
}
