package com.quavanor.mobile.manhua.view;

import android.content.Context;

/**
 * 最近: the latest updated comics, in the same list as the new ones.
 */
public class NewUpdataView extends NewAddView {

	public NewUpdataView(Context context) {
		super(context);
	}

	/**
	 * Only the feed differs; it is read with the same list and parseNewAddXML.
	 */
	@Override
	String getUrl() {
		return "http://3g.99mh.com/xml.aspx?t=update";
	}
}
