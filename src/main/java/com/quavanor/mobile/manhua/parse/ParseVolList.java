/*
 * SAX handler that sorts episode entries from a response into three lists by the tag that wraps
 * them: act, vol or sp. An entry is opened when one of these tags starts. ComicListID and
 * ComicListName inside it fill its fields. The entry is filed into a list when the wrapping tag
 * closes. getData wraps the three lists in one JiShuModel.
 */
package com.quavanor.mobile.manhua.parse;

import com.quavanor.mobile.manhua.model.JiShuModel;
import com.quavanor.mobile.manhua.model.VolListInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * 具体漫画，集数列表结果说明:
 * 
 *         说明：<br/>
 *         ComicListID -----着作集数编号或话数编号<br/>
 *         ComicListName ---着作集数名称或话数名称<br/>
 *         act --------------着作集数<br/>
 *         vol --------------着作话数<br/>
 *         sp --------------着作番外<br/>
 * </p>
 * 
 */
public class ParseVolList extends DefaultHandler {

	/**
	 * Lists for act, vol and sp entries respectively; all three are created in startDocument and
	 * are null before it.
	 */
	ArrayList<VolListInfo> mDanJiData;
	ArrayList<VolListInfo> mDanHangData;
	ArrayList<VolListInfo> mFanWaiData;
	/**
	 * Entry being filled; null between entries.
	 */
	VolListInfo model;
	String currentElement;
	String currentText = "";

	public ParseVolList() {
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (model != null) {
			currentText += new String(ch, start, length);
			// Joined text so far. For ComicListID sent as "1" and "0", the ID is set to 1 and then
			// 10.
			String rec = currentText;
			if ("ComicListID".equals(currentElement)) {
				model.mComicListID = Integer.parseInt(rec);
			} else if ("ComicListName".equals(currentElement)) {
				model.mComicListName = rec;
			}
		}
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// The closing tag name picks the list: act goes to mDanJiData, vol to mDanHangData, sp to
		// mFanWaiData. Child end tags such as ComicListID match none, so the entry stays open
		// until its own tag closes.
		if (model != null) {
			if ("act".equals(localName)) {
				mDanJiData.add(model);
				model = null;
			} else if ("vol".equals(localName)) {
				mDanHangData.add(model);
				model = null;
			} else if ("sp".equals(localName)) {
				mFanWaiData.add(model);
				model = null;
			}
		}
		currentElement = null;
		currentText = "";
	}

	/**
	 * Fresh lists per document, so each parse starts empty.
	 */
	@Override
	public void startDocument() throws SAXException {
		mDanJiData = new ArrayList<VolListInfo>();
		mDanHangData = new ArrayList<VolListInfo>();
		mFanWaiData = new ArrayList<VolListInfo>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("act".equals(localName) || "vol".equals(localName)
				|| "sp".equals(localName)) {
			model = new VolListInfo();
		}
		currentElement = localName;
		currentText = "";
	}

	/**
	 * The lists are assigned by reference, so the returned model and this handler share the same
	 * list objects.
	 */
	public JiShuModel getData() {
		JiShuModel model = new JiShuModel();
		model.mDanHangData = mDanHangData;
		model.mDanJiData = mDanJiData;
		model.mFanWaiData = mFanWaiData;
		return model;
	}

	/**
	 * Same list as in getData; null before startDocument.
	 */
	public List<VolListInfo> getDataDanJi() {
		return mDanJiData;
	}

	public List<VolListInfo> getDataDanHang() {
		return mDanHangData;
	}

	public List<VolListInfo> getDataFanWai() {
		return mFanWaiData;
	}

}
