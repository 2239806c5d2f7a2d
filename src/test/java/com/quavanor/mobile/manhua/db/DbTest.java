/*
 * Robolectric tests of two database helpers on the test application's context. They cover
 * ManHuaInfoDb's insert-or-update by comic id and its lookups, and StoreDb's list of stored ids,
 * which keeps duplicates.
 */
package com.quavanor.mobile.manhua.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavanor.mobile.manhua.model.ManHuaInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbTest {

	/**
	 * Fixes the rating at 7.5 and the server list at 2, so the test can check that these non-key
	 * columns survive a round trip.
	 */
	private static ManHuaInfo comic(int id, String name) {
		ManHuaInfo info = new ManHuaInfo();
		info.comicId = id;
		info.cnName = name;
		info.ratingPa = 7.5f;
		info.serverList = 2;
		return info;
	}

	@Test
	public void infoInsertThenUpdateAndMissingIdsSkipped() {
		ManHuaInfoDb db = new ManHuaInfoDb(RuntimeEnvironment.getApplication());
		assertTrue(db.insert(comic(1, "一")) > 0);
		assertTrue(db.insert(comic(2, "二")) > 0);
		// A second insert of the same comic updates its one row.
		assertEquals(1, db.insert(comic(1, "壹")));
		ManHuaInfo stored = db.getManHuaInfo(1);
		assertEquals("壹", stored.cnName);
		assertEquals(7.5f, stored.ratingPa, 0f);
		assertEquals(2, stored.serverList);
		assertNull(db.getManHuaInfo(3));
		// Asking for ids 2, 3 and 1 gives two comics in the asked order; id 3 has no row and is
		// left out rather than returned as a null entry.
		List<ManHuaInfo> list = db.getManHuaInfoList(Arrays.asList(2, 3, 1));
		assertEquals(2, list.size());
		assertEquals("二", list.get(0).cnName);
		assertEquals("壹", list.get(1).cnName);
	}

	@Test
	public void storeKeepsDuplicatesAndDeleteRemovesThemAll() {
		StoreDb db = new StoreDb(RuntimeEnvironment.getApplication());
		assertEquals(0, db.getAllStore().size());
		db.insert(5);
		db.insert(5);
		db.insert(6);
		assertEquals(Arrays.asList(5, 5, 6), db.getAllStore());
		assertTrue(db.hasStore(5));
		assertTrue(db.isStore(5));
		// One delete of id 5 removes both of its rows, leaving only 6.
		db.delete(5);
		assertFalse(db.hasStore(5));
		assertFalse(db.isStore(5));
		assertEquals(Arrays.asList(6), db.getAllStore());
	}
}
