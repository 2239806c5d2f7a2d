/*
 * Stand-in for the ad SDK's ClickListener (ads are a service that is not rebuilt): a type that the
 * ad web view takes; nothing is called on it.
 */
package com.ixrilix.android.ads.callback;

public interface ClickListener {
}
