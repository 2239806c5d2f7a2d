/*
 * Row holder contract: initHolder looks up a row's views, and loadData writes one item into them.
 */
package com.quavanor.mobile.manhua.adapter;

import android.view.View;

public abstract class YunViewHolder<T>{
	abstract void initHolder(View convertView,int position);
	abstract void loadData(T entity,int position);
}
