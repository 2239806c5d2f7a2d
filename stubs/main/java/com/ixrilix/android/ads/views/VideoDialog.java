/*
 * Stand-in for the ad SDK's video ad dialog (ads are a service that is not rebuilt; the app shows
 * no video ad): a plain dialog.
 */
package com.ixrilix.android.ads.views;

import android.app.Dialog;
import android.content.Context;

import com.ixrilix.android.ads.core.AdMaterial;

public class VideoDialog extends Dialog {
	public VideoDialog(Context context, AdMaterial material) {
		super(context);
	}

	public void setListener(Object listener) {
	}
}
