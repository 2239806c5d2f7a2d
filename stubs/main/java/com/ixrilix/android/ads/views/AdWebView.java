/*
 * Stand-in for the ad SDK's AdWebView (ads are a service that is not rebuilt): a plain WebView
 * that shows the ad page. It keeps the settings the SDK gives it; there is no sensor or microphone
 * here, so the sensor and blow calls do nothing.
 */
package com.ixrilix.android.ads.views;

import android.content.Context;
import android.webkit.WebView;

import com.ixrilix.android.ads.callback.BrowserListener;
import com.ixrilix.android.ads.callback.ClickListener;
import com.ixrilix.android.ads.callback.ClickTracker;
import com.ixrilix.android.ads.listener.AdWebOldSdkListener;
import com.ixrilix.android.ads.util.EnumUtil.PLACEMENT_TYPES;

public class AdWebView extends WebView {
	String webSite;
	String spaceId;
	String clickUrl;
	String downloadTrack;
	boolean loaded;
	PLACEMENT_TYPES placementType;
	BrowserListener browserListener;
	ClickTracker clickTracker;
	ClickListener clickListener;
	AdWebOldSdkListener oldSdkListener;

	public AdWebView(Context context) {
		super(context);
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setDownloadTrack(String downloadTrack) {
		this.downloadTrack = downloadTrack;
	}

	public void setPlacementType(PLACEMENT_TYPES placementType) {
		this.placementType = placementType;
	}

	public void setBrowserListener(BrowserListener listener) {
		this.browserListener = listener;
	}

	public void setClickTracker(ClickTracker listener) {
		this.clickTracker = listener;
	}

	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}

	public void setOldSdkListener(AdWebOldSdkListener listener) {
		this.oldSdkListener = listener;
	}

	public void resumeAd() {
		onResume();
	}

	public void pauseAd() {
		onPause();
	}

	public void stopAd() {
		stopLoading();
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
