/*
 * Controls an interstitial ad shown in an InterstitialView. The constructor wires up the refresh
 * listener, the message handler and closeListener. show builds a new view from the current
 * adMaterial, passes it closeListener plus four fresh callbacks, then shows it. Clicks go through
 * openClickUrl, which tells closeListener after a browser is launched.
 */
package com.ixrilix.android.ads.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixrilix.android.ads.callback.InterstitialCallback;
import com.ixrilix.android.ads.callback.InterstitialListener;
import com.ixrilix.android.ads.core.AdMaterial;
import com.ixrilix.android.ads.util.LogUtil;
import com.ixrilix.android.ads.views.AdBrowserView;
import com.ixrilix.android.ads.views.InterstitialView;

public class InterstitialAd extends BaseAd {

	/**
	 * 插屏的属性
	 */
	protected InterstitialCallback closeListener;
	/**
	 * Created once at construction and shared between the view and openClickUrl.
	 */
	InterstitialListener listener;
	InterstitialView interstitialView;
	AdMaterial adMaterial;

	public InterstitialAd(Context context, String spaceId) {
		super(context, spaceId);
		initListeners();
	}

	/**
	 * 点击事件
	 * 
	 * @param targetUrl
	 */
	void openClickUrl(String targetUrl) {
		// An empty target or a null context is ignored. A launch failure is only logged, and
		// closeListener is not called.
		if (targetUrl.length() > 0 && context != null) {
			try {
				if (params.useSystemBrowser()) { // 是否用手机内置浏览器打开
					// 创建Intent
					Intent i = new Intent();
					// 设置action为“android.intent.action.VIEW”
					i.setAction(Intent.ACTION_VIEW);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// 输入要打开的地址
					i.setData(Uri.parse(targetUrl));
					// 打开浏览器
					context.startActivity(i);
					if (closeListener != null) {
						closeListener.onClicked();
					}
				} else {
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The extras carry the URL, the transparency flag and downloadTrack when it is
					// set. A null adMaterial makes the launch fail into the log.
					Bundle bundle = new Bundle();
					bundle.putString("browserurl", targetUrl);
					bundle.putBoolean("istransparent",
							adMaterial.isTransparent());
					if (downloadTrack != null) {
						bundle.putString("downloadtrack",
								downloadTrack);
					}
					intent.putExtras(bundle);
					intent.setClass(context, AdBrowserView.class);
					context.startActivity(intent);
					if (closeListener != null) {
						closeListener.onClicked();
					}
				}
			} catch (Exception e) {
				LogUtil.addErrorLog("itst onClick targetUrl is error "
						+ " or AdBrowserView is not in AdBrowserView");
			}
		}
	}

	/**
	 * 初始化
	 */
	private void initListeners() {
		// 广告刷新
		refreshListener = new InterstitialRefreshListener(this);
		refreshController.setListener(refreshListener);
		// 消息处理
		handler = new InterstitialHandler(this);
		// 监听
		closeListener = new InterstitialClickCallback(this);
	}

	/**
	 * 展示
	 */
	public void show() {
		// Each call replaces interstitialView with a fresh view built from adMaterial as it
		// stands.
		interstitialView = new InterstitialView(context, adMaterial);
		interstitialView.setDownloadTrack(downloadTrack);
		interstitialView.setSpaceId(spaceId);
		// closeListener goes first, followed by four callbacks that are each bound to this ad.
		interstitialView.setListener(closeListener);
		interstitialView.setListener(new InterstitialViewCallback(this));
		interstitialView.setListener(new InterstitialEventCallback(this));
		interstitialView.setListener(new InterstitialStateCallback(this));
		interstitialView.setListener(new InterstitialActionCallback(this));
		interstitialView.show();
	}

	/**
	 * 监听回调
	 * 
	 * @param l
	 */
	public void setListener(InterstitialListener l) {
		listener = l;
	}

}
