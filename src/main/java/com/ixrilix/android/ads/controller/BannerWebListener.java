/*
 * Receives commands from the banner's web content and carries them out on its BannerAd. These
 * cover numeric events, clicks, sensor and blow actions on bannerView, closing the shared browser
 * activity, and opening video or web pages through intents. Incoming URLs are URL-decoded as UTF-8
 * before use.
 */
package com.ixrilix.android.ads.controller;

import android.content.Intent;
import android.net.Uri;

import com.ixrilix.android.ads.listener.AdWebOldSdkListener;
import com.ixrilix.android.ads.util.LogUtil;
import com.ixrilix.android.ads.views.AdBrowserView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class BannerWebListener implements AdWebOldSdkListener {
	final BannerAd bannerAd;

	BannerWebListener(BannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void actevt(String act) {
		try {
			// A non-numeric act such as "abc" is only logged.
			int msgType = Integer.valueOf(act);
			bannerAd.onWebEvent(msgType);
		} catch (NumberFormatException e) {
			LogUtil.addErrorLog("\u7f51\u9875\u53d1\u9001\u6d88\u606f\u9519\u8bef");
		}
	}

	@Override
	public void adClick(String targetUrl) {
		try {
			// A null or empty target falls back to the configured click URL, and so does a
			// malformed escape. Otherwise a value like "a%20b" is decoded to "a b" first.
			if (targetUrl == null || targetUrl.length() <= 0) {
				bannerAd.openClickUrl(bannerAd.params.getClickUrl());
				return;
			}
			targetUrl = URLDecoder.decode(targetUrl, "utf-8");
			bannerAd.openClickUrl(targetUrl);
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			bannerAd.openClickUrl(bannerAd.params.getClickUrl());
		}
	}

	@Override
	public void closesensor() {
		bannerAd.bannerView.closeSensor();
	}

	@Override
	public void closeweb(String context) {
		/**
		 * 关闭广告浏览
		 */
		if (BannerAd.browserActivity != null) {
			// The context argument is ignored. The shared static browserActivity is finished and
			// cleared, so a second call does nothing.
			BannerAd.browserActivity.finish();
			BannerAd.browserActivity = null;
		}
	}

	@Override
	public void endblow() {
		bannerAd.bannerView.endBlow();
	}

	@Override
	public void opensensor() {
		bannerAd.bannerView.openSensor();
	}

	@Override
	public void openvideo(String targetUrl) {
		if (targetUrl.length() > 0) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The decoded URL is opened with MIME type video/mp4; any failure is only logged.
				intent.setDataAndType(
						Uri.parse(URLDecoder.decode(targetUrl, "utf-8")),
						"video/mp4");
				bannerAd.context.startActivity(intent);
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
			// Unlike openClickUrl, this sets isopenweb and passes no downloadtrack. A null
			// adMaterial or an undecodable URL ends in the log.
			intent.putExtra("isopenweb", true);
			intent.putExtra("browserurl",
					URLDecoder.decode(targetUrl, "utf-8"));
			intent.putExtra("istransparent",
					bannerAd.adMaterial.isTransparent());
			intent.setClass(bannerAd.context, AdBrowserView.class);
			bannerAd.context.startActivity(intent);
		} catch (Exception e) {
			LogUtil.addErrorLog("\u7f51\u9875\u5730\u5740\u9519\u8bef");
		}
	}

	@Override
	public void startblow() {
		bannerAd.bannerView.startBlow();
	}

	@Override
	public void supports() {
		if (bannerAd.refreshHandler != null) {
			// Posts what 0 to RefreshHandler, which then calls bannerView.stopAd on that handler's
			// thread.
			bannerAd.refreshHandler.sendEmptyMessage(0);
		}
	}

}
