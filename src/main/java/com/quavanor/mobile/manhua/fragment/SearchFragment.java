/*
 * Fills a grid with the comic categories fetched from the server. onActivityCreated attaches a
 * SearchClassifyAdapter and starts an HTTP GET through FinalHttp. On success the returned stream
 * is parsed by SaxService on an AsyncTask worker thread, and the list is handed to the adapter on
 * the main thread.
 */
package com.quavanor.mobile.manhua.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.adapter.SearchClassifyAdapter;
import com.quavanor.mobile.manhua.model.SearchClassify;
import com.quavanor.mobile.manhua.parse.SaxService;

import java.io.InputStream;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * The search page: the comic categories from the server in a grid. mContext must be set through
 * setContext before onActivityCreated.
 */
public class SearchFragment extends Fragment {

	Context mContext ;
	SearchClassifyAdapter mAdapter ;

	public void setContext(Context context) {
		mContext = context ;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_search, container, false) ;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState) ;
		// The adapter is built here, after onCreateView has returned the layout, so getView()
		// below already holds the grid.
		mAdapter = new SearchClassifyAdapter(mContext) ;
		GridView grid = (GridView) getView().findViewById(R.id.search_grid) ;
		grid.setAdapter(mAdapter) ;
		// The callback overrides only onSuccess, so this class does nothing of its own when the
		// request fails.
		new FinalHttp().get("http://3g.99mh.com/xml.aspx?t=sort", new AjaxCallBack<InputStream>() {
			@Override
			public void onSuccess(InputStream t) {
				// Parsing runs on the AsyncTask's worker thread, and onPostExecute brings the list
				// back to the main thread, the one that may change the adapter.
				new AsyncTask<InputStream, Void, List<SearchClassify>>() {
					@Override
					protected List<SearchClassify> doInBackground(InputStream... params) {
						try {
							return SaxService.parseSearchClassify(params[0]) ;
						} catch (Exception e) {
							e.printStackTrace() ;
							// A parse error yields null, and onPostExecute passes that null
							// straight to setData.
							return null ;
						}
					}

					@Override
					protected void onPostExecute(List<SearchClassify> result) {
						mAdapter.setData(result) ;
					}
				}.execute(t) ;
			}
		}, true, true) ;
	}
}
