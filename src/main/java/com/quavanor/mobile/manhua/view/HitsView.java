package com.quavanor.mobile.manhua.view;

import android.content.Context;

/**
 * 人气: the most read comics, in the same grid as the recommended ones.
 */
public class HitsView extends RecommendView {

	public HitsView(Context context) {
		super(context);
	}

	/**
	 * Only the feed differs; the grid, adapter and parser are RecommendView's.
	 */
	@Override
	String getUrl() {
		return "http://3g.99mh.com/xml.aspx?t=hits";
	}
}
