package com.quavanor.mobile.manhua.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.widget.TitleBarWidget;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * A screen with the common title bar above the layout that getLayoutId gives. The whole tree is
 * built before setContentView, so @ViewInject fields of a subclass find their views too.
 */
public abstract class BaseActivity extends FinalActivity {

	@ViewInject(id = R.id.yun_title_bar_view)
	protected TitleBarWidget titleLayout;

	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Inflated without a parent, so the root's own layout attributes are dropped and
		// setContentView gives it the window's.
		View root = getLayoutInflater().inflate(R.layout.yun_activity, null);
		ViewGroup content = (ViewGroup) root.findViewById(R.id.yun_content_view_layout);
		// The subclass layout is attached inside the content slot, below the title bar.
		getLayoutInflater().inflate(getLayoutId(), content);
		setContentView(root);
	}

	/**
	 * The layout to place in the content slot.
	 */
	protected abstract int getLayoutId();
}
