/*
 * Fills the same add_new_item row layout from ManHuaInfo items, used for the collection list.
 * YunBaseAdapter takes the layout id and a fresh ViewHolder, initHolder looks up the image, title,
 * author, update and rating views, and loadData writes one item into them.
 */
package com.quavanor.mobile.manhua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.model.ManHuaInfo;

import net.tsz.afinal.FinalBitmap;

public class CollectAdapter extends YunBaseAdapter<ManHuaInfo> {
	public CollectAdapter(Context context) {
		super(context);
	}

	@Override
	int getConvertViewId(int position) {
		return R.layout.add_new_item;
	}

	@Override
	YunViewHolder<ManHuaInfo> getNewHolder(int position) {
		return new ViewHolder();
	}

	class ViewHolder extends YunViewHolder<ManHuaInfo> {
		FinalBitmap fb;
		ImageView imageview;
		TextView title;
		TextView author;
		TextView updata;
		RatingBar rating;

		public ViewHolder(){
			// A FinalBitmap per holder loads covers asynchronously; ic_imgbg is both the loading
			// and the load-failure image.
			fb = FinalBitmap.create(mContext);
			fb.configLoadfailImage(R.drawable.ic_imgbg);
			fb.configLoadingImage(R.drawable.ic_imgbg);
		}

		@Override
		void initHolder(View convertView, int position) {
			imageview = (ImageView) convertView.findViewById(R.id.imageview);
			title = (TextView) convertView.findViewById(R.id.title);
			author = (TextView) convertView.findViewById(R.id.author);
			updata = (TextView) convertView.findViewById(R.id.updata);
			rating = (RatingBar) convertView.findViewById(R.id.rating_bar);
		}

		@Override
		void loadData(ManHuaInfo entity, int position) {
			fb.display(imageview, entity.picUrl);
			title.setText(entity.cnName);
			author.setText(entity.author);
			// The bar gets half of ratingPa, so 7 becomes 3.5 stars.
			rating.setRating(entity.ratingPa/2f);
			// fileNum is placed inside 更新至第…话, e.g. 35 gives 更新至第35话.
			updata.setText("更新至第" + entity.fileNum + "话");
		}
	}
}
