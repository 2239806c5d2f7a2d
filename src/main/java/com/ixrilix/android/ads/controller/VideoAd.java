/*
 * Controls a video ad shown in a VideoDialog. The constructor wires up the refresh listener, the
 * message handler, videoCallback and the browser callback. show builds a new dialog from
 * adMaterial, registers three listeners and records showTime, which VideoTouchListener uses to
 * measure click timing. stop dismisses a showing dialog and drops it before BaseAd's own stop
 * runs.
 */
package com.ixrilix.android.ads.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixrilix.android.ads.callback.VideoBrowserListener;
import com.ixrilix.android.ads.callback.VideoEventListener;
import com.ixrilix.android.ads.callback.VideoListener;
import com.ixrilix.android.ads.core.AdMaterial;
import com.ixrilix.android.ads.util.LogUtil;
import com.ixrilix.android.ads.views.AdBrowserView;
import com.ixrilix.android.ads.views.VideoDialog;

public class VideoAd extends BaseAd {

	/**
	 * video 添加不同属性
	 */
	VideoDialog videoDialog;
	AdMaterial adMaterial; // 请求回来的数据
	private VideoBrowserListener touchListener;
	VideoListener videoListener;
	protected VideoEventListener videoCallback;

	public VideoAd(Context context, String spaceId) {
		super(context, spaceId);
		initListeners();
	}

	/**
	 * 点击响应
	 * 
	 * @param targetUrl
	 */
	void openClickUrl(String targetUrl) {
		// An empty target or a null context does nothing. Launch failures are only logged, and
		// videoCallback is then not notified.
		if (targetUrl.length() > 0 && context != null) {
			try {
				if (params.useSystemBrowser()) {// 是否用手机内置浏览器打开
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setData(Uri.parse(targetUrl));
					context.startActivity(i);
					if (videoCallback != null) {
						videoCallback.onClicked();
					}
				} else {
					// touchListener is set statically on AdBrowserView before the in-app browser
					// is launched.
					AdBrowserView.setListener(touchListener);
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
					if (videoCallback != null) {
						videoCallback.onClicked();
					}
				}
			} catch (Exception e) {
				LogUtil.addErrorLog("video onClick targetUrl is error "
						+ " or AdBrowserView is not in AdBrowserView");
			}
		}
	}

	/**
	 * 初始化
	 */
	private void initListeners() {
		// 广告刷新
		refreshListener = new VideoRefreshListener(this);
		refreshController.setListener(refreshListener);
		// 消息处理
		handler = new VideoHandler(this);
		// 监听
		videoCallback = new VideoClickCallback(this);
		touchListener = new VideoBrowserCallback(this);
	}

	public void show() {
		videoDialog = new VideoDialog(context, adMaterial);
		videoDialog.setListener(videoCallback);
		videoDialog.setListener(new VideoTouchListener(this));
		videoDialog.setListener(touchListener);
		videoDialog.show();
		// showTime is taken after show returns, so click durations count from the moment the
		// dialog was shown.
		showTime = System.currentTimeMillis();
	}

	public void setVideoListener(VideoListener l) {
		videoListener = l;
	}

	@Override
	public void stop() {
		LogUtil.addLog("video stop");
		if (videoDialog != null && videoDialog.isShowing()) {
			videoDialog.dismiss();
			// Clearing the field makes a second stop skip the dialog and go straight to
			// super.stop.
			videoDialog = null;
		}
		super.stop();
	}

}
