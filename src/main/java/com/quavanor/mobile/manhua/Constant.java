/*
 * Holds static app values: placeholder publisher and ad placement identifiers, plus a mutable
 * image-host list, null until assigned, from which ImagePagerActivity picks a base URL by server
 * index.
 */
package com.quavanor.mobile.manhua;

import java.util.List;

public class Constant {
	// 发布者ID
	public static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";

	// 代码编辑PPID
	// 全屏广告
	public static final String SplashPPID = "YOUR_SPLASH_PPID"; // 开屏

	public static final String InterstitialPPID = "YOUR_INTERSTITIAL_PPID"; // 插屏

	// 浮动广告 banner
	public static final String FlexibleInlinePPID = "YOUR_FLEXIBLE_INLINE_PPID"; // 底部or顶部

	// 信息流
	public static final String FeedsPPID = "YOUR_FEEDS_PPID"; // 信息流feedAd

	public static final String InlinePPID = "YOUR_INLINE_PPID"; // 图文

	public static final String M_ADS_PUBLISH_ID = "YOUR_M_ADS_PUBLISH_ID";

	 public static List<String> imageHostList;
}
