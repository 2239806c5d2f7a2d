/*
 * Base of the home tabs that show comics from the server. The constructor wires the subclass's
 * adapter into the list or grid named by listId inside BaseView's content view. onStart fetches
 * getUrl, runs the subclass's parse on a worker thread and hands the result to the adapter.
 * Subclasses supply the URL, the parser and the layout id.
 */
package com.quavanor.mobile.manhua.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.quavanor.mobile.manhua.activity.VolListActivity;
import com.quavanor.mobile.manhua.adapter.YunBaseAdapter;
import com.quavanor.mobile.manhua.model.ManHuaInfo;

import java.io.InputStream;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * A home tab that lists comics from the server: the list loads the first time the tab is shown,
 * with the loading view shown meanwhile, and a tap opens the comic's detail.
 */
abstract class ComicListView extends BaseView {

	YunBaseAdapter<ManHuaInfo> mAdapter;

	ComicListView(Context context, int listId, YunBaseAdapter<ManHuaInfo> adapter) {
		super(context);
		mAdapter = adapter;
		// contentView is read right after super(context), so BaseView's constructor must already
		// have set it. AbsListView covers both the list and the grid layouts of the subclasses
		// with one cast.
		AbsListView listView = (AbsListView) contentView.findViewById(listId);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, VolListActivity.class);
				// The tapped comic is looked up by position in this adapter and sent whole to the
				// detail screen.
				intent.putExtra(VolListActivity.INTENT_DATA, mAdapter.getItem(position));
				mContext.startActivity(intent);
			}
		});
	}

	abstract String getUrl();

	abstract List<ManHuaInfo> parse(InputStream input) throws Exception;

	@Override
	public void onStart() {
		super.onStart();
		// The loading view is shown before the request starts; the success path hides it after the
		// adapter is filled, and onFailure hides it on an error.
		showLoading();
		new FinalHttp().get(getUrl(), new AjaxCallBack<InputStream>() {
			@Override
			public void onSuccess(InputStream t) {
				new AsyncTask<InputStream, Void, List<ManHuaInfo>>() {
					@Override
					protected List<ManHuaInfo> doInBackground(InputStream... params) {
						try {
							return parse(params[0]);
						} catch (Exception e) {
							e.printStackTrace();
							// On a parse error setData receives null, which YunBaseAdapter.setData
							// turns into an empty list, so the tab shows no rows.
							return null;
						}
					}

					@Override
					protected void onPostExecute(List<ManHuaInfo> result) {
						// The rows are filled before hideLoading, so they are already in place
						// when the loading view goes.
						mAdapter.setData(result);
						hideLoading();
					}
				}.execute(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				hideLoading();
			}
		}, true, true);
	}
}
