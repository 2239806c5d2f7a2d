/*
 * SAX handler that fills one PicUrlInfo from a response and collects the PicListUrl texts into its
 * list. startElement creates the record at a Table tag and a fresh list at each PicListUrl tag.
 * characters stores text into the field named by the current element. endElement clears that name,
 * so text between elements is dropped. Here each characters chunk is used on its own rather than
 * joined with earlier chunks.
 */
package com.quavanor.mobile.manhua.parse;

import com.quavanor.mobile.manhua.model.PicUrlInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * 以下是漫画专集解析结果返回结果说明:
 * 
 *         说明：<br/>
 *         ComicListID --------着作专集编号<br/>
 *         ComicID ------------着作卷编号<br/>
 *         ComicListName ------着作专集名称<br/>
 *         PicListUrl ---------着作专集漫画列表地址<br/>
 *         ClickNum -----------点击数<br/>
 *         UPTime -------------着作更新时间<br/>
 *         OPTime -------------着作添加时间<br/>
 *         OPAdmin ------------添加人<br/>
 *         iFileCount ---------着作专集页数<br/>
 * </p>
 *
 */
public class ParsePicList extends DefaultHandler {

	/**
	 * Null until a Table starts; a later Table replaces it, so only the last record is returned.
	 */
	PicUrlInfo mData;
	/**
	 * Name of the open element, or null after any end tag.
	 */
	String currentElement;

	public ParsePicList() {
		mData = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(mData != null) {
			// Only this call's chunk is used, and nothing is carried over from earlier calls for
			// the same element.
			String rec = new String(ch, start, length);
			if("ComicListID".equals(currentElement)) {
				mData.comicListID = Integer.parseInt(rec);
			} else if("ComicID".equals(currentElement)) {
				mData.comicID = Integer.parseInt(rec);
			} else if("ComicListName".equals(currentElement)) {
				mData.comicListName = rec;
			} else if("PicListUrl".equals(currentElement)) {
				// Texts of four characters or fewer are not added: a three-character text is
				// skipped, while a five-character one is kept.
				if(rec.length() > 4) {
					mData.picListUrl.add(rec);
				}
			} else if("ClickNum".equals(currentElement)) {
				mData.clickNum = Integer.parseInt(rec);
			} else if("UPTime".equals(currentElement)) {
				mData.uPTime = rec;
			} else if("OPTime".equals(currentElement)) {
				mData.oPTime = rec;
			} else if("OPAdmin".equals(currentElement)) {
				mData.OPAdmin = rec;
			} else if("iFileCount".equals(currentElement)) {
				mData.iFileCount = Integer.parseInt(rec);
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
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("Table".equals(localName)) {
			mData = new PicUrlInfo();
		}
		// Each PicListUrl start replaces the list with an empty one, so it holds only URLs read
		// since the latest such start. mData is dereferenced here, so a Table must have started
		// first.
		if("PicListUrl".equals(localName)) {
			mData.picListUrl = new ArrayList<String>();
		}
		currentElement = localName;
	}
	
	/**
	 * Null when no Table element was seen.
	 */
	public PicUrlInfo getData() {
		return mData;
	}

}
