package com.quavanor.mobile.manhua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.manhua.activity.ImagePagerActivity;
import com.quavanor.mobile.manhua.activity.ManHuaActivity;
import com.quavanor.mobile.manhua.model.VolListInfo;

import comicserver.ComicServer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part in a run: starts the comic-server stand-in, launches activities as the system
 * would, and runs the main thread until what the app fetched in the background has arrived.
 */
public class Host {

	/** Launches the manifest's launcher activity, with the comic-server stand-in running. */
	public static Activity launch() throws Exception {
		// Started before any activity, so their first requests find it running.
		ComicServer.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return start(intent);
	}

	/** Starts the main screen, as the splash does, and waits for its image-host list. */
	public static ManHuaActivity main() throws Exception {
		ComicServer.start();
		// Cleared first, so the wait below sees this start's list and not one left by an earlier
		// test.
		Constant.imageHostList = null;
		ManHuaActivity main = start(new Intent(RuntimeEnvironment.getApplication(), ManHuaActivity.class));
		await(() -> Constant.imageHostList != null);
		return main;
	}

	/** The reader's intent for the three episodes of comic 1, newest first, at a position. */
	public static Intent reader(int position) {
		ArrayList<VolListInfo> list = new ArrayList<VolListInfo>();
		// Ids 103 down to 101, named "3", "2" and "1": newest first, so position 1 is 102.
		for (int id = 103; id >= 101; id--) {
			VolListInfo episode = new VolListInfo();
			episode.mComicListID = id;
			episode.mComicListName = String.valueOf(id - 100);
			list.add(episode);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
		intent.putParcelableArrayListExtra(ImagePagerActivity.INTENT_LIST, list);
		intent.putExtra(ImagePagerActivity.INTENT_POSITION, position);
		// Image host 1; ComicFlowTest removes this extra to open the reader without one.
		intent.putExtra(ImagePagerActivity.INTENT_SERVER, 1);
		return intent;
	}

	/** Starts the activity that an intent names, as the system does for startActivity. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws Exception {
		// The class is loaded by name, so T is checked only by the caller's assignment.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that the given one asked for last. */
	public static <T extends Activity> T next(Activity from) throws Exception {
		// With nothing started the intent is null and start throws.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The home tab of exactly this type. */
	public static View page(Activity main, Class<?> type) {
		ViewGroup pager = (ViewGroup) main.findViewById(R.id.vierpage_main);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// An exact class match, so a HitsView is not taken for the RecommendView it extends.
			if (pager.getChildAt(i).getClass() == type) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + type);
	}

	/** Lets the main thread run for the given time, as on a device. */
	public static void wait(int seconds) {
		// Advances the looper's clock too, so posts delayed within that time run.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** Runs the main thread until the condition holds; fails after ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// A wall-clock deadline, as the background work runs on real threads, not on the looper's
		// clock.
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs what the background threads have posted to the main thread so far.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting for the app");
			}
			// Gives the background threads time to post before the next round.
			Thread.sleep(20);
		}
	}
}
