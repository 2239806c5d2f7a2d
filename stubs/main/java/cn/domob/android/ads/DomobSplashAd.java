/*
 * Stand-in for Domob's splash ad type (an ad service, not served nor rebuilt): the app only
 * declares fields of it.
 */
package cn.domob.android.ads;

public class DomobSplashAd {
}
