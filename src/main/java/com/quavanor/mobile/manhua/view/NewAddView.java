/*
 * The newly added comics tab: a listview inside the addnew layout, backed by AddNewAdapter and
 * filled from the newadd feed through SaxService.parseNewAddXML. NewUpdataView reuses all of it
 * and changes only the URL.
 */
package com.quavanor.mobile.manhua.view;

import android.content.Context;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.adapter.AddNewAdapter;
import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.parse.SaxService;

import java.io.InputStream;
import java.util.List;

/**
 * 新加: the newly added comics in a list.
 */
public class NewAddView extends ComicListView {

	public NewAddView(Context context) {
		super(context, R.id.listview, new AddNewAdapter(context));
	}

	@Override
	String getUrl() {
		return "http://3g.99mh.com/xml.aspx?t=newadd";
	}

	@Override
	List<ManHuaInfo> parse(InputStream input) throws Exception {
		return SaxService.parseNewAddXML(input);
	}

	@Override
	Integer getContentViewID() {
		return R.layout.addnew;
	}
}
