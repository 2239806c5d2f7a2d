/*
 * Stand-in for the ad SDK's full-screen ad dialog (ads are a service that is not rebuilt): shows
 * the ad page over the whole screen until its countdown ends or it is dismissed.
 */
package com.ixrilix.android.ads.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrilix.android.ads.core.AdMaterial;

public class FullScreenDialog extends Dialog {
	final AdWebView webView;

	public FullScreenDialog(Context context, AdMaterial material) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		webView = new AdWebView(context);
		webView.setSpaceId(material.getSpaceId());
		webView.loadDataWithBaseURL(null, material.getContent(), "text/html", "utf-8", null);
		setContentView(webView);
	}

	/** Closes the dialog once the ad's countdown has run. */
	public void setCountdown(int seconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		}, seconds * 1000L);
	}

	public void setDownloadTrack(String downloadTrack) {
		webView.setDownloadTrack(downloadTrack);
	}

	public void setSpaceId(String spaceId) {
		webView.setSpaceId(spaceId);
	}

	/** Takes each of the controller's callbacks; the stand-in page sends no events to them. */
	public void setListener(Object listener) {
	}

	public void stopPlayback() {
		webView.stopAd();
	}

	public void stopAd() {
		webView.stopAd();
	}

	public void openSensor() {
		webView.openSensor();
	}

	public void closeSensor() {
		webView.closeSensor();
	}

	public void startBlow() {
		webView.startBlow();
	}

	public void endBlow() {
		webView.endBlow();
	}
}
