/*
 * Stand-in for afinal's FinalBitmap (the afinal library is not served): shows the loading image,
 * fetches and decodes the URL on a background thread, then shows the bitmap or the fail image.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int loadingImage;
	private int loadfailImage;

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void configLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configLoadfailImage(int resId) {
		loadfailImage = resId;
	}

	public void display(final ImageView imageView, final String url) {
		imageView.setImageResource(loadingImage);
		imageView.setTag(url);
		// Unlike afinal's FinalBitmap, this stub keeps no memory or disk cache, so every display
		// fetches the URL again.
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					byte[] data = FinalHttp.read(url);
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				} catch (IOException e) {
					// shown as the fail image below
				} catch (RuntimeException e) {
					// a missing or malformed url is shown as the fail image too
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been rebound to another url meanwhile.
						if (!String.valueOf(url).equals(String.valueOf(imageView.getTag()))) {
							return;
						}
						if (result != null) {
							imageView.setImageBitmap(result);
						} else {
							imageView.setImageResource(loadfailImage);
						}
					}
				});
			}
		});
	}
}
