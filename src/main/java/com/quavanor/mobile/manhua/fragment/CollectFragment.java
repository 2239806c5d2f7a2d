/*
 * Lists the favourite comics. onCreateView builds a list backed by a CollectAdapter, and a tap on
 * a row opens the detail screen. init fills the list by reading the stored comic ids from StoreDb
 * and looking up each one's saved info in ManHuaInfoDb. Both the tap and init use mContext, so
 * setContext must come first, and init writes to mAdapter, so it also needs onCreateView to have
 * run.
 */
package com.quavanor.mobile.manhua.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.activity.VolListActivity;
import com.quavanor.mobile.manhua.adapter.CollectAdapter;
import com.quavanor.mobile.manhua.db.ManHuaInfoDb;
import com.quavanor.mobile.manhua.db.StoreDb;

import java.util.List;

/**
 * The favourites: the stored comic ids, shown with the info saved for each. init reloads them
 * each time the page is shown.
 */
public class CollectFragment extends Fragment {

	Context mContext ;
	CollectAdapter mAdapter ;

	public void setContext(Context context) {
		mContext = context ;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_collect, container, false) ;
		mAdapter = new CollectAdapter(inflater.getContext()) ;
		ListView listView = (ListView) view.findViewById(R.id.listview) ;
		listView.setAdapter(mAdapter) ;
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, VolListActivity.class) ;
				// The item at the tapped position is passed whole as the detail's extra, and
				// ComicFlowTest reads it back as a serializable ManHuaInfo.
				intent.putExtra(VolListActivity.INTENT_DATA, mAdapter.getItem(position)) ;
				mContext.startActivity(intent) ;
			}
		});
		return view ;
	}

	public void init() {
		List<Integer> ids = new StoreDb(mContext).getAllStore() ;
		// Only a non-null id list reaches the adapter; on null the rows shown before stay as they
		// were.
		if( ids != null ) {
			mAdapter.setData(new ManHuaInfoDb(mContext).getManHuaInfoList(ids)) ;
		}
	}
}
