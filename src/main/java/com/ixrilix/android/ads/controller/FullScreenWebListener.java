/*
 * Receives commands from the full-screen ad's web content and carries them out on its
 * FullScreenAd. Every dialog action first checks that the dialog exists and is showing, so
 * commands that arrive before show or after dismissal are dropped. Clicks, videos and web pages
 * follow the same decoding and fallback rules as BannerWebListener.
 */
package com.ixrilix.android.ads.controller;

import android.content.Intent;
import android.net.Uri;

import com.ixrilix.android.ads.listener.AdWebOldSdkListener;
import com.ixrilix.android.ads.util.LogUtil;
import com.ixrilix.android.ads.views.AdBrowserView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class FullScreenWebListener implements AdWebOldSdkListener {
	final FullScreenAd owner;

	FullScreenWebListener(FullScreenAd owner) {
		this.owner = owner;
	}

	@Override
	public void actevt(String act) {
		try {
			// Non-numeric input is only logged.
			int msgType = Integer.valueOf(act);
			owner.onWebEvent(msgType);
		} catch (NumberFormatException e) {
			LogUtil.addErrorLog("\u7f51\u9875\u53d1\u9001\u6d88\u606f\u9519\u8bef");
		}
	}

	@Override
	public void adClick(String targetUrl) {
		try {
			// A null or empty target uses params.getClickUrl(), and a percent-escape that cannot
			// be decoded also falls back to it.
			if (targetUrl == null || targetUrl.length() <= 0) {
				owner.openClickUrl(owner.params.getClickUrl());
				return;
			}
			targetUrl = URLDecoder.decode(targetUrl, "utf-8");
			owner.openClickUrl(targetUrl);
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			owner.openClickUrl(owner.params.getClickUrl());
		}
	}

	@Override
	public void closesensor() {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.closeSensor();
		}
	}

	@Override
	public void closeweb(String context) {
		/**
		 * 关闭广告浏览
		 */
		if (FullScreenAd.browserActivity != null) {
			FullScreenAd.browserActivity.finish();
			FullScreenAd.browserActivity = null;
		}
	}

	@Override
	public void endblow() {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.endBlow();
		}
	}

	@Override
	public void opensensor() {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.openSensor();
		}
	}

	@Override
	public void openvideo(String targetUrl) {
		if (targetUrl.length() > 0) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Opens the decoded URL as video/mp4; any failure is logged.
				intent.setDataAndType(
						Uri.parse(URLDecoder.decode(targetUrl, "utf-8")),
						"video/mp4");
				owner.context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.addErrorLog("\u64ad\u653evideo\u9519\u8bef");
			}
		}
	}

	@Override
	public void openweb(String targetUrl) {
		try {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Passes isopenweb and the decoded URL, but no downloadtrack.
			intent.putExtra("isopenweb", true);
			intent.putExtra("browserurl",
					URLDecoder.decode(targetUrl, "utf-8"));
			intent.putExtra("istransparent",
					owner.adMaterial.isTransparent());
			intent.setClass(owner.context, AdBrowserView.class);
			owner.context.startActivity(intent);
		} catch (Exception e) {
			LogUtil.addErrorLog("\u7f51\u9875\u5730\u5740\u9519\u8bef");
		}
	}

	@Override
	public void startblow() {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.startBlow();
		}
	}

	@Override
	public void supports() {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			// Here supports stops the dialog's ad directly instead of posting to a handler.
			owner.dialog.stopAd();
		}
	}

}
