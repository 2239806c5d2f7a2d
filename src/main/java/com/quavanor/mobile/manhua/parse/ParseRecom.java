/*
 * SAX handler that builds a list of ManHuaInfo records, one per Table element in the response. A
 * record is opened when a Table starts, filled field by field from the text of its child elements,
 * and appended to the list when that Table ends. The list is created in startDocument and read
 * through getData after parsing.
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
 * 以下是漫画推荐返回结果说明:
 * 
 *         说明：<br/>
 *         ComicID ---------------动画ID<br/>
 *         CNName ----------------漫画名称<br/>
 *         PicUrl ----------------图片地址<br/>
 *         FileNum ---------------连载集数<br/>
 *         Author ----------------着作作者<br/>
 *         OPTime ----------------上传时间<br/>
 * </p>
 *
 */
public class ParseRecom extends DefaultHandler {

	/**
	 * Created in startDocument; before that it is null.
	 */
	List<ManHuaInfo> mData;
	/**
	 * Open record; null between Tables, which makes characters skip the text there.
	 */
	ManHuaInfo mModel;
	String currentElement;
	/**
	 * Gathered text of the current element, emptied at each start and end tag.
	 */
	String currentText = "";

	public ParseRecom() {
		mData = null;
		mModel = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(mModel != null) {
			// Text can arrive in several chunks; they are joined before a field is set.
			currentText += new String(ch, start, length);
			// Each chunk rewrites the field with all text so far, so the final value covers the
			// whole element: for FileNum sent as "2" then "5", fileNum ends as 25.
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
		// Only a Table end with an open record appends; the record reference is then cleared so
		// the next Table starts fresh.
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
	 * Returns an empty list for a document with no Table.
	 */
	public List<ManHuaInfo> getData() {
		return mData;
	}

}
