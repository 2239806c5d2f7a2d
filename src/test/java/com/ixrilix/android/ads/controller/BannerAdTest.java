/*
 * Checks BannerAd.setRefreshInterval under Robolectric. A value below twenty is raised to twenty,
 * a larger one is kept as given, and minus one is kept as well. release ends the ad after the
 * checks.
 */
package com.ixrilix.android.ads.controller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

	@Test
	public void refreshIntervalHasAFloorOfTwentySecondsButMinusOneStays() {
		BannerAd ad = new BannerAd(RuntimeEnvironment.getApplication(), "space", null);
		ad.setRefreshInterval(5);
		assertEquals(20, ad.refreshInterval);
		ad.setRefreshInterval(30);
		assertEquals(30, ad.refreshInterval);
		ad.setRefreshInterval(-1);
		assertEquals(-1, ad.refreshInterval);
		ad.release();
	}
}
