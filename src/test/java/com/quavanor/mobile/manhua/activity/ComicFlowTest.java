/*
 * Drives the comic screens end to end against the comic server that Host starts. It covers the
 * home tabs and their lists, the detail screen and its episode grids, the favourites round trip
 * through StoreDb and the collect tab, and the reader's paging, next button and recreation. Every
 * test begins with Host.main, so the server and the image-host list are ready. Network results are
 * awaited through Host.await, which runs the main looper until a condition holds.
 */
package com.quavanor.mobile.manhua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavanor.mobile.manhua.Host;
import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.db.ManHuaInfoDb;
import com.quavanor.mobile.manhua.db.StoreDb;
import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.model.VolListInfo;
import com.quavanor.mobile.manhua.view.HitsView;
import com.quavanor.mobile.manhua.view.NewAddView;
import com.quavanor.mobile.manhua.view.NewUpdataView;
import com.quavanor.mobile.manhua.view.RecommendView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComicFlowTest {

	/**
	 * Reads each row's item through the AdapterView, so it serves tab lists and episode grids
	 * alike. A comic gives its cnName and an episode its mComicListName; any other item type fails
	 * the cast.
	 */
	private static List<String> names(AdapterView<?> list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			names.add(item instanceof ManHuaInfo ? ((ManHuaInfo) item).cnName : ((VolListInfo) item).mComicListName);
		}
		return names;
	}

	/**
	 * A tab holds either a grid or a list: gridview is tried first and listview is the fallback,
	 * matching the ids RecommendView and NewAddView pass.
	 */
	private static AdapterView<?> tabList(ManHuaActivity main, Class<?> tab) {
		View page = Host.page(main, tab);
		View list = page.findViewById(R.id.gridview);
		return (AdapterView<?>) (list != null ? list : page.findViewById(R.id.listview));
	}

	/**
	 * The intent carries only the id and a name, so the screen must fetch the rest itself, which
	 * awaitInfo waits for.
	 */
	private static VolListActivity detail(int comicId) throws Exception {
		ManHuaInfo comic = new ManHuaInfo();
		comic.comicId = comicId;
		comic.cnName = "海上旅人";
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VolListActivity.class);
		intent.putExtra(VolListActivity.INTENT_DATA, comic);
		return Host.start(intent);
	}

	/**
	 * The popularity text stays empty until the info fetch fills it, so a non-empty text shows the
	 * detail has loaded.
	 */
	private static void awaitInfo(VolListActivity detail) throws InterruptedException {
		final TextView hot = (TextView) detail.findViewById(R.id.text_vol_hot);
		Host.await(() -> hot.getText().length() > 0);
	}

	@Test
	public void homeTabsLoadAndSwitchAndAComicOpensItsDetail() throws Exception {
		ManHuaActivity main = Host.main();
		ViewPager pager = (ViewPager) main.findViewById(R.id.vierpage_main);
		final AdapterView<?> recommended = tabList(main, RecommendView.class);
		// The first tab loads without any tap, and its feed holds two comics in this order.
		Host.await(() -> recommended.getCount() == 2);
		assertEquals("[海上旅人, 山城夜话]", names(recommended).toString());
		// The title bar is one bar tall: the grid lies below it and on the screen.
		View bar = main.findViewById(R.id.title_bar_view);
		int[] barAt = new int[2], gridAt = new int[2];
		bar.getLocationInWindow(barAt);
		recommended.getLocationInWindow(gridAt);
		assertTrue(gridAt[1] >= barAt[1] + bar.getHeight() && gridAt[1] < bar.getRootView().getHeight());
		// The side-menu holder is enabled on the first tab and disabled once another tab is
		// chosen.
		assertTrue(main.findViewById(R.id.slide_holder).isEnabled());

		// The layout_renqi button moves the pager to page 1 and marks only itself selected.
		main.findViewById(R.id.layout_renqi).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.layout_renqi).isSelected());
		assertFalse(main.findViewById(R.id.layout_tuijian).isSelected());
		assertFalse(main.findViewById(R.id.slide_holder).isEnabled());
		final AdapterView<?> hits = tabList(main, HitsView.class);
		// This tab's list arrives from its own fetch, so the test waits for the three rows.
		Host.await(() -> hits.getCount() == 3);
		assertEquals("[山城夜话, 海上旅人, 机甲学院]", names(hits).toString());

		// A swipe selects the tab too.
		pager.setCurrentItem(2);
		assertTrue(main.findViewById(R.id.layout_xinjia).isSelected());
		final AdapterView<?> added = tabList(main, NewAddView.class);
		Host.await(() -> added.getCount() == 3);
		assertEquals("[机甲学院, 海上旅人, 山城夜话]", names(added).toString());
		// The layout_zuijin button leads to the NewUpdataView page, which shares NewAddView's list
		// and rows.
		main.findViewById(R.id.layout_zuijin).performClick();
		final AdapterView<?> updated = tabList(main, NewUpdataView.class);
		Host.await(() -> updated.getCount() == 3);
		assertEquals("[机甲学院, 海上旅人, 山城夜话]", names(updated).toString());
		// Asking the adapter for row 2 with no recycled view inflates and fills a new row, so its
		// update label can be read without scrolling.
		assertEquals("更新至第2话", ((TextView) updated.getAdapter().getView(2, null, updated).findViewById(R.id.updata)).getText());

		hits.performItemClick(null, 0, 0);
		// getNextStartedActivity returns the intent that was asked for without starting the
		// activity.
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(VolListActivity.class.getName(), open.getComponent().getClassName());
		// The first hits row is comic 2, so the detail receives that comic whole.
		assertEquals(2, ((ManHuaInfo) open.getSerializableExtra(VolListActivity.INTENT_DATA)).comicId);
	}

	@Test
	public void detailFillsInAndItsEpisodeGridsOpenTheReader() throws Exception {
		Host.main();
		VolListActivity detail = detail(1);
		awaitInfo(detail);
		assertEquals("海上旅人", ((TextView) detail.findViewById(R.id.text_vol_name)).getText());
		assertEquals("作者：青木", ((TextView) detail.findViewById(R.id.text_vol_author)).getText());
		assertEquals("人气：5200", ((TextView) detail.findViewById(R.id.text_vol_hot)).getText());
		assertEquals("集数：5", ((TextView) detail.findViewById(R.id.text_vol_count)).getText());
		assertEquals("收藏人数：310", ((TextView) detail.findViewById(R.id.text_vol_store)).getText());
		assertEquals(4.3f, ((RatingBar) detail.findViewById(R.id.vol_rating)).getRating(), 0.01f);
		assertEquals("一群少年驾船出海寻找传说中的宝藏。", ((TextView) detail.findViewById(R.id.text_vol_desc)).getText());
		// The fetched info is also written to ManHuaInfoDb, where the favourites list later reads
		// it.
		assertEquals("青木", new ManHuaInfoDb(detail).getManHuaInfo(1).author);

		final AdapterView<?> acts = (AdapterView<?>) detail.findViewById(R.id.grid_vol_danji);
		Host.await(() -> acts.getCount() == 3);
		// The acts grid lists episodes newest first, and the other two grids each hold one
		// episode.
		assertEquals("[3, 2, 1]", names(acts).toString());
		assertEquals("[1]", names((AdapterView<?>) detail.findViewById(R.id.grid_vol_danhang)).toString());
		AdapterView<?> specials = (AdapterView<?>) detail.findViewById(R.id.grid_vol_fanwai);
		assertEquals("[1]", names(specials).toString());

		// Tapping position 1 sends the whole acts list with position 1 and image server 1, so the
		// reader opens episode 102, the second entry.
		acts.performItemClick(null, 1, 1);
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals(1, open.getIntExtra(ImagePagerActivity.INTENT_POSITION, -1));
		assertEquals(1, open.getIntExtra(ImagePagerActivity.INTENT_SERVER, -1));
		ArrayList<VolListInfo> list = open.getParcelableArrayListExtra(ImagePagerActivity.INTENT_LIST);
		assertEquals(102, list.get(1).mComicListID);
		// A tap in the specials grid sends that grid's own list, so its first entry is episode
		// 105, not an act.
		specials.performItemClick(null, 0, 0);
		list = shadowOf(detail).getNextStartedActivity().getParcelableArrayListExtra(ImagePagerActivity.INTENT_LIST);
		assertEquals(105, list.get(0).mComicListID);
	}

	@Test
	public void favouriteAndEpisodesAreRefusedUntilTheInfoHasLoaded() throws Exception {
		Host.main();
		// The server holds episodes but no info for comic 4, so its info never loads.
		VolListActivity detail = detail(4);
		final AdapterView<?> acts = (AdapterView<?>) detail.findViewById(R.id.grid_vol_danji);
		// The episodes still load, so the grid can be tapped while the info is missing.
		Host.await(() -> acts.getCount() == 1);
		acts.performItemClick(null, 0, 0);
		// The episode tap and the favourite button are both refused with the same toast, and
		// nothing is started or stored.
		assertEquals("数据没有加载全", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());
		detail.findViewById(R.id.btn_vol_store).performClick();
		assertEquals("数据没有加载全", ShadowToast.getTextOfLatestToast());
		assertFalse(new StoreDb(detail).hasStore(4));
	}

	@Test
	public void favouriteOnShowsInTheFavouritesAndFavouriteOffRemovesIt() throws Exception {
		ManHuaActivity main = Host.main();
		VolListActivity detail = detail(1);
		awaitInfo(detail);
		Button store = (Button) detail.findViewById(R.id.btn_vol_store);
		assertEquals("添加收藏", store.getText());
		// The button text flips between add and remove as the favourite is written to or removed
		// from StoreDb.
		store.performClick();
		assertEquals("取消收藏", store.getText());

		// Opening the collect tab reloads the favourites, and the comic saved above appears under
		// its stored name.
		main.findViewById(R.id.layout_collect).performClick();
		ListView favourites = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.collect_frag)
				.getView().findViewById(R.id.listview);
		assertEquals("[海上旅人]", names(favourites).toString());
		favourites.performItemClick(null, 0, 0);
		assertEquals(1, ((ManHuaInfo) shadowOf(main).getNextStartedActivity()
				.getSerializableExtra(VolListActivity.INTENT_DATA)).comicId);

		// A new detail screen shows remove before its info arrives, so the favourite state comes
		// from the database, not the fetch.
		VolListActivity again = detail(1);
		store = (Button) again.findViewById(R.id.btn_vol_store);
		assertEquals("取消收藏", store.getText());
		// The info must load before the click, since a favourite change is refused until then.
		awaitInfo(again);
		store.performClick();
		assertEquals("添加收藏", store.getText());
		main.findViewById(R.id.layout_collect).performClick();
		// The same list view is kept, so after the reload it simply has no rows.
		assertEquals(0, favourites.getCount());
	}

	@Test
	public void readerShowsThePagesAndNextOpensTheNextEpisodeUntilTheLast() throws Exception {
		Host.main();
		// Position 2 of Host.reader's list, ordered 103, 102, 101, is episode 101, named 1.
		final ImagePagerActivity reader = Host.start(Host.reader(2));
		final ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
		final TextView title = (TextView) reader.findViewById(R.id.middle_title_text);
		// The pager gets its adapter only once the episode's pages have arrived; this episode has
		// three.
		Host.await(() -> pager.getAdapter() != null);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("第1集(1/3)", title.getText().toString());
		final ImageView page = (ImageView) pager.getChildAt(0).findViewById(R.id.image);
		// The page image comes from the server (60 px wide), not the 30 px placeholder.
		Host.await(() -> page.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 60);
		pager.setCurrentItem(2);
		// The title follows the pager and now shows page 3 of 3.
		assertEquals("第1集(3/3)", title.getText().toString());

		// Next moves toward the front of the list, from episode 1 to 2 to 3. At the first entry
		// the button is hidden and toNext only shows a toast.
		Button next = (Button) reader.findViewById(R.id.right_text_button);
		assertEquals(View.VISIBLE, next.getVisibility());
		next.performClick();
		Host.await(() -> "第2集(1/2)".equals(title.getText().toString()));
		next.performClick();
		Host.await(() -> "第3集(1/2)".equals(title.getText().toString()));
		assertEquals(View.GONE, next.getVisibility());
		reader.toNext();
		assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());

		// Without an image host the reader still opens the episode.
		Intent noHost = Host.reader(0);
		// Without the server extra the reader falls back to its default and must still build the
		// pager.
		noHost.removeExtra(ImagePagerActivity.INTENT_SERVER);
		final ViewPager plain = (ViewPager) Host.start(noHost).findViewById(R.id.pager);
		Host.await(() -> plain.getAdapter() != null);
	}

	@Test
	public void readerKeepsThePageAcrossRecreation() throws Exception {
		Host.main();
		ActivityController<ImagePagerActivity> controller =
				Robolectric.buildActivity(ImagePagerActivity.class, Host.reader(0)).setup();
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
		Host.await(() -> pager.getAdapter() != null);
		// Page 1 of the first entry, episode 3, is the state that must survive recreate.
		pager.setCurrentItem(1);
		// recreate builds a new activity from the saved state, so the pager and the title must be
		// looked up again on the new instance.
		controller.recreate();
		final ViewPager restored = (ViewPager) controller.get().findViewById(R.id.pager);
		Host.await(() -> restored.getAdapter() != null);
		assertEquals(1, restored.getCurrentItem());
		// The title shows episode 3 at page 2 of 2, so both the episode and the page were
		// restored.
		assertEquals("第3集(2/2)", ((TextView) controller.get().findViewById(R.id.middle_title_text)).getText().toString());
	}
}
