/*
 * Runs the main screen: a slide-out menu of six entries, each of which shows one of six fragments
 * declared in the layout and hides the rest, under a title bar whose left button opens the menu.
 * onCreate looks up the fragments, gives some of them this activity and the slide holder, then
 * selects the cartoon entry as the starting view. Each onStart fetches a list of image hosts into
 * a shared Constant field. Back needs two presses to exit: the first sets a flag, and a delayed
 * handler message clears it three seconds later.
 */
package com.quavanor.mobile.manhua.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.quavanor.mobile.manhua.Constant;
import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.fragment.CartoonFragment;
import com.quavanor.mobile.manhua.fragment.CollectFragment;
import com.quavanor.mobile.manhua.fragment.DownloadFragment;
import com.quavanor.mobile.manhua.fragment.FootFragment;
import com.quavanor.mobile.manhua.fragment.SearchFragment;
import com.quavanor.mobile.manhua.fragment.SettingFragment;
import com.quavanor.mobile.manhua.widget.SlideHolder;
import com.quavanor.mobile.manhua.widget.TitleBarWidget;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Arrays;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxCallBack;

public class ManHuaActivity extends FinalActivity {

	/**
	 * The menu container; the title button opens it and onMenuClick closes it after every choice.
	 */
	@ViewInject(id = R.id.slide_holder)
	SlideHolder slideHolder;

	/**
	 * All six menu layouts send clicks to onMenuClick, which tells them apart by view id.
	 */
	@ViewInject(id = R.id.layout_cartoon, click = "onMenuClick")
	LinearLayout menuCartoonLayout;
	@ViewInject(id = R.id.layout_collect, click = "onMenuClick")
	LinearLayout menuCollectLayout;
	@ViewInject(id = R.id.layout_download, click = "onMenuClick")
	LinearLayout menuDownloadLayout;
	@ViewInject(id = R.id.layout_footprint, click = "onMenuClick")
	LinearLayout menuFootprintLayout;
	@ViewInject(id = R.id.layout_search, click = "onMenuClick")
	LinearLayout menuSearchLayout;
	@ViewInject(id = R.id.layout_setting, click = "onMenuClick")
	LinearLayout menuSettingLayout;

	@ViewInject(id = R.id.title_bar_view)
	TitleBarWidget titleWidget;

	/**
	 * Looked up once in onCreate; onMenuClick hides all six on every call, so each must be found
	 * in the layout.
	 */
	CartoonFragment cartoonFragment;
	CollectFragment collectFragment;
	DownloadFragment downloadFragment;
	FootFragment footFragment;
	SearchFragment searchFragment;
	SettingFragment settingFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UmengUpdateAgent.update(this);
		setContentView(R.layout.activity_main);
		// The injected views are used only after setContentView, which is where the library binds
		// the ViewInject fields.
		titleWidget.setTitleBackground(R.drawable.title_main_bg);
		titleWidget.createTitleTextView(R.string.app_name);
		ImageButton mMenuIbtn = titleWidget
				.createLeftIBtn(R.drawable.ico_more);
		mMenuIbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				slideHolder.open();
			}
		});

		FragmentManager fm = getSupportFragmentManager();
		cartoonFragment = (CartoonFragment) fm
				.findFragmentById(R.id.cartoon_frag);
		// Only some fragments get the activity as context, and only the cartoon fragment also gets
		// the slide holder.
		cartoonFragment.setContext(this);
		cartoonFragment.setSlideHolder(slideHolder);
		collectFragment = (CollectFragment) fm
				.findFragmentById(R.id.collect_frag);
		collectFragment.setContext(this);
		downloadFragment = (DownloadFragment) fm
				.findFragmentById(R.id.download_frag);
		footFragment = (FootFragment) fm.findFragmentById(R.id.foot_frag);
		footFragment.setContext(this);
		searchFragment = (SearchFragment) fm.findFragmentById(R.id.search_frag);
		searchFragment.setContext(this);
		settingFragment = (SettingFragment) fm
				.findFragmentById(R.id.setting_frag);

		// Passing the cartoon layout takes its branch, so the screen opens on the cartoon fragment
		// with its entry highlighted.
		onMenuClick(menuCartoonLayout);
	}

	/**
	 * Clears every highlight and hides every fragment in one transaction, then highlights and
	 * shows only the one matching the clicked id. An id matching no case leaves all six hidden.
	 * The menu closes after the commit.
	 */
	public void onMenuClick(View v) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		menuCartoonLayout.setSelected(false);
		menuCollectLayout.setSelected(false);
		menuDownloadLayout.setSelected(false);
		menuFootprintLayout.setSelected(false);
		menuSearchLayout.setSelected(false);
		menuSettingLayout.setSelected(false);
		ft.hide(cartoonFragment);
		ft.hide(collectFragment);
		ft.hide(downloadFragment);
		ft.hide(footFragment);
		ft.hide(searchFragment);
		ft.hide(settingFragment);
		switch (v.getId()) {
		case R.id.layout_cartoon:
			menuCartoonLayout.setSelected(true);
			// Only the cartoon and collect fragments are re-initialised each time they are shown;
			// the others keep their state.
			cartoonFragment.init();
			ft.show(cartoonFragment);
			break;
		case R.id.layout_collect:
			// Every branch except cartoon enables the slide holder; the cartoon branch leaves its
			// enabled state as it was.
			slideHolder.setEnabled(true);
			menuCollectLayout.setSelected(true);
			collectFragment.init();
			ft.show(collectFragment);
			break;
		case R.id.layout_download:
			slideHolder.setEnabled(true);
			menuDownloadLayout.setSelected(true);
			ft.show(downloadFragment);
			break;
		case R.id.layout_footprint:
			slideHolder.setEnabled(true);
			menuFootprintLayout.setSelected(true);
			ft.show(footFragment);
			break;
		case R.id.layout_search:
			slideHolder.setEnabled(true);
			menuSearchLayout.setSelected(true);
			ft.show(searchFragment);
			break;
		case R.id.layout_setting:
			slideHolder.setEnabled(true);
			menuSettingLayout.setSelected(true);
			ft.show(settingFragment);
			break;
		}
		ft.commit();
		slideHolder.close();
	}

	/**
	 * True during the three seconds after a first back press; a second press in that window exits.
	 */
	boolean isFinish = false;

	/**
	 * Clears the exit flag when the delayed message arrives.
	 */
	Handler finishHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isFinish = false;
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the host list is refetched each time the activity comes back to
		// the foreground.
		initImageHost();
	}

	/**
	 * 初始化http://3g.99mh.com/t/iserver.js ,获取图片服务器列表
	 */
	public void initImageHost() {

		FinalHttp http = new FinalHttp();
		String url = "http://3g.99mh.com/t/iserver.js";
		http.get(url, new AjaxCallBack<String>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// Takes the text between the first two double quotes and splits it on '|', which
				// is escaped because it is regex alternation. For a body a="x|y|z" the list
				// becomes [x, y, z]. If the first quote is missing or at index 0, the list keeps
				// its previous value.
				int s = t.indexOf("\"");
				if (s > 0) {
					int e = t.indexOf("\"", s + 1);
					Constant.imageHostList = Arrays.asList(t.substring(s + 1, e).split("\\|"));
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {

		// Cancels any pending clear, so each first press starts a fresh three-second window.
		finishHandler.removeMessages(0);
		if (isFinish) {
			super.onBackPressed();
		} else {
			isFinish = true;
			finishHandler.sendEmptyMessageDelayed(0, 3000);
			showToastShort("再按一次推出指尖漫画！");
		}
	}

}
