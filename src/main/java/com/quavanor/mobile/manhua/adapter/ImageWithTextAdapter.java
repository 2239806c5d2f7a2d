/*
 * Binds ManHuaInfo items into image_with_text_item grid cells, each showing a cover, a name and a
 * chapter count. initHolder finds the views and fixes the cover size from the screen width, and
 * loadData fills the cover, title and formatted count for one item.
 */
package com.quavanor.mobile.manhua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.model.ManHuaInfo;

import net.tsz.afinal.FinalBitmap;

public class ImageWithTextAdapter extends YunBaseAdapter<ManHuaInfo> {
	public ImageWithTextAdapter(Context context) {
		super(context);
	}

	@Override
	int getConvertViewId(int position) {
		return R.layout.image_with_text_item;
	}

	@Override
	YunViewHolder<ManHuaInfo> getNewHolder(int position) {
		return new MyViewHolder();
	}

	class MyViewHolder extends YunViewHolder<ManHuaInfo> {
		FinalBitmap fb;
		ImageView imageView;
		int boxw;
		int boxh;
		TextView textTitle;
		TextView textCount;

		public MyViewHolder() {
			fb = FinalBitmap.create(mContext);
			fb.configLoadfailImage(R.drawable.ic_imgbg);
			fb.configLoadingImage(R.drawable.ic_imgbg);
		}

		@Override
		void initHolder(View convertView, int position) {
			imageView = (ImageView) convertView.findViewById(R.id.imageview);
			textTitle = (TextView) convertView.findViewById(R.id.text_title);
			textCount = (TextView) convertView.findViewById(R.id.text_count);
			// The cover size is worked out in initHolder from the current display width, so it
			// follows the width at the moment the row is built.
			int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
			int spaceWidth = mContext.getResources().getDimensionPixelSize(R.dimen.grid_view_space);
			// Three columns share the width after six spaces are taken off; with a 1080 px screen
			// and a 10 px space, (1080 - 60) / 3 = 340 px wide, and the height is 340 * 1.3 = 442
			// px.
			boxw = (screenWidth - 2 * spaceWidth * 3) / 3;
			boxh = (int) (boxw * 1.3f);
			// RelativeLayout.LayoutParams is used, so the image's parent in the item layout must
			// be a RelativeLayout.
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(boxw, boxh));
		}

		@Override
		void loadData(ManHuaInfo entity, int position) {
            fb.display(imageView, entity.picUrl);
			textTitle.setText(entity.cnName);
			// fileNum fills the format argument of the file_count string resource.
			String countStr = mContext.getResources().getString(R.string.file_count, entity.fileNum);
			textCount.setText(countStr);
		}
	}
}
