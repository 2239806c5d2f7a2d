/*
 * Robolectric tests that drive the app's screens through the Host helper. They cover the splash
 * screen's timed hand-off to ManHuaActivity, the exit on a second Back, the side menu's page
 * switching, and the settings, footprint and search pages. Every test gets its activity from Host,
 * and several move time forward with Host.wait or Host.await before checking views, fragments,
 * toasts or started activities.
 */
package com.quavanor.mobile.manhua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.quavanor.mobile.manhua.Constant;
import com.quavanor.mobile.manhua.Host;
import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.model.SearchClassify;
import com.umeng.fb.FeedbackActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void splashOpensTheMainScreenAfterTwoSecondsAndSwallowsBack() throws Exception {
		Activity splash = Host.launch();
		assertTrue(splash instanceof Welcome);
		// A full Back press is a down event followed by an up event, and the splash screen must
		// neither finish nor start anything because of it.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.wait(1);
		assertFalse(splash.isFinishing());
		// peekNextStartedActivity leaves the started-activity queue as it is, so null here means
		// nothing has started after the first wait.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		Host.wait(1);
		// getNextStartedActivity takes the intent off the queue. The hand-off must fall between
		// the first and second wait, and the splash finishes with it.
		assertEquals(ManHuaActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainScreenFetchesTheImageHostsAndLeavesOnTheSecondBack() throws Exception {
		ManHuaActivity main = Host.main();
		assertEquals(Arrays.asList("http://p1.comic.test", "http://p2.comic.test"), Constant.imageHostList);

		main.onBackPressed();
		assertEquals("再按一次推出指尖漫画！", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// After three seconds the first Back no longer counts.
		Host.wait(3);
		// Because of the three-second gap, this press counts as a new first press, so only the
		// press after it exits.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void sideMenuOpensAndEachEntryShowsItsPage() throws Exception {
		ManHuaActivity main = Host.main();
		// The menu is the slide holder's second child, and its visibility shows whether it is
		// open.
		View menu = ((android.view.ViewGroup) main.findViewById(R.id.slide_holder)).getChildAt(1);
		// entries and pages are parallel arrays: clicking the entry at index i must show the
		// fragment at the same index in pages.
		int[] entries = { R.id.layout_cartoon, R.id.layout_collect, R.id.layout_download,
				R.id.layout_footprint, R.id.layout_search, R.id.layout_setting };
		int[] pages = { R.id.cartoon_frag, R.id.collect_frag, R.id.download_frag, R.id.foot_frag,
				R.id.search_frag, R.id.setting_frag };
		FragmentManager fm = main.getSupportFragmentManager();
		// Walking from the last entry down means each click picks a different entry from the one
		// picked before it.
		for (int i = entries.length - 1; i >= 0; i--) {
			main.findViewById(R.id.left_image_button).performClick();
			assertEquals(View.VISIBLE, menu.getVisibility());
			main.findViewById(entries[i]).performClick();
			// Host.wait(0) lets work posted by the click run before the menu and fragments are
			// checked.
			Host.wait(0);
			assertEquals(View.GONE, menu.getVisibility());
			assertTrue(main.findViewById(entries[i]).isSelected());
			for (int j = 0; j < pages.length; j++) {
				Fragment page = fm.findFragmentById(pages[j]);
				// Only the page whose index matches the clicked entry may be visible, and the
				// message names both indexes when this fails.
				assertEquals("entry " + i + ", page " + j, i != j, page.isHidden());
			}
		}
	}

	@Test
	public void settingsFeedbackOpensTheFeedbackScreen() throws Exception {
		ManHuaActivity main = Host.main();
		main.findViewById(R.id.layout_setting).performClick();
		main.findViewById(R.id.feedback).performClick();
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void footprintPageOpensWithTheExchangeListEmpty() throws Exception {
		ManHuaActivity main = Host.main();
		main.findViewById(R.id.layout_footprint).performClick();
		Host.wait(0);
		assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.foot_frag).isHidden());
		assertEquals(0, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
	}

	@Test
	public void searchPageShowsTheCategories() throws Exception {
		ManHuaActivity main = Host.main();
		main.findViewById(R.id.layout_search).performClick();
		final GridView grid = (GridView) main.findViewById(R.id.search_grid);
		// The grid fills after the click, so the test waits until it holds all three categories
		// before reading it.
		Host.await(() -> grid.getCount() == 3);
		SearchClassify first = (SearchClassify) grid.getAdapter().getItem(0);
		assertEquals("热血", first.name);
		assertEquals("http://p1.comic.test/sort/1.png", first.imgUrl);
	}
}
