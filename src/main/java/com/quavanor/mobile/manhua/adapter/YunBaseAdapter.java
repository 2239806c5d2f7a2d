package com.quavanor.mobile.manhua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per item, inflated from getConvertViewId. The row keeps the holder from getNewHolder in
 * its tag: initHolder runs once per row, loadData for each item shown in it.
 */
public abstract class YunBaseAdapter<T> extends BaseAdapter {
	protected Context mContext;
	private List<T> mData = new ArrayList<T>();

	public YunBaseAdapter(Context context) {
		mContext = context;
	}

	public void setData(List<T> data) {
		// A null list becomes an empty one, so getCount never sees null. The given list is kept as
		// is, so a later change to it shows only after notifyDataSetChanged.
		mData = data != null ? data : new ArrayList<T>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YunViewHolder<T> holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(getConvertViewId(position), parent, false);
			holder = getNewHolder(position);
			holder.initHolder(convertView, position);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps the holder it was given when inflated.
			holder = (YunViewHolder<T>) convertView.getTag();
		}
		holder.loadData(getItem(position), position);
		return convertView;
	}

	/**
	 * Asked only when a row is inflated; a recycled row keeps the layout it was built with.
	 */
	abstract int getConvertViewId(int position);

	abstract YunViewHolder<T> getNewHolder(int position);
}
