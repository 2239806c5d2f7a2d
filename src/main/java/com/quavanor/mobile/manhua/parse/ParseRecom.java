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

	List<ManHuaInfo> mData;
	ManHuaInfo mModel;
	String localStr;
	String localText = "";

	public ParseRecom() {
		mData = null;
		mModel = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(mModel != null) {
			// Text can arrive in several chunks; they are joined before a field is set.
			localText += new String(ch, start, length);
			String rec = localText;
			if("ComicID".equals(localStr)) {
				// Parse failures propagate and abort the whole document.
				Integer id = Integer.parseInt(rec);
				mModel.comicId = id;
			} else if("CNName".equals(localStr)) {
				mModel.cnName = rec;
			} else if("PicUrl".equals(localStr)) {
				mModel.picUrl = rec;
			} else if("FileNum".equals(localStr)) {
				int num = Integer.parseInt(rec);
				mModel.fileNum = num;
			} else if("Author".equals(localStr)) {
				mModel.author = rec;
			} else if("RatingPA".equals(localStr)) {
				mModel.ratingPa = Float.parseFloat(rec);
			} else if("OPTime".equals(localStr)) {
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
		if ("Table".equals(localName)) {
			if(mModel != null) {
				// A row is kept only when its Table element closes.
				mData.add(mModel);
				mModel = null;
			}
		}
		// Prevents whitespace after a closing tag being written into the previous field.
		localStr = null;
		localText = "";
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
		// Tracks the innermost element so its text goes to the matching field.
		localStr = localName;
		localText = "";
	}
	
	public List<ManHuaInfo> getData() {
		return mData;
	}

}
