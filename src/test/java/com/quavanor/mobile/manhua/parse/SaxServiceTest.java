/*
 * Robolectric tests of SaxService's XML parsers and of SortComparator. Each parser test wraps rows
 * in a NewDataSet document and checks the returned models, including escaped text, empty documents
 * and the grouping of episode kinds. The comparator tests check the order it gives episode names.
 */
package com.quavanor.mobile.manhua.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavanor.mobile.manhua.model.JiShuModel;
import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.model.PicUrlInfo;
import com.quavanor.mobile.manhua.model.SearchClassify;
import com.quavanor.mobile.manhua.model.SortComparator;
import com.quavanor.mobile.manhua.model.VolListInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaxServiceTest {

	/**
	 * Wraps rows in an XML declaration and a NewDataSet root, then encodes them as UTF-8 to match
	 * the declared encoding. Each call makes a new stream, because parsing consumes it.
	 */
	private static InputStream xml(String rows) {
		return new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<NewDataSet>\n" + rows
				+ "\n</NewDataSet>").getBytes(StandardCharsets.UTF_8));
	}

	private static final String ROW = "<Table>\n <ComicID>7</ComicID>\n <CNName>星&amp;河</CNName>\n"
			+ " <PicUrl>http://img/7.png</PicUrl>\n <FileNum>12</FileNum>\n <Author>王</Author>\n"
			+ " <RatingPA>8.5</RatingPA>\n <OPTime>2013-01-01</OPTime>\n</Table>";

	@Test
	public void listsReadEveryRowInOrder() throws Exception {
		// The second row differs from ROW only in its id, 8, so the tests can tell the list order.
		// Each parser below gets its own stream.
		String second = ROW.replace("<ComicID>7", "<ComicID>8");
		for (List<ManHuaInfo> list : Arrays.asList(SaxService.parseRecomXML(xml(ROW + second)),
				SaxService.parseNewAddXML(xml(ROW + second)))) {
			assertEquals(2, list.size());
			ManHuaInfo first = list.get(0);
			assertEquals(7, first.comicId);
			// An escaped character splits the text into chunks, which are joined again.
			assertEquals("星&河", first.cnName);
			assertEquals("http://img/7.png", first.picUrl);
			assertEquals(12, first.fileNum);
			assertEquals("王", first.author);
			assertEquals(8.5f, first.ratingPa, 0f);
			assertEquals("2013-01-01", first.opTime);
			assertEquals(8, list.get(1).comicId);
		}
		// An empty data set gives an empty list, not null, unlike parseVolInfoXML and
		// parsePicListXML below.
		assertEquals(0, SaxService.parseRecomXML(xml("")).size());
	}

	@Test
	public void infoReadsItsFieldsAndIsNullForAnEmptyDataSet() throws Exception {
		// Replacing the closing tag puts the detail fields just before it, inside the same row.
		ManHuaInfo info = SaxService.parseVolInfoXML(xml(ROW.replace("</Table>",
				"<Content>长&amp;短&#10;篇</Content><Status>完结</Status><ClickNum>9</ClickNum><FavCount>3</FavCount>"
						+ "<UPTime>2013-02-02</UPTime><ServerList>2</ServerList></Table>")));
		assertEquals(7, info.comicId);
		// Both the entity and the character reference are decoded, and every piece of the text is
		// joined, newline included.
		assertEquals("长&短\n篇", info.content);
		assertEquals("完结", info.status);
		assertEquals(9, info.clickNum);
		assertEquals(3, info.favCount);
		assertEquals("2013-02-02", info.upTime);
		assertEquals(2, info.serverList);
		assertNull(SaxService.parseVolInfoXML(xml("")));
	}

	@Test
	public void episodeListGroupsActVolAndSp() throws Exception {
		// Rows are grouped by element name: act rows go to mDanJiData, vol rows to mDanHangData
		// and sp rows to mFanWaiData.
		JiShuModel model = SaxService.parseVolListXML(xml(
				"<act><ComicListID>1</ComicListID><ComicListName>1</ComicListName></act>"
						+ "<vol><ComicListID>2</ComicListID><ComicListName>上</ComicListName></vol>"
						+ "<act><ComicListID>3</ComicListID><ComicListName>2</ComicListName></act>"
						+ "<sp><ComicListID>4</ComicListID><ComicListName>外</ComicListName></sp>"));
		assertEquals(2, model.mDanJiData.size());
		// The second act row, id 3, sits at index 1 even though a vol row came between the two
		// acts.
		assertEquals(3, model.mDanJiData.get(1).mComicListID);
		assertEquals("2", model.mDanJiData.get(1).mComicListName);
		assertEquals("上", model.mDanHangData.get(0).mComicListName);
		assertEquals(4, model.mFanWaiData.get(0).mComicListID);
	}

	@Test
	public void pageListKeepsEachPathChunkAndDropsShortOnes() throws Exception {
		// The path text ends with a newline, yet the result holds just the three paths, with no
		// empty entry after the last one.
		PicUrlInfo pages = SaxService.parsePicListXML(xml("<Table><ComicListID>101</ComicListID>"
				+ "<ComicID>1</ComicID><ComicListName>1</ComicListName>"
				+ "<PicListUrl>/a/1.jpg&#10;/a/2.jpg&#10;/a/3.jpg&#10;</PicListUrl>"
				+ "<ClickNum>5</ClickNum><iFileCount>3</iFileCount></Table>"));
		assertEquals(Arrays.asList("/a/1.jpg", "/a/2.jpg", "/a/3.jpg"), pages.picListUrl);
		assertEquals(101, pages.comicListID);
		assertEquals(3, pages.iFileCount);
		assertNull(SaxService.parsePicListXML(xml("")));
	}

	@Test
	public void categoriesReadIdNameAndPicture() throws Exception {
		List<SearchClassify> list = SaxService.parseSearchClassify(xml(
				"<Table><ClassID>4</ClassID><CNSort>热&amp;血</CNSort><Piclist>http://img/s.png</Piclist></Table>"));
		assertEquals(4, list.get(0).id);
		assertEquals("热&血", list.get(0).name);
		assertEquals("http://img/s.png", list.get(0).imgUrl);
	}

	private static VolListInfo episode(String name) {
		VolListInfo info = new VolListInfo();
		info.mComicListName = name;
		return info;
	}

	@Test
	public void sortComparatorPutsHigherNumbersFirst() {
		List<VolListInfo> list = new ArrayList<VolListInfo>(Arrays.asList(episode("2"), episode("10"), episode("9")));
		// Names are compared as numbers, with larger ones first. Compared as strings, 9 would lead
		// 2 and 10, but the result here is 10, 9, 2.
		Collections.sort(list, new SortComparator());
		assertEquals("10", list.get(0).mComicListName);
		assertEquals("2", list.get(2).mComicListName);
		SortComparator sort = new SortComparator();
		assertEquals(0, sort.compare(episode("3"), episode("3")));
		// Names that are not numbers come after the numbers, in the order they had.
		assertEquals(1, sort.compare(episode("上"), episode("3")));
		assertEquals(-1, sort.compare(episode("3"), episode("上")));
		assertEquals(0, sort.compare(episode("上"), episode("下")));
		list = new ArrayList<VolListInfo>(Arrays.asList(episode("上"), episode("2"), episode("下"), episode("10")));
		// Collections.sort is stable, so the 0 from comparing two non-numbers keeps 上 ahead of 下,
		// and 上, 2, 下, 10 becomes 10, 2, 上, 下.
		Collections.sort(list, sort);
		assertEquals("10", list.get(0).mComicListName);
		assertEquals("上", list.get(2).mComicListName);
		assertEquals("下", list.get(3).mComicListName);
	}
}
