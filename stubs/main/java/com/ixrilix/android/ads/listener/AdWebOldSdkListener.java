/*
 * Stand-in for the ad SDK's AdWebOldSdkListener (ads are a service that is not rebuilt): the
 * events that an ad page sends.
 */
package com.ixrilix.android.ads.listener;

public interface AdWebOldSdkListener {
	void actevt(String act);

	void adClick(String targetUrl);

	void closesensor();

	void closeweb(String context);

	void endblow();

	void opensensor();

	void openvideo(String targetUrl);

	void openweb(String targetUrl);

	void startblow();

	void supports();
}
