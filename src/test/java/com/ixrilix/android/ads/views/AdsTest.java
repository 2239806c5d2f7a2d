/*
 * Exercises the ad views under Robolectric. It covers the reader screen's banner and full-screen
 * ad, the sizing of an AdWebContainer against the screen and the given limits, and the split
 * between touches inside the ad's touch area and outside it. Tests that change the static
 * AdManager.useCurrentOrientation set it back to false before they end.
 */
package com.ixrilix.android.ads.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrilix.android.ads.AdManager;
import com.ixrilix.android.ads.api.AdView;
import com.ixrilix.android.ads.core.AdMaterial;
import com.quavanor.mobile.manhua.Host;
import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.activity.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * One material with a 640 x 100 design size; every sizing case below scales from that ratio.
	 */
	private static final AdMaterial AD = new AdMaterial("space", "ht5", "<p>ad</p>", "640", "100", "http://ad/");

	@Test
	public void readerShowsTheBannerAndTheFullScreenAdAndHidesTheBarInLandscape() throws Exception {
		// Starts the comic server and the main screen and waits for the image-host list before the
		// reader is built.
		Host.main();
		ActivityController<ImagePagerActivity> controller =
				Robolectric.buildActivity(ImagePagerActivity.class, Host.reader(0)).setup();
		ViewGroup bar = (ViewGroup) controller.get().findViewById(R.id.layout_ad);
		// The test depends on this nesting: the bar's first child holds the web container as its
		// own first child.
		AdWebContainer banner = (AdWebContainer) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
		// Idling the main looper without advancing the clock runs the posted work that loads the
		// banner and sets its size.
		Host.wait(0);
		// The default 320 x 470 screen gives the 640 x 100 test ad 320 x 50.
		assertEquals(320, banner.webView.getLayoutParams().width);
		assertEquals(50, banner.webView.getLayoutParams().height);
		// 50 is 320 / 640 as a percentage, so the 640-wide page is drawn at half size to fill the
		// 320 px width.
		assertEquals(50, banner.webView.initialScale);
		assertEquals("Test ad YOUR_BANNER_ADSPACE_ID", banner.webView.getText().toString());

		// The full-screen ad opens as a dialog next to the banner, and it is the latest dialog
		// Robolectric recorded.
		Dialog fullScreen = ShadowDialog.getLatestDialog();
		assertTrue(fullScreen instanceof FullScreenDialog);
		assertTrue(fullScreen.isShowing());
		// The ad's five-second countdown closes it.
		Host.wait(5);
		assertFalse(fullScreen.isShowing());

		Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The checks below read the bar found before the change, so they rely on the activity
		// keeping its views through it: landscape hides the bar and portrait shows it again.
		controller.configurationChange(landscape);
		assertEquals(View.GONE, bar.getVisibility());
		Configuration portrait = new Configuration(landscape);
		portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(portrait);
		assertEquals(View.VISIBLE, bar.getVisibility());

		// Runs the rest of the life cycle so the activity is destroyed before the next test.
		controller.pause().stop().destroy();
	}

	private static AdWebContainer container() {
		// Each container gets a freshly set-up activity, so it reads the screen size of the
		// qualifiers in force at that moment.
		return new AdWebContainer(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private static void assertSize(AdWebContainer container, int width, int height) {
		assertEquals(width, container.webView.getLayoutParams().width);
		assertEquals(height, container.webView.getLayoutParams().height);
	}

	@Test
	public void adSizeFollowsTheShortSideTheDesignRatioAndTheLimits() {
		AdManager.useCurrentOrientation = false;
		AdWebContainer container = container();
		// With all limits zero, the short side of the default 320 x 470 portrait screen, 320, sets
		// the width, and the ratio gives 320 * 100 / 640 = 50.
		container.loadAd(AD, 0, 0, 0, 0, 0, 0);
		assertSize(container, 320, 50);
		// A load without a material keeps the ad that is shown.
		container.loadAd(null, 200, 0, 0, 0, 0, 0);
		assertSize(container, 320, 50);
		// A width limit of 200 gives 200 * 100 / 640 = 31.25, cut to 31.
		container.loadAd(AD, 200, 0, 0, 0, 0, 0);
		assertSize(container, 200, 31);
		// A height limit of 20 sets the width from the ratio instead: 20 * 640 / 100 = 128.
		container.loadAd(AD, 0, 20, 0, 0, 0, 0);
		assertSize(container, 128, 20);
		// Limits larger than the screen are cut to it.
		container.loadAd(AD, 1000, 1000, 0, 0, 0, 0);
		assertSize(container, 320, 50);

		// In landscape, with useCurrentOrientation off, the short side still sets the size, so the
		// result matches portrait.
		RuntimeEnvironment.setQualifiers("+land");
		container = container();
		container.loadAd(AD, 0, 0, 0, 0, 0, 0);
		assertSize(container, 320, 50);
		AdManager.useCurrentOrientation = true;
		// With the flag on, the current landscape width, 470, becomes the base for the same
		// material.
		container.loadAd(AD, 0, 0, 0, 0, 0, 0);
		assertEquals(470, container.getResources().getDisplayMetrics().widthPixels);
		// 470 x 73 ties the design ratio, so the width is recomputed from the height: 640 * 73 / 100.
		assertSize(container, 467, 73);
		// Reset so later code starts from the short-side rule again.
		AdManager.useCurrentOrientation = false;
	}

	private static void touch(View view, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// A single down event is sent; the assertions below depend on it alone to choose between
		// the banner and the mask.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void aTouchInsideTheAreaGoesToTheBannerAndOneOutsideShowsTheMask() {
		AdManager.useCurrentOrientation = false;
		// The banner's own controller has no ad yet when the touch inside the area reaches it.
		AdView banner = new AdView(Robolectric.buildActivity(Activity.class).setup().get(), "space", false, false);
		AdWebContainer container = (AdWebContainer) banner.getChildAt(0);
		// The touch area is the left half of the ad.
		container.loadAd(AD, 0, 0, 0, 0, 50, 100);
		// Measuring and laying out at 320 x 100 gives the web view a place on the screen, so the
		// touch points can be taken from getLocationOnScreen.
		container.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		container.layout(0, 0, 320, 100);
		int[] at = new int[2];
		container.webView.getLocationOnScreen(at);
		// 10 px in from the left lies in the left half of the 320 px ad, so the touch goes to the
		// banner and the mask stays hidden.
		touch(container.webView, at[0] + 10, at[1] + 10);
		assertEquals(View.GONE, container.maskLayout.getVisibility());
		// 300 px in lies in the right half, outside the touch area, so the mask is shown.
		touch(container.webView, at[0] + 300, at[1] + 10);
		assertEquals(View.VISIBLE, container.maskLayout.getVisibility());
	}
}
