/*
 * Stand-in for the ad SDK's in-app browser (ads are a service that is not rebuilt): a plain screen
 * that shows the clicked ad's page.
 */
package com.ixrilix.android.ads.views;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixrilix.android.ads.controller.BaseAd;

public class AdBrowserView extends Activity {
	/** Takes the controller's browser callback; the stand-in browser sends it no events. */
	public static void setListener(Object l) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseAd.browserActivity = this;
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("browserurl"));
	}
}
