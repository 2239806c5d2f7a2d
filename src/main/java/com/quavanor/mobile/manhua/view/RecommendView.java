/*
 * The recommended comics tab: a gridview inside the tuijian layout, backed by ImageWithTextAdapter
 * and filled through SaxService.parseRecomXML. HitsView extends it and changes only the URL, so
 * both tabs share this grid and parser.
 */
package com.quavanor.mobile.manhua.view;

import android.content.Context;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.adapter.ImageWithTextAdapter;
import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.parse.SaxService;

import java.io.InputStream;
import java.util.List;

/**
 * 推荐: the recommended comics in a grid.
 */
public class RecommendView extends ComicListView {

	public RecommendView(Context context) {
		super(context, R.id.gridview, new ImageWithTextAdapter(context));
	}

	@Override
	String getUrl() {
		return "http://3g.99mh.com/xml.aspx?t=recommend";
	}

	@Override
	List<ManHuaInfo> parse(InputStream input) throws Exception {
		return SaxService.parseRecomXML(input);
	}

	@Override
	Integer getContentViewID() {
		return R.layout.tuijian;
	}
}
