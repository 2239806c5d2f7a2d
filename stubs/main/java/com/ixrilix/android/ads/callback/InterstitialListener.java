/*
 * Stand-in for the ad SDK's InterstitialListener (ads are a service that is not rebuilt): the
 * interstitial's owner; nothing is called on it.
 */
package com.ixrilix.android.ads.callback;

public interface InterstitialListener {
}
