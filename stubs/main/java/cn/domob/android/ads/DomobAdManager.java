/*
 * Stand-in for Domob's ad manager (an ad service, not served nor rebuilt): only its error codes.
 */
package cn.domob.android.ads;

public class DomobAdManager {
	public enum ErrorCode {
		NO_FILL
	}
}
