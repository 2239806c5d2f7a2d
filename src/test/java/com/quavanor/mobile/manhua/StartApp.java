package com.quavanor.mobile.manhua;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.view.RecommendView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host: launches the launcher activity, lets the splash move on, starts
 * the screen that it asked for and prints what the main screen shows. Run it with the README's
 * start command; the test runs leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Host.launch();
		// Two seconds lets the splash's timed work run, so it asks for the next screen.
		Host.wait(2);
		Activity main = Host.next(splash);
		// The recommended tab, found by exact class and not the HitsView that extends it.
		GridView grid = (GridView) Host.page(main, RecommendView.class).findViewById(R.id.gridview);
		// Waits for the fetched comics, up to Host's ten seconds.
		Host.await(() -> grid.getCount() > 0);
		TextView title = (TextView) main.findViewById(R.id.middle_title_text);
		System.out.println("Main screen: " + title.getText());
		ListAdapter comics = grid.getAdapter();
		for (int i = 0; i < comics.getCount(); i++) {
			// The grid holds ManHuaInfo items, as RecommendView's adapter does.
			ManHuaInfo comic = (ManHuaInfo) comics.getItem(i);
			System.out.println("  " + comic.cnName + " - " + comic.author + ", " + comic.fileNum + " episodes");
		}
	}
}
