/*
 * Shows the main_foot layout and, once the activity exists, fills its ad container and list
 * through an ExchangeViewManager from the Umeng newxp library. setContext must be called before
 * onActivityCreated, since the manager is built from mContext.
 */
package com.quavanor.mobile.manhua.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quavanor.mobile.manhua.R;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

public class FootFragment extends Fragment {
	
	Context mContext ;
	
	public void setContext(Context context) {
		mContext = context ;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_foot, container, false) ;
		return view ;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState) ;
		// getView returns the view inflated in onCreateView, so both ids must exist in main_foot.
		ViewGroup parentLayout = (ViewGroup) getView().findViewById(R.id.ad);
		ListView list = (ListView) getView().findViewById(R.id.list);
		ExchangeViewManager exchangeViewManager = new ExchangeViewManager(mContext, new ExchangeDataService());
		exchangeViewManager.addView(parentLayout, list);
	}
	
	@Override
	public void onDestroy() {
		// Any exception from the superclass teardown is caught and dropped.
		try { 
			super.onDestroy();
			} catch (Exception e) {
		} 		
	} 	
}
