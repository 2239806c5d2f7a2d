/*
 * Stand-in for the ad SDK's AdWebView (ads are a service that is not rebuilt): a plain text view
 * that shows the ad page's text, with no script, so playback calls have nothing to do. The
 * settings the SDK gives it have no use without a page script; there is no sensor or microphone
 * here, so the sensor and blow calls do nothing.
 */
package com.ixrilix.android.ads.views;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.ixrilix.android.ads.callback.BrowserListener;
import com.ixrilix.android.ads.callback.ClickListener;
import com.ixrilix.android.ads.callback.ClickTracker;
import com.ixrilix.android.ads.listener.AdWebOldSdkListener;
import com.ixrilix.android.ads.util.EnumUtil.PLACEMENT_TYPES;

public class AdWebView extends TextView {
	int initialScale;

	public AdWebView(Context context) {
		super(context);
	}

	/** Shows the ad page's text. */
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
			String historyUrl) {
		setText(Html.fromHtml(data));
	}

	public void setInitialScale(int scale) {
		initialScale = scale;
	}

	public void setWebSite(String webSite) {
	}

	public void setLoaded(boolean loaded) {
	}

	public void setSpaceId(String spaceId) {
	}

	public void setClickUrl(String clickUrl) {
	}

	public void setDownloadTrack(String downloadTrack) {
	}

	public void setPlacementType(PLACEMENT_TYPES placementType) {
	}

	public void setBrowserListener(BrowserListener listener) {
	}

	public void setClickTracker(ClickTracker listener) {
	}

	public void setClickListener(ClickListener listener) {
	}

	public void setOldSdkListener(AdWebOldSdkListener listener) {
	}

	public void resumeAd() {
	}

	public void pauseAd() {
	}

	public void stopAd() {
	}

	public void openSensor() {
	}

	public void closeSensor() {
	}

	public void startBlow() {
	}

	public void endBlow() {
	}
}
