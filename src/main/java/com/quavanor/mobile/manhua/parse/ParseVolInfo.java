/*
 * SAX handler that reads a single ManHuaInfo with detail fields from a response. A new record is
 * created whenever a Table element starts. Text of the child elements is joined per element and
 * written into the matching field. endElement only resets the element name and text, so the record
 * stays in place until getData reads it.
 */
package com.quavanor.mobile.manhua.parse;

import com.quavanor.mobile.manhua.model.ManHuaInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * 具体漫画，着作信息返回结果说明:
 * 说明：<br/>
 * ComicID ---------------动画ID <br/>
 * CNName ----------------漫画名称<br/>
 * PicUrl ----------------动画封面地址<br/>
 * FileNum ---------------连载集数<br/>
 * Author ----------------动画作者<br/>
 * OPTime ----------------漫画添加时间<br/>
 * UPTime ----------------着作更新时间<br/>
 * ClickNum --------------点击<br/>
 * FavCount --------------收藏数量<br/>
 * ServerList ------------服务器选择
 * </p>
 * 
 */
public class ParseVolInfo extends DefaultHandler {

	/**
	 * Null until a Table starts; each later Table replaces the object, so fields from an earlier
	 * Table are lost.
	 */
	ManHuaInfo mData;
	String currentElement;
	/**
	 * Text of the current element gathered so far; emptied at every tag.
	 */
	String currentText = "";

	public ParseVolInfo() {
		mData = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (mData != null) {
			// Text can arrive in several chunks; they are joined before a field is set.
			currentText += new String(ch, start, length);
			// The field is rewritten with the joined text on each chunk: ClickNum sent as "4" and
			// "56" sets clickNum to 4 and then 456.
			String rec = currentText;
			if ("ComicID".equals(currentElement)) {
				mData.comicId = Integer.parseInt(rec);
			} else if ("CNName".equals(currentElement)) {
				mData.cnName = rec;
			} else if ("PicUrl".equals(currentElement)) {
				mData.picUrl = rec;
			} else if ("FileNum".equals(currentElement)) {
				mData.fileNum = Integer.parseInt(rec);
			} else if ("Author".equals(currentElement)) {
				mData.author = rec;
			} else if ("RatingPA".equals(currentElement)) {
				mData.ratingPa = Float.parseFloat(rec);
			} else if ("OPTime".equals(currentElement)) {
				mData.opTime = rec;
			} else if ("Content".equals(currentElement)) {
				mData.content = rec;
			} else if ("Status".equals(currentElement)) {
				mData.status = rec;
			} else if ("ClickNum".equals(currentElement)) {
				mData.clickNum = Integer.parseInt(rec);
			} else if ("FavCount".equals(currentElement)) {
				mData.favCount = Integer.parseInt(rec);
			} else if ("UPTime".equals(currentElement)) {
				mData.upTime = rec;
			} else if ("ServerList".equals(currentElement)) {
				// ServerList is read as an integer.
				mData.serverList = Integer.parseInt(rec);
			}
		}
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentElement = null;
		currentText = "";
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// A new record is made here with no null check, so a second Table discards the first.
		if ("Table".equals(localName)) {
			mData = new ManHuaInfo();
		}
		currentElement = localName;
		currentText = "";
	}

	/**
	 * Null when the response had no Table element.
	 */
	public ManHuaInfo getData() {
		return mData;
	}

}
