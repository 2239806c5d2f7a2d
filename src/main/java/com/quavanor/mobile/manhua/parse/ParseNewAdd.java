/*
 * SAX handler that turns a response made of repeated Table elements into a list of ManHuaInfo
 * records. startDocument creates the list. startElement opens a record at each Table and remembers
 * the current element name. characters copies that element's text into the matching field, and
 * endElement appends the record when its Table closes. getData hands back the list once parsing is
 * finished.
 */
package com.quavanor.mobile.manhua.parse;

import com.quavanor.mobile.manhua.model.ManHuaInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * 以下是即刻更新返回结果说明:
 * 返回结果同漫画列表返回结果。
 * 
 *      说明：<br/>
 *      ComicID --------------- 动画ID <br/>
 *      CNName ---------------- 漫画名称<br/>
 *      PicUrl ---------------- 动画封面地址<br/>
 *      FileNum --------------- 连载集数<br/>
 *      Author ---------------- 漫画作者<br/>
 *      OPTime ---------------- 漫画上传时间<br/>
 * </p>
 *
 */
public class ParseNewAdd extends DefaultHandler {

	/**
	 * Null until startDocument runs; after that it holds the records in document order.
	 */
	List<ManHuaInfo> mData;
	/**
	 * Record being filled, or null outside a Table; while it is null, characters ignores all text.
	 */
	ManHuaInfo mModel;
	String currentElement;
	/**
	 * Text of the current element gathered so far; it is reset on every start and end tag so text
	 * from neighbouring elements never mixes.
	 */
	String currentText = "";

	public ParseNewAdd() {
		mData = null;
		mModel = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(mModel != null) {
			// Each characters call may carry only part of a text node, so the parts of the node are
			// joined before a field is set.
			currentText += new String(ch, start, length);
			// The field is rewritten on every chunk, so after the last chunk it holds the whole
			// text: for ComicID split as "12" and "3", comicId becomes 12 and then 123.
			String rec = currentText;
			if("ComicID".equals(currentElement)) {
				mModel.comicId = Integer.parseInt(rec);
			} else if("CNName".equals(currentElement)) {
				mModel.cnName = rec;
			} else if("PicUrl".equals(currentElement)) {
				mModel.picUrl = rec;
			} else if("FileNum".equals(currentElement)) {
				mModel.fileNum = Integer.parseInt(rec);
			} else if("Author".equals(currentElement)) {
				mModel.author = rec;
			} else if("RatingPA".equals(currentElement)) {
				mModel.ratingPa = Float.parseFloat(rec);
			} else if("OPTime".equals(currentElement)) {
				mModel.opTime = rec;
			}
		}
	}

	@Override
	public void endDocument() throws SAXException {
		
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// A Table end with no open record adds nothing, so null is never appended.
		if ("Table".equals(localName)) {
			if(mModel != null) {
				mData.add(mModel);
				mModel = null;
			}
		}
		currentElement = null;
		currentText = "";
	}

	@Override
	public void startDocument() throws SAXException {
		mData = new ArrayList<ManHuaInfo>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("Table".equals(localName)) {
			mModel = new ManHuaInfo();
		}
		currentElement = localName;
		currentText = "";
	}
	
	/**
	 * Null if parsing has not started; otherwise the list this handler filled.
	 */
	public List<ManHuaInfo> getData() {
		return mData;
	}

}
