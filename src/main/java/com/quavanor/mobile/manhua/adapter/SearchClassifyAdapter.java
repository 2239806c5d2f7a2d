/*
 * Binds SearchClassify entries into search_grid_item cells, each holding an image and a name. The
 * holder finds both views in initHolder, and loadData then loads imgUrl into the image and sets
 * the name text.
 */
package com.quavanor.mobile.manhua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.model.SearchClassify;

import net.tsz.afinal.FinalBitmap;

public class SearchClassifyAdapter extends YunBaseAdapter<SearchClassify> {
	public SearchClassifyAdapter(Context context) {
		super(context);
	}

	@Override
	int getConvertViewId(int position) {
		return R.layout.search_grid_item;
	}

	@Override
	YunViewHolder<SearchClassify> getNewHolder(int position) {
		return new ViewHolder();
	}

	class ViewHolder extends YunViewHolder<SearchClassify> {
		FinalBitmap fb;
		ImageView imageview;
		TextView title;

		public ViewHolder(){
			// Each holder gets its own FinalBitmap loader, with ic_imgbg both while an image loads
			// and when loading fails.
			fb = FinalBitmap.create(mContext);
			fb.configLoadfailImage(R.drawable.ic_imgbg);
			fb.configLoadingImage(R.drawable.ic_imgbg);
		}

		@Override
		void initHolder(View convertView, int position) {
			imageview = (ImageView) convertView.findViewById(R.id.image_search_item);
			title = (TextView) convertView.findViewById(R.id.text_search_tem);
		}

		@Override
		void loadData(SearchClassify entity, int position) {
			// The image loads asynchronously from imgUrl, and the title is set right away from
			// name.
			fb.display(imageview, entity.imgUrl);
			title.setText(entity.name);
		}
	}
}
