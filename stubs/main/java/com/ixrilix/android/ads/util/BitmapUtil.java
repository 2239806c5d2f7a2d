/*
 * Stand-in for the ad SDK's BitmapUtil (ads are a service that is not rebuilt): decodes an image
 * from the app's assets, or gives null when it is missing.
 */
package com.ixrilix.android.ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
	public static Bitmap loadBitmap(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
