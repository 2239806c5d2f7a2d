/*
 * Hosts an inflated title-bar layout and offers helpers that reveal and fill its middle title and
 * its left and right slots. Each side slot holds an image button and a text button: a create call
 * shows one and hides the other, so the last call for a side decides which appears. Views are
 * looked up by id on each call, and the returned view is the one callers attach listeners to.
 * showBackButton reuses the left image slot to forward clicks to the activity.
 */
package com.quavanor.mobile.manhua.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.manhua.R;

public class TitleBarWidget extends RelativeLayout {
	
	private LayoutInflater inflater = null;
	private Context mContext;
	private RelativeLayout mTitleLayout;
	
	public TitleBarWidget(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TitleBarWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public TitleBarWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	    
	/**
	 * Every constructor calls this. Inflating with a null parent drops the root's layout params,
	 * so they are supplied here as full width and wrap height.
	 */
	private void init() {
		mTitleLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
		        R.layout.title_bar, null);
		addView(mTitleLayout, new RelativeLayout.LayoutParams(
		        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void setTitleBackground(int id) {
		mTitleLayout.setBackgroundResource(id);
	}
	
	public TextView createTitleTextView(int textID) {
		mTitleLayout.findViewById(R.id.middle_layout).setVisibility(View.VISIBLE);
		TextView textView = (TextView) mTitleLayout.findViewById(R.id.middle_title_text);
		textView.setText(textID);
		return textView;
	}
	
	public TextView createTitleTextView(String text) {
		mTitleLayout.findViewById(R.id.middle_layout).setVisibility(View.VISIBLE);
		TextView textView = (TextView) mTitleLayout.findViewById(R.id.middle_title_text);
		textView.setText(text);
		return textView;
	}
	
	public ImageButton createRightIBtn(int srcID, int bgID) {
		View rightLayout = mTitleLayout.findViewById(R.id.right_layout);
		rightLayout.setVisibility(View.VISIBLE);
		ImageButton rIBtn = (ImageButton) mTitleLayout.findViewById(R.id.right_image_button);
		rIBtn.setVisibility(View.VISIBLE);
		// A srcID of 0 keeps the image already set in the layout.
		if(srcID > 0)
			rIBtn.setImageResource(srcID);
		// A bgID of 0 selects a transparent background. For example, createRightIBtn(src) passes 0
		// and gets transparent.
		rIBtn.setBackgroundResource(bgID == 0 ? R.color.transparent : bgID);
		Button rBtn = (Button) mTitleLayout.findViewById(R.id.right_text_button);
		rBtn.setVisibility(View.GONE);
		return rIBtn;
	}
	
	public ImageButton createRightIBtn(int srcID) {
		return createRightIBtn(srcID, 0);
	}
	
	public Button createRightBtn(int textID, int bgID) {
		View rightLayout = mTitleLayout.findViewById(R.id.right_layout);
		rightLayout.setVisibility(View.VISIBLE);
		ImageButton rIBtn = (ImageButton) mTitleLayout.findViewById(R.id.right_image_button);
		rIBtn.setVisibility(View.GONE);
		Button rBtn = (Button) mTitleLayout.findViewById(R.id.right_text_button);
		rBtn.setVisibility(View.VISIBLE);
		// A textID of 0 leaves the current button text unchanged.
		if(textID > 0)
			rBtn.setText(textID);
		rBtn.setBackgroundResource(bgID == 0 ? R.color.transparent : bgID);
		return rBtn;
	}
	
	public Button createRightBtn(int textID) {
		return createRightBtn(textID, 0);
	}
	
	public ImageButton createLeftIBtn(int srcID, int bgID) {
		View leftLayout = mTitleLayout.findViewById(R.id.left_layout);
		leftLayout.setVisibility(View.VISIBLE);
		ImageButton lIBtn = (ImageButton) mTitleLayout.findViewById(R.id.left_image_button);
		lIBtn.setVisibility(View.VISIBLE);
		if(srcID > 0)
			lIBtn.setImageResource(srcID);
		lIBtn.setBackgroundResource(bgID == 0 ? R.color.transparent : bgID);
		Button lBtn = (Button) mTitleLayout.findViewById(R.id.left_text_button);
		lBtn.setVisibility(View.GONE);
		return lIBtn;
	}
	
	public ImageButton createLeftIBtn(int srcID) {
		return createLeftIBtn(srcID, 0);
	}
	
	public Button createLeftBtn(int textID, int bgID) {
		View leftLayout = mTitleLayout.findViewById(R.id.left_layout);
		leftLayout.setVisibility(View.VISIBLE);
		ImageButton lIBtn = (ImageButton) mTitleLayout.findViewById(R.id.left_image_button);
		lIBtn.setVisibility(View.GONE);
		Button lBtn = (Button) mTitleLayout.findViewById(R.id.left_text_button);
		lBtn.setVisibility(View.VISIBLE);
		// Unlike createRightBtn, the text is set without a guard, so textID must name a real
		// string resource.
		lBtn.setText(textID);
		lBtn.setBackgroundResource(bgID == 0 ? R.color.transparent : bgID);
		return lBtn;
	}
	
	public Button createLeftBtn(int textID) {
		return createLeftBtn(textID, 0);
	}
	
	public void showBackButton(final Activity activity) {
		// The back arrow takes the left image slot, which hides any left text button.
		ImageButton iBtn = createLeftIBtn(R.drawable.title_back);
		iBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Delegates to the activity's own back handling, as the system back key would.
				activity.onBackPressed();
			}
		});
	}
}
