/*
 * Controls a banner ad shown in a host AdView. The constructor creates an AdWebContainer, attaches
 * it to the AdView when one is given, and wires up a refresh listener, a message handler and the
 * click, touch, web and browser listeners. Each of these holds a reference back to this object and
 * uses its package fields. Refreshing is gated by the flags loading, browsing, sensorOpened,
 * suspended and offScreen, and every click path ends in openClickUrl.
 */
package com.ixrilix.android.ads.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.ixrilix.android.ads.api.AdView;
import com.ixrilix.android.ads.callback.BannerListener;
import com.ixrilix.android.ads.callback.BrowserListener;
import com.ixrilix.android.ads.callback.ClickListener;
import com.ixrilix.android.ads.callback.ClickTracker;
import com.ixrilix.android.ads.callback.TouchListener;
import com.ixrilix.android.ads.core.AdMaterial;
import com.ixrilix.android.ads.listener.AdWebOldSdkListener;
import com.ixrilix.android.ads.util.LogUtil;
import com.ixrilix.android.ads.views.AdBrowserView;
import com.ixrilix.android.ads.views.AdWebContainer;

public class BannerAd extends BaseAd {
	/**
	 * Lower bound for refreshInterval; setRefreshInterval raises any smaller value except -1 to
	 * it.
	 */
	private final int minInterval = 20; // 最小的刷新间隔

	AdMaterial adMaterial;
	private AdView adView; // banner View

	/**
	 * Stays 0 until setRefreshInterval is called; -1 stops BannerRefreshListener from scheduling
	 * the next refresh.
	 */
	int refreshInterval = 0; // 刷新间隔

	BannerListener bannerListener;

	AdWebContainer bannerView;
	protected ClickTracker clickTracker;// banner 点击回调
	private ClickListener clickListener;
	private TouchListener touchListener; // banner touch 监听
	private AdWebOldSdkListener webListener;
	private BrowserListener browserListener;

	Handler refreshHandler;

	public BannerAd(Context context, String spaceId, AdView adView) {
		super(context, spaceId);
		this.adView = adView;
		initViews();
	}

	/**
	 * 点击响应
	 * 
	 * @param targetUrl
	 */
	void openClickUrl(String targetUrl) {
		// An empty target or a null context does nothing. If starting the activity throws, the
		// exception is only logged and clickTracker is not notified.
		if (targetUrl.length() > 0 && context != null) {
			try {
				if (params.useSystemBrowser()) { // 是否用手机内置浏览器打开 true:用
					// 创建Intent
					Intent i = new Intent();
					// 设置action为“android.intent.action.VIEW”
					i.setAction(Intent.ACTION_VIEW);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// 输入要打开的地址
					i.setData(Uri.parse(targetUrl));
					// 打开浏览器
					context.startActivity(i);
					if (clickTracker != null) {
						clickTracker.onClicked();
					}
				} else {
					AdBrowserView.setListener(browserListener);
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The extras carry the URL, the material's transparency flag and downloadTrack
					// when it is set. A null adMaterial makes isTransparent throw, and the catch
					// below turns that into a log entry.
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
					if (clickTracker != null) {
						clickTracker.onClicked();
					}
				}
			} catch (Exception e) {
				LogUtil.addErrorLog("banner onClick targetUrl is error or AdBrowserView is not in AdBrowserView");
			}
		}
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		// 广告刷新
		refreshListener = new BannerRefreshListener(this);
		refreshController.setListener(refreshListener);
		// 消息处理
		handler = new BannerHandler(this);
		// 广告展示
		bannerView = new AdWebContainer(context);
		// Without a host AdView the container is never attached, and BannerHandler then skips
		// loading content into it.
		if (adView != null) {
			adView.addView(bannerView);
		}
		// 广告事件响应
		clickTracker = new BannerClickCallback(this);
		clickListener = new BannerClickListener(this);
		touchListener = new BannerTouchListener(this);
		webListener = new BannerWebListener(this);
		browserListener = new BannerBrowserListener(this);
		bannerView.setActionListener(clickTracker);
		bannerView.setWebViewListener(clickListener);
		bannerView.setTouchListener(touchListener);
		bannerView.setWebListener(browserListener);
		bannerView.setOldSdkListener(webListener);
		refreshHandler = new RefreshHandler(this);
	}

	/**
	 * 停止播放并恢复状态
	 */
	final void resetState() {
		// Clears every flag that blocks refreshing; BannerRefreshListener calls this right before
		// requestAd.
		loading = false;
		browsing = false;
		sensorOpened = false;
		suspended = false;
		offScreen = false;
		if (bannerView != null) {
			bannerView.endBlow();
		}
	}

	public final void markVisible() {
		LogUtil.addLog("visibileParse");
		// Sets offScreen, so refreshIfVisible and BannerRefreshListener skip refreshing until
		// onVisibleResume clears it.
		offScreen = true;
	}

	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
		// -1 is kept as is; any other value under 20 is raised, so 5 or 0 becomes 20 while 30
		// stays 30.
		if (refreshInterval != -1 && refreshInterval < minInterval) {
			this.refreshInterval = minInterval;
		}
	}

	public void setBannerListener(BannerListener l) {
		bannerListener = l;
	}

	public final void onVisibleResume() {
		LogUtil.addLog("visibileResume");
		offScreen = false;
		// 刷新
		refreshIfVisible();
	}

	public final void refreshIfVisible() {
		LogUtil.addLog(String.valueOf(loading) + String.valueOf(browsing)
				+ String.valueOf(suspended) + String.valueOf(sensorOpened)
				+ String.valueOf(offScreen));
		// Starts refreshController only when none of the five flags is set; for example, a banner
		// with browsing true keeps its current ad.
		if (!loading && !browsing && !sensorOpened && !suspended && !offScreen) {
			if (refreshController != null) {
				refreshController.start();
			}
		}
	}
}
