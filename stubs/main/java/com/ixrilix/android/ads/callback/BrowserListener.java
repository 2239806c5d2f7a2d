/*
 * Stand-in for the ad SDK's BrowserListener (ads are a service that is not rebuilt): a type that
 * the ad browser takes; nothing is called on it.
 */
package com.ixrilix.android.ads.callback;

public interface BrowserListener {
}
