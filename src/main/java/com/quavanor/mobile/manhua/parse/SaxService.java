/*
 * Static entry points that each parse one XML response stream into model objects. Every method
 * builds a new SAXParserFactory, applies disableExternalEntities, creates a parser, runs the
 * matching handler over the stream, closes the stream and returns what the handler collected. A
 * new handler is made on each call, so no parse state carries from one call to the next.
 */
package com.quavanor.mobile.manhua.parse;

import com.quavanor.mobile.manhua.model.JiShuModel;
import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.model.PicUrlInfo;
import com.quavanor.mobile.manhua.model.SearchClassify;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class SaxService {

	/**
	 * 关闭外部实体解析，不支持的解析器忽略。
	 */
	private static void disableExternalEntities(SAXParserFactory factory) {
		// The handlers match on localName, which a parser reports only when namespace aware.
		factory.setNamespaceAware(true);
		// Each feature is set in its own try, so rejecting the first does not prevent trying the
		// second; a failure leaves the parser's default for that feature.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (Exception e) {
			// parser does not support this feature
		}
		try {
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// parser does not support this feature
		}
	}

	/**
	 * 解析 漫画推荐 数据
	 */
	public static List<ManHuaInfo> parseRecomXML(InputStream input)
			throws ParserConfigurationException, SAXException,
			IOException {
		// Factory settings are applied before newSAXParser because the parser is built from the
		// factory's state at that call.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		disableExternalEntities(factory);
		SAXParser parser = factory.newSAXParser();
		ParseRecom handler = new ParseRecom();
		parser.parse(input, handler);
		// Reached only when parse returns normally; if parse throws, the exception propagates and
		// this close is skipped.
		input.close();
		// A document with no Table yields an empty list rather than null, because startDocument
		// creates it.
		return handler.getData();
	}
	
	/**
	 * 显示漫画 单本信息
	 */
	public static ManHuaInfo parseVolInfoXML(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		disableExternalEntities(factory);
		SAXParser parser = factory.newSAXParser();
		ParseVolInfo handler = new ParseVolInfo();
		parser.parse(input, handler);
		input.close();
		// Null when the response contained no Table element.
		return handler.getData();
	}

	/**
	 * 解析 漫画详细信息（列表单本、连载、番外）
	 */
	public static JiShuModel parseVolListXML(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		disableExternalEntities(factory);
		SAXParser parser = factory.newSAXParser();
		ParseVolList handler = new ParseVolList();
		parser.parse(input, handler);
		input.close();
		// The model always carries all three lists, even empty ones.
		return handler.getData();
	}

	/**
	 * 获取漫画 图片 地址
	 */
	public static PicUrlInfo parsePicListXML(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		disableExternalEntities(factory);
		SAXParser parser = factory.newSAXParser();
		ParsePicList handler = new ParsePicList();
		parser.parse(input, handler);
		input.close();
		// Null when no Table was read.
		return handler.getData();
	}

	/**
	 * 解析 即刻更新（新增） 数据
	 */
	public static List<ManHuaInfo> parseNewAddXML(InputStream input)
			throws ParserConfigurationException, SAXException,
			IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		disableExternalEntities(factory);
		SAXParser parser = factory.newSAXParser();
		ParseNewAdd handler = new ParseNewAdd();
		parser.parse(input, handler);
		input.close();
		// Same flow as parseRecomXML, but with the ParseNewAdd handler.
		return handler.getData();
	}
	
	/**
	 * 漫画类型
	 */
	public static List<SearchClassify> parseSearchClassify(InputStream input)
			throws ParserConfigurationException, SAXException,
			IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		disableExternalEntities(factory);
		SAXParser parser = factory.newSAXParser();
		ParseSearchClassify handler = new ParseSearchClassify();
		parser.parse(input, handler);
		input.close();
		// A list of entries, one per Table, in document order.
		return handler.getData();
	}
}
