package com.quavanor.mobile.manhua.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The side menu: its first child is the content, its second the menu, drawn over the content
 * while open.
 */
public class SlideHolder extends FrameLayout {

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void open() {
		// Needs a second child; with fewer, getChildAt(1) is null and this throws.
		getChildAt(1).setVisibility(View.VISIBLE);
	}

	public void close() {
		getChildAt(1).setVisibility(View.GONE);
	}
}
