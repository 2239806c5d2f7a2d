/*
 * Stand-in for the ad SDK's AdFsListener (ads are a service that is not rebuilt): the app's full-
 * screen listener, with FullScreenListener's callbacks.
 */
package com.ixrilix.android.ads.api;

import com.ixrilix.android.ads.callback.FullScreenListener;

public interface AdFsListener extends FullScreenListener {
}
