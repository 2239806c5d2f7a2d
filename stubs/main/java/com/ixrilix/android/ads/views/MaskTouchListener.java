/*
 * Stand-in for the ad SDK's mask touch handling (ads are a service that is not rebuilt): a touch
 * on the mask hides it again.
 */
package com.ixrilix.android.ads.views;

import android.view.MotionEvent;
import android.view.View;

class MaskTouchListener implements View.OnTouchListener {
	final AdWebContainer container;

	MaskTouchListener(AdWebContainer container) {
		this.container = container;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		container.maskLayout.setVisibility(View.GONE);
		return true;
	}
}
