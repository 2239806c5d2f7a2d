/*
 * Stand-in for Umeng's app-exchange view (an ad service, not served nor rebuilt): it leaves the ad
 * area empty and gives the list an empty adapter, as there are no apps to show.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.umeng.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
	private final Context context;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		this.context = context;
	}

	public void addView(ViewGroup parent, ListView list) {
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1));
	}
}
