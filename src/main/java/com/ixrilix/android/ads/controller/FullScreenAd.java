/*
 * Controls a full-screen ad shown in a FullScreenDialog. The constructor wires up the refresh
 * listener, the message handler, the dismiss callback and the click callback. show then builds a
 * new dialog from the current adMaterial and hands it both shared and freshly created listeners.
 * Clicks go through openClickUrl, and stop tears down a showing dialog before BaseAd's own stop
 * runs.
 */
package com.ixrilix.android.ads.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixrilix.android.ads.callback.FullScreenClickListener;
import com.ixrilix.android.ads.callback.FullScreenDismissListener;
import com.ixrilix.android.ads.callback.FullScreenListener;
import com.ixrilix.android.ads.core.AdMaterial;
import com.ixrilix.android.ads.util.LogUtil;
import com.ixrilix.android.ads.views.AdBrowserView;
import com.ixrilix.android.ads.views.FullScreenDialog;

public class FullScreenAd extends BaseAd {

	private FullScreenClickListener clickListener;
	FullScreenDialog dialog;
	AdMaterial adMaterial;
	FullScreenDismissListener dismissListener;
	FullScreenListener listener;

	public FullScreenAd(Context context, String spaceId) {
		super(context, spaceId);
		initListeners();
	}

	/**
	 * 点击事件
	 * 
	 * @param targetUrl
	 */
	void openClickUrl(String targetUrl) {
		// An empty target or a null context does nothing. Failures while launching are only
		// logged, and dismissListener is then not told of a click.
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
					if (dismissListener != null) {
						dismissListener.onClicked();
					}
				} else {
					// clickListener is set statically on AdBrowserView before the in-app browser
					// activity is launched.
					AdBrowserView.setListener(clickListener);
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
					if (dismissListener != null) {
						dismissListener.onClicked();
					}
				}
			} catch (Exception e) {
				LogUtil.addErrorLog("fs onClick targetUrl is error "
						+ " or AdBrowserView is not in AdBrowserView");
			}
		}
	}

	/**
	 * 初始化
	 */
	private void initListeners() {
		// 广告刷新
		refreshListener = new FullScreenRefreshListener(this);
		refreshController.setListener(refreshListener);
		// 消息处理
		handler = new FullScreenHandler(this);
		// 监听
		dismissListener = new FullScreenDismissCallback(this);
		clickListener = new FullScreenClickCallback(this);
	}

	/**
	 * 展示
	 */
	public void show() {
		// Each call builds a new dialog from adMaterial as it stands at that moment.
		dialog = new FullScreenDialog(context, adMaterial);
		if (params.getCountdown() != null) {
			try {
				// The countdown is parsed from params and applied only when positive. "5" sets 5,
				// "0" or "-3" is ignored, and "x" is logged.
				int countDown = Integer.valueOf(params.getCountdown());
				if (countDown > 0) {
					dialog.setCountdown(countDown);
				}
			} catch (NumberFormatException e) {
				LogUtil.addErrorLog("fs \u5012\u8ba1\u65f6\u65f6\u95f4\u9519\u8bef");
			}
		}
		// Marks the dialog as not cancelable, so the back key does not dismiss it.
		dialog.setCancelable(false);
		dialog.setDownloadTrack(downloadTrack);
		dialog.setSpaceId(spaceId);
		// Five listeners are passed in this order; dismissListener and clickListener are the
		// instances created at construction.
		dialog.setListener(new FullScreenViewCallback(this));
		dialog.setListener(new FullScreenEventCallback(this));
		dialog.setListener(dismissListener);
		dialog.setListener(new FullScreenWebListener(this));
		dialog.setListener(clickListener);
		dialog.show();
	}

	/**
	 * 监听回调
	 * 
	 * @param l
	 */
	public void setListener(FullScreenListener l) {
		listener = l;
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public void stop() {
		LogUtil.addLog("fs stop");
		// Playback is stopped before dismissing; a dialog that is missing or not showing is left
		// alone.
		if (dialog != null && dialog.isShowing()) {
			dialog.stopPlayback();
			dialog.dismiss();
		}
		super.stop();
	}

}
