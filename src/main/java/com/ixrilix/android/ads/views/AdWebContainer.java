/*
 * Hosts an ad web view in a relative layout, with a dimmed black mask and a close image stacked
 * over it. loadAd reads the material's design size and the caller's size caps. It then loads the
 * HTML through applyLayout, which sizes and scales the web view via computeScale, reports an
 * impression, and binds a touch listener that carries the touch-area percentages. toScreenRect and
 * handleTouch turn those percentages into a screen rectangle and send each raw touch either to the
 * listeners or to showing the mask. The remaining public methods forward to the web view or drive
 * a refresh timer.
 */
package com.ixrilix.android.ads.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrilix.android.ads.AdManager;
import com.ixrilix.android.ads.core.AdMaterial;
import com.ixrilix.android.ads.core.RefreshTimer;
import com.ixrilix.android.ads.callback.BrowserListener;
import com.ixrilix.android.ads.callback.ClickListener;
import com.ixrilix.android.ads.callback.ClickTracker;
import com.ixrilix.android.ads.callback.TouchListener;
import com.ixrilix.android.ads.listener.AdWebOldSdkListener;
import com.ixrilix.android.ads.track.ImpressionTracker;
import com.ixrilix.android.ads.util.BitmapUtil;
import com.ixrilix.android.ads.util.EnumUtil.PLACEMENT_TYPES;
import com.ixrilix.android.ads.util.LogUtil;

import java.util.Locale;

public final class AdWebContainer extends RelativeLayout {
	/**
	 * Package-private so that other classes in this package can reach the web view, mask and close
	 * image.
	 */
	AdWebView webView;
	RelativeLayout maskLayout;
	ImageView closeButton;
	
	/**
	 * Also handed to the web view in setActionListener, so both sides report to the same tracker.
	 */
	ClickTracker actionListener; // 触摸落在区域内或区域外时被通知
	TouchListener touchListener; // 区域内的触摸事件交给此监听器处理
	
	
	private RefreshTimer refreshTimer;
	private Context context;
	private DisplayMetrics displayMetrics;
	private float closeButtonRatio = 0.7f; // 关闭按钮高度与广告高度之比
	private int shortSide, longSide; // 屏幕短边长
	/**
	 * Design size of the creative, 640x100 until loadAd reads a numeric size from a material;
	 * computeScale keeps this aspect ratio.
	 */
	private int designWidth = 640;
	private int designHeight = 100;
	/**
	 * Size caps in pixels from loadAd; a value of zero or less means no cap beyond the screen
	 * sides.
	 */
	private int maxWidth, maxHeight;
	/**
	 * Output of computeScale, read by applyLayout to size the web view, the mask and the close
	 * image.
	 */
	private int adWidth, adHeight;
	
	public AdWebContainer(Context context) {
		super(context);

		this.context = context;
		initViews();
	}
	/**
	 * 将CM的百分比坐标集转换为屏幕像素坐标集
	 */
	final Rect toScreenRect(int cmX, int cmY, int cmWidth, int cmHeight) {
		float xRatio = cmX / 100f;
		float yRatio = cmY / 100f;
		float widthRatio = cmWidth / 100f;
		float heightRatio = cmHeight / 100f;

		int width = webView.getWidth(), height = webView.getHeight();

		int location[] = new int[2];
		webView.getLocationOnScreen(location);
		int left = location[0] + Math.round(xRatio * width);
		int top = location[1] + Math.round(yRatio * height);
		int right = left + Math.round(widthRatio * width);
		int bottom = top + Math.round(heightRatio * height);

		return new Rect(left, top, right, bottom);
	}

	/** 加载HTML5广告代码 */
	private void loadHtmlAd(String html, String webSite) {
		// 设置layout
		applyLayout();
		webView.setWebSite(webSite);
		webView.setLoaded(false);
		// 加载html5响应
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

		// 上报impression
		reportImpression();
	}

	/** 处理用户触摸事件, 并返回事件是否被消耗掉 */
	final boolean handleTouch(View v, MotionEvent event, Rect area) {
		boolean consumed = false;
		int x = (int) event.getRawX(), y = (int) event.getRawY();
		if (area.contains(x, y)) {
			if (actionListener != null) {
				actionListener.onAreaTouched();
			}
			if (touchListener != null) {
				consumed = touchListener.onTouch(v, event);
			}
		} else {
			maskLayout.setVisibility(View.VISIBLE);
			if (actionListener != null) {
				actionListener.onOutsideTouched();
			}
		}
		return consumed;
	}

	/** 加载图片或文字代码 */
	private void loadHtml(String html) {
		applyLayout();

		webView.setLoaded(false);
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		reportImpression();
	}

	/** 根据窗口物理尺寸计算广告宽和高 */
	private int computeScale() {
		// When the current orientation is used, width and height are taken as short and long side
		// as they are, even in landscape.
		if (AdManager.useCurrentOrientation) {
			shortSide = displayMetrics.widthPixels;
			longSide = displayMetrics.heightPixels;
		} else {
			if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {
				shortSide = displayMetrics.heightPixels;
				longSide = displayMetrics.widthPixels;
			} else {
				shortSide = displayMetrics.widthPixels;
				longSide = displayMetrics.heightPixels;
			}
		}
		
		int adFixedWidth, adFixedHeight;
		adFixedWidth = shortSide;
		// Default height follows the design aspect from the full short side; integer division
		// truncates, e.g. 1080*100/640 = 168.
		adFixedHeight = shortSide * designHeight / designWidth;
		if (maxWidth > 0) {
			adFixedWidth = (maxWidth < shortSide) ? maxWidth : shortSide;
		}
		if (maxHeight > 0) {
			adFixedHeight = (maxHeight < longSide) ? maxHeight : longSide;
		}
		
		adWidth = adFixedWidth;
		adHeight = adFixedHeight;

		// Whichever dimension binds is kept and the other is derived. Example: caps 720x90 give
		// 112 >= 90, so height 90 is kept and width becomes 640*90/100 = 576.
		if (designHeight * adFixedWidth / designWidth < adFixedHeight) {
			adHeight = adFixedWidth * designHeight / designWidth;
		} else {
			adWidth = designWidth * adFixedHeight / designHeight;
		}

		double ratio = (double) adWidth / designWidth;
		// Rounds to two decimals; formatting with Locale.US keeps a '.' separator so
		// Double.valueOf can parse it.
		ratio = Double.valueOf(String.format(Locale.US, "%.2f", ratio));
		// setInitialScale takes a percentage, so 1.68 becomes 168.
		return (int) (ratio * 100);
	}

	/**
	 * 设置layout，完成广告view展示
	 */
	private void applyLayout() {
		webView.setLoaded(false);
		int scale = computeScale();
		LogUtil.addLog("scale = " + scale);
		webView.setInitialScale(scale);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
				adWidth, adHeight);
		rp.addRule(RelativeLayout.CENTER_IN_PARENT);
		webView.setLayoutParams(rp);

		// The mask shares the web view's centered params, so it covers exactly the ad. It starts
		// hidden for every new ad.
		maskLayout.setVisibility(View.GONE);
		maskLayout.setLayoutParams(rp);

		// Close image is 0.7 of the ad height and twice as wide; an ad height of 168 gives
		// 117x234, right-aligned with a 5 px margin.
		int cbHeight = (int) (adHeight * closeButtonRatio);
		int cbWidth = cbHeight * 2;
		rp = new RelativeLayout.LayoutParams(cbWidth, cbHeight);
		rp.setMargins(0, 0, 5, 0);
		rp.addRule(RelativeLayout.CENTER_VERTICAL);
		rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButton.setLayoutParams(rp);
	}

	/**
	 * 初始化views
	 */
	public void initViews() {
		this.displayMetrics = context.getResources().getDisplayMetrics();
		
		// 初始化web view
		webView = new AdWebView(context);
		// Starts at 0x0 and gets its real size only in applyLayout.
		webView.setLayoutParams(
				new RelativeLayout.LayoutParams(
						0, 0));
		addView(webView);
		
		// 初始化mask layout
		maskLayout = new RelativeLayout(context);
		maskLayout.setBackgroundColor(Color.BLACK);

		// 设置backgroud透明度
		maskLayout.getBackground().setAlpha(80);

		// 初始化关闭按钮
		closeButton = new ImageView(context);
		Bitmap buttonImg = BitmapUtil.loadBitmap(
				context, "ixrilix_btnconfirm.png");
		closeButton.setImageBitmap(buttonImg);
		closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		maskLayout.addView(closeButton);
		maskLayout.setVisibility(View.GONE);
		
		// 将mask layout添加到广告容器中
		addView(maskLayout);
		
		// The close image takes no clicks, so touches on it reach the mask's touch listener.
		closeButton.setClickable(false);
		maskLayout.setOnTouchListener(new MaskTouchListener(this));
	}

	/**
	 * 加载广告信息
	 * 
	 * @param material 广告素材
	 * @param maxWidth 最大允许宽度（像素）
	 * @param maxHeight 最大允许高度（像素）
	 * @param cmX CM触摸坐标X
	 * @param cmY CM触摸坐标Y
	 * @param cmWidth CM触摸区域宽度
	 * @param cmHeight CM触摸区域高度
	 */
	public void loadAd(AdMaterial material, int maxWidth, int maxHeight, int cmX, int cmY, int cmWidth,
			int cmHeight) {
		if (material != null) {
			try {
				// If the width or height is not an integer, the exception is swallowed and the
				// previous design size stays in use.
				this.designWidth = Integer.valueOf(material.getWidth());
				this.designHeight = Integer.valueOf(material.getHeight());
			} catch (NumberFormatException e) {}
		} else {
			// Without a material there is nothing to show, and the container keeps its current ad.
			return;
		}

		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		webView.setSpaceId(material.getSpaceId());
		webView.setClickUrl(material.getClickUrl());
		webView.setPlacementType(PLACEMENT_TYPES.inline);

		// 显示广告
		if (material.getType().equalsIgnoreCase("ht5")) { // HTML5广告
			loadHtmlAd(material.getContent(), material.getWebSite());
		} else {
			loadHtml(material.getContent());
		}
		// 绑定CM手势处理函数
		webView.setOnTouchListener(new WebTouchListener(this, material, cmWidth, cmHeight, cmX, cmY));
	}

	/**
	 * 设置网页浏览监听器
	 * @param listener
	 */
	public void setWebListener(BrowserListener listener) {
		if (webView != null) {
			webView.setBrowserListener(listener);
		}
	}

	/**
	 * 设置点击监听器
	 * @param listener
	 */
	public void setActionListener(ClickTracker listener) {
		this.actionListener = listener;
		if (webView != null) {
			webView.setClickTracker(listener);
		}
	}

	/**
	 * 设置触摸监听器
	 * @param listener
	 */
	public void setTouchListener(TouchListener listener) {
		this.touchListener = listener;
	}

	/**
	 * 设置WebView监听器
	 * @param listener
	 */
	public void setWebViewListener(ClickListener listener) {
		if (webView != null) {
			webView.setClickListener(listener);
		}
	}

	/**
	 * 设置旧版SDK监听器
	 * @param listener
	 */
	public void setOldSdkListener(AdWebOldSdkListener listener) {
		if (webView != null) {
			webView.setOldSdkListener(listener);
		}
	}

	/**
	 * 设置广告位ID
	 * @param spaceId
	 */
	public void setSpaceId(String spaceId) {
		// A null id is ignored, so the web view keeps its current id.
		if (webView != null && spaceId != null) {
			webView.setSpaceId(spaceId);
		}
	}

	/**
	 * 恢复广告
	 */
	public void resumeAd() {
		if (webView != null) {
			webView.resumeAd();
		}
	}

	/**
	 * 暂停广告
	 */
	public void pauseAd() {
		if (webView != null) {
			webView.pauseAd();
		}
	}

	/**
	 * 停止广告
	 */
	public void stopAd() {
		if (webView != null) {
			webView.stopAd();
		}
	}

	/** 设置下载跟踪地址 */
	public void setDownloadTrack(String downloadTrack) {
		if (webView != null) {
			webView.setDownloadTrack(downloadTrack);
		}
	}

	/** 打开传感器 */
	public void openSensor() {
		if (webView != null) {
			webView.openSensor();
		}
	}

	/** 关闭传感器 */
	public void closeSensor() {
		if (webView != null) {
			webView.closeSensor();
		}
	}

	/** 开始吹气 */
	public void startBlow() {
		if (webView != null) {
			webView.startBlow();
		}
	}

	/** 结束吹气 */
	public void endBlow() {
		if (webView != null) {
			webView.endBlow();
		}
	}
	
	/** 开始刷新广告定时器 */
	public void startRefresh() {
		if (this.refreshTimer == null) {
			this.refreshTimer = new RefreshTimer(new RefreshTask(this));
		}
		this.refreshTimer.start();
	}

	/** 停止刷新广告定时器 */
	public void stopRefresh() {
		if (this.refreshTimer != null) {
			this.refreshTimer.stop();
			this.refreshTimer = null;
		}
	}

	/**
	 * 上报impression
	 */
	protected void reportImpression() {
		// Called after every load, so each loaded ad reports one impression.
		ImpressionTracker.report(this);
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
