/*
 * Checks which lifecycle callbacks BaseView's showView and hideView call, using a Tab subclass
 * that records each call by name before passing it on.
 */
package com.quavanor.mobile.manhua.view;

import static org.junit.Assert.assertEquals;

import com.quavanor.mobile.manhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {

	/**
	 * Tab inflates the addnew layout and appends each callback's name to calls before the BaseView
	 * code runs.
	 */
	static class Tab extends BaseView {
		String calls = "";

		Tab() {
			super(RuntimeEnvironment.getApplication());
		}

		@Override
		Integer getContentViewID() {
			return R.layout.addnew;
		}

		@Override
		public void onStart() {
			calls += "start ";
			super.onStart();
		}

		@Override
		public void onResume() {
			calls += "resume ";
			super.onResume();
		}

		@Override
		public void onPause() {
			calls += "pause ";
			super.onPause();
		}

		@Override
		public void onStop() {
			calls += "stop ";
			super.onStop();
		}
	}

	@Test
	public void firstShowStartsLaterShowsResumeAndHideStopsOrPauses() {
		Tab never = new Tab();
		never.hideView();
		// Hiding a view that was never shown still calls onStop, and only onStop.
		assertEquals("stop ", never.calls);

		Tab tab = new Tab();
		tab.showView();
		tab.hideView();
		tab.showView();
		assertEquals("start resume pause resume ", tab.calls);
	}
}
