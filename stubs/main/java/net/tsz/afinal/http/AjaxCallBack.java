/*
 * Stand-in for afinal's AjaxCallBack (the afinal library is not served): the callback that
 * FinalHttp calls on the main thread; each method is empty for callers to override.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
	public void onStart() {
	}

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
