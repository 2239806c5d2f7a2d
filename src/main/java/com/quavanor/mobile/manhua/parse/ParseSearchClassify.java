/*
 * SAX handler that reads classification entries into a list of SearchClassify objects. Each Table
 * element opens one entry. Its ClassID, CNSort and Piclist texts set the id, name and imgUrl
 * fields, and the entry is appended when the Table closes.
 */
package com.quavanor.mobile.manhua.parse;

import com.quavanor.mobile.manhua.model.SearchClassify;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * 漫画返回分类返回结果说明:
 * 
 *         说明：<br/>
 *         CNSort ----------------返回分类标题<br/>
 *         Piclist ---------------分类图片<br/>
 *         ClassID ---------------分类编号<br/>
 * </p>
 * 
 */
public class ParseSearchClassify extends DefaultHandler {

	List<SearchClassify> mData;
	/**
	 * Entry under construction; null outside a Table.
	 */
	SearchClassify mModel;
	String currentElement;
	String currentText = "";

	public ParseSearchClassify() {
		mData = null;
		mModel = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (mModel != null) {
			currentText += new String(ch, start, length);
			// Joined text so far; the field is overwritten with it on each chunk, so the last
			// write holds the full text.
			String rec = currentText;
			if ("ClassID".equals(currentElement)) {
				mModel.id = Integer.parseInt(rec);
			} else if ("CNSort".equals(currentElement)) {
				mModel.name = rec;
			} else if ("Piclist".equals(currentElement)) {
				mModel.imgUrl = rec;
			} 
		}
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// The entry is appended only once, when its Table closes, and the reference is then
		// dropped.
		if ("Table".equals(localName)) {
			if (mModel != null) {
				mData.add(mModel);
				mModel = null;
			}
		}
		currentElement = null;
		currentText = "";
	}

	@Override
	public void startDocument() throws SAXException {
		// The list exists from this point on, so getData is null only before parsing starts.
		mData = new ArrayList<SearchClassify>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("Table".equals(localName)) {
			mModel = new SearchClassify();
		}
		currentElement = localName;
		currentText = "";
	}

	public List<SearchClassify> getData() {
		return mData;
	}

}
