/*
 * Stand-in for the ad SDK's interstitial view (ads are a service that is not rebuilt; the app
 * shows no interstitial): a plain dialog.
 */
package com.ixrilix.android.ads.views;

import android.app.Dialog;
import android.content.Context;

import com.ixrilix.android.ads.core.AdMaterial;

public class InterstitialView extends Dialog {
	public InterstitialView(Context context, AdMaterial material) {
		super(context);
	}

	public void setDownloadTrack(String downloadTrack) {
	}

	public void setSpaceId(String spaceId) {
	}

	public void setListener(Object listener) {
	}
}
