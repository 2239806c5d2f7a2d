/*
 * Base LinearLayout that stacks a loading view over an optional content view supplied by the
 * subclass, and tracks a show/hide lifecycle in a private bit-flag field. showView and hideView
 * choose a lifecycle method by testing bits. The bits are only ever ORed in, so after the first
 * showView every later showView calls onResume.
 */
package com.quavanor.mobile.manhua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.mobile.manhua.R;

public abstract class BaseView extends LinearLayout {
	
	/**
	 * Each constant is a distinct bit, one per hex digit, so they combine in flag without overlap.
	 */
	private static final int STARTED = 0x1;
	private static final int RESUMED = 0x10;
	private static final int PAUSED = 0x100;
	private static final int STOPPED = 0x1000;
	private static final int DESTROYED = 0x10000;
	
	private int flag = 0;
	
	protected LayoutInflater mInflater;
	protected Context mContext;
	
	View loadingView;
	View contentView;
	
	public BaseView(Context context) {
		this(context, null);
	}
	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = (LayoutInflater) mContext
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadingView = mInflater.inflate(R.layout.loading, null);
		addView(loadingView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// This is a virtual call made during construction, so subclass instance fields are not yet
		// initialised when it runs.
		if(getContentViewID() != null) {
			contentView = mInflater.inflate(getContentViewID(), null);
			addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		
	}
	
	public void showLoading() {
		contentView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}
	
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}
	
	public void showView() {
		// STARTED is set only by onStart, so the first call starts and marks resumed, and later
		// calls only resume.
		if((flag & STARTED) > 0 )
			onResume();
		else 
			onStart();
	}
	
	public void hideView() {
		// Pauses if RESUMED was ever set, otherwise stops.
		if((flag & RESUMED) > 0)
			onPause();
		else 
			onStop();
	}
	
	public void onStart() {
		flag |= STARTED;
		onResume();
	}
	
	public void onResume() {
		flag |= RESUMED;
	}
	
	public void onPause() {
		flag |= PAUSED;
	}
	
	public void onStop() {
		flag |= STOPPED;
	}
	
	public void onDestroy() {
		flag |= DESTROYED;
	}
	
	abstract Integer getContentViewID();

}
