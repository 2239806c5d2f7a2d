/*
 * Stand-in for Domob's banner listener (an ad service, not served nor rebuilt).
 */
package cn.domob.android.ads;

import android.content.Context;

public interface DomobAdEventListener {
	void onDomobAdReturned(DomobAdView adView);

	void onDomobAdFailed(DomobAdView adView, DomobAdManager.ErrorCode errorCode);

	Context onDomobAdRequiresCurrentContext();

	void onDomobAdOverlayPresented(DomobAdView adView);

	void onDomobAdOverlayDismissed(DomobAdView adView);

	void onDomobAdClicked(DomobAdView adView);

	void onDomobLeaveApplication(DomobAdView adView);
}
