/*
 * Shows each VolListInfo as one vol_btn_item button whose text is mComicListName, using a holder
 * that wraps the row's single TextView.
 */
package com.quavanor.mobile.manhua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.model.VolListInfo;

public class VolItemBtnAdapter extends YunBaseAdapter<VolListInfo> {
	public VolItemBtnAdapter(Context context) {
		super(context);
	}

	@Override
	int getConvertViewId(int position) {
		return R.layout.vol_btn_item;
	}

	@Override
	YunViewHolder<VolListInfo> getNewHolder(int position) {
		return new MyViewHolder();
	}

	class MyViewHolder extends YunViewHolder<VolListInfo> {
		int boxw;
		int boxh;
		TextView text;

		public MyViewHolder() {
		}

		@Override
		void initHolder(View convertView, int position) {
			// The row root is the TextView itself, so the convert view is cast directly; any other
			// root view in vol_btn_item would throw ClassCastException.
			text = (TextView) convertView;
		}

		@Override
		void loadData(VolListInfo entity, int position) {
			text.setText(entity.mComicListName);
		}
	}
}
