/*
 * Stand-in for afinal's FinalHttp (the afinal library is not served): a real HTTP GET on a
 * background thread, its result handed to the callback on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;

public class FinalHttp {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** Hands the body to the callback as text. */
	public void get(String url, final AjaxCallBack<String> callBack) {
		fetch(url, callBack, new Body<String>() {
			@Override
			public String from(byte[] data) throws IOException {
				return new String(data, "UTF-8");
			}
		});
	}

	/** Hands the body to the callback as a stream. */
	public void get(String url, final AjaxCallBack<InputStream> callBack, boolean isResume,
			boolean isStream) {
		fetch(url, callBack, new Body<InputStream>() {
			@Override
			public InputStream from(byte[] data) {
				return new ByteArrayInputStream(data);
			}
		});
	}

	private interface Body<T> {
		T from(byte[] data) throws IOException;
	}

	private <T> void fetch(final String url, final AjaxCallBack<T> callBack, final Body<T> body) {
		callBack.onStart();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final byte[] data = read(url);
					final T result = body.from(data);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onLoading(data.length, data.length);
							callBack.onSuccess(result);
						}
					});
				} catch (final IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, 0, e.getMessage());
						}
					});
				}
			}
		});
	}

	static byte[] read(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
