/*
 * Stand-in for the ad SDK's base controller (ads are a service that is not rebuilt). Its ad server
 * answers every request with one plain test ad built from the request's space id, handed to the
 * controller's handler; web events go to a TrackThread, which only logs them.
 */
package com.ixrilix.android.ads.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrilix.android.ads.core.AdMaterial;
import com.ixrilix.android.ads.core.AdParams;
import com.ixrilix.android.ads.core.AdRefreshListener;
import com.ixrilix.android.ads.core.RefreshController;
import com.ixrilix.android.ads.util.LogUtil;

public abstract class BaseAd {
	public static Activity browserActivity;

	final Context context;
	final String spaceId;
	AdParams params;
	String downloadTrack;
	AdRefreshListener refreshListener;
	final RefreshController refreshController = new RefreshController();
	Handler handler;
	boolean refreshEnabled = true;
	boolean loading, browsing, sensorOpened, suspended, offScreen;
	int currentRefreshInterval = 30;
	String clickPosition, clickDuration;
	long showTime;
	private final TrackThread trackThread;
	private final Handler trackHandler;

	BaseAd(Context context, String spaceId) {
		this.context = context;
		this.spaceId = spaceId;
		trackThread = new TrackThread(this, "ad-track-" + spaceId);
		trackThread.start();
		trackHandler = new Handler(trackThread.getLooper(), trackThread);
	}

	public void start() {
		refreshController.start();
	}

	/** Asks the ad server for an ad; the answer reaches the handler as message 1. */
	void requestAd() {
		String clickUrl = "http://ads.example.com/click?space=" + spaceId;
		AdMaterial material = new AdMaterial(spaceId, "ht5", "<html><body>Test ad " + spaceId
				+ "</body></html>", "640", "100", clickUrl);
		params = new AdParams(clickUrl);
		Bundle bundle = new Bundle();
		bundle.putString("ad_type", material.getType());
		bundle.putSerializable("ad_material", material);
		Message msg = handler.obtainMessage(1);
		msg.setData(bundle);
		handler.sendMessage(msg);
		showTime = System.currentTimeMillis();
	}

	void onWebEvent(int msgType) {
		trackHandler.sendEmptyMessage(msgType);
	}

	void track(int msgType) {
		LogUtil.addLog("track " + msgType + " for " + spaceId);
	}

	void afterTrack(int msgType) {
	}

	public void release() {
		refreshController.stop();
		trackThread.quit();
	}

	public void stop() {
		release();
	}
}
