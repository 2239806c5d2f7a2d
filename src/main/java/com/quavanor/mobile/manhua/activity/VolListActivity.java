/*
 * Shows one comic's detail page. It reads a base ManHuaInfo from the intent and fills the name and
 * author at once, then on every onStart fetches two XML documents keyed by comicId, the detail
 * info and the episode list, and parses each in an AsyncTask. The parsed info fills the header, is
 * saved to ManHuaInfoDb, and supplies the serverList that episode clicks pass to
 * ImagePagerActivity. The parsed list fills up to three grids. The favourite button toggles a
 * StoreDb row, and both it and episode clicks do nothing but show a toast until the info parse has
 * set mVolInfo.
 */
package com.quavanor.mobile.manhua.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;

import com.ixrilix.android.ads.AdManager;
import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.adapter.VolItemBtnAdapter;
import com.quavanor.mobile.manhua.db.ManHuaInfoDb;
import com.quavanor.mobile.manhua.db.StoreDb;
import com.quavanor.mobile.manhua.model.JiShuModel;
import com.quavanor.mobile.manhua.model.ManHuaInfo;
import com.quavanor.mobile.manhua.model.SortComparator;
import com.quavanor.mobile.manhua.model.VolListInfo;
import com.quavanor.mobile.manhua.parse.SaxService;
import com.quavanor.mobile.manhua.widget.AllGridView;
import com.quavanor.mobile.manhua.widget.TitleBarWidget;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.ParserConfigurationException;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxCallBack;

import org.xml.sax.SAXException;

public class VolListActivity extends FinalActivity {

	/**
	 * Extra key under which callers put the Serializable ManHuaInfo to show.
	 */
	public static final String INTENT_DATA = "intent_data";

	public static final String ADS_ID = "YOUR_DOMOB_PLACEMENT_ID";

	@ViewInject(id = R.id.title_bar_view)
	TitleBarWidget mTitle;

	@ViewInject(id = R.id.layout_ad)
	RelativeLayout mAdLayout;

	@ViewInject(id = R.id.vol_rating)
	RatingBar mRatingBar;

	@ViewInject(id = R.id.vol_imageview)
	ImageView mVolImageView;

	@ViewInject(id = R.id.text_vol_name)
	TextView mTextName;

	@ViewInject(id = R.id.text_vol_count)
	TextView mTextCount;

	@ViewInject(id = R.id.text_vol_hot)
	TextView mTextHot;

	@ViewInject(id = R.id.text_vol_updata_time)
	TextView mTextTime;

	@ViewInject(id = R.id.text_vol_author)
	TextView mTextAuthor;

	@ViewInject(id = R.id.text_vol_desc)
	TextView mTextContent;

	@ViewInject(id = R.id.text_vol_store)
	TextView mTextStoreCount;

	@ViewInject(id = R.id.btn_vol_store, click = "onStoreClick")
	Button mStoreBtn;

	@ViewInject(id = R.id.grid_vol_danji)
	AllGridView mDanJiGrid;

	@ViewInject(id = R.id.grid_vol_danhang)
	AllGridView mDanHangGrid;

	@ViewInject(id = R.id.grid_vol_fanwai)
	AllGridView mFanWaiGrid;

	/**
	 * mBaseModel comes from the intent. mVolInfo stays null until an info parse succeeds, and it
	 * gates favourites and episode opening. mJiShuModel holds the three episode lists that the
	 * click listeners index.
	 */
	ManHuaInfo mBaseModel;
	ManHuaInfo mVolInfo = null;
	JiShuModel mJiShuModel;

	StoreDb mStoreDb;
	ManHuaInfoDb mManHuaInfoDb;
	FinalDb mfinalDb;

	/**
	 * Mirrors whether StoreDb has a row for this comic; it drives the button label.
	 */
	boolean isStore = false;

	/**
	 * Image loader for the cover; the same placeholder shows while loading and on failure.
	 */
	FinalBitmap fb;

	/**
	 * Each adapter is created only when its list comes back non-empty.
	 */
	VolItemBtnAdapter danjiAdapter;
	VolItemBtnAdapter danhangAdapter;
	VolItemBtnAdapter fanwaiAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.vol_list_info);
		// Callers must supply the ManHuaInfo extra, because its name and author are shown before
		// any network data arrives.
		mBaseModel = (ManHuaInfo) getIntent().getSerializableExtra(INTENT_DATA);
		mTextName.setText(mBaseModel.cnName);
		mTextAuthor.setText("作者：" + mBaseModel.author);
		if (mBaseModel != null) {
			mTitle.createTitleTextView(mBaseModel.cnName);
			mTitle.showBackButton(this);
			// The download button is created but kept hidden.
			Button downBtn = mTitle.createRightBtn(R.string.download,
					R.drawable.button_right_bg);
			downBtn.setVisibility(View.GONE);
		}

		fb = FinalBitmap.create(this);
		fb.configLoadfailImage(R.drawable.ic_imgbg);
		fb.configLoadingImage(R.drawable.ic_imgbg);

		mStoreDb = new StoreDb(this);
		mManHuaInfoDb = new ManHuaInfoDb(this);

		// The first favourite state comes from the local store, before the info has loaded.
		if (mStoreDb.hasStore(mBaseModel.comicId)) {
			isStore = true;
		} else {
			isStore = false;
		}
		updataStoreText();

		initAds();
	}

	/**
	 * Sets the ad SDK's global options and builds a flexible banner in code, full width and
	 * centred horizontally, inside mAdLayout. The event listener only logs, except that it returns
	 * this activity when the SDK asks for the current context.
	 */
	public void initAds() {
		/**
		 * 全局设置广告是否允许以动画形式出现
		 */
		AdManager.setAnimation(true);

		/**
		 * 全局设置广告SDK是否允许获取地理位置信息
		 */
		AdManager.setEnableLbs(true);

		/**
		 * 设置LocationManager实例
		 */
		AdManager.setLocationManager((LocationManager) getSystemService(Context.LOCATION_SERVICE));

		/**
		 * 以编码方式创建广告视图
		 */
		mAdview320x50 = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID",
				ADS_ID, "FLEXIBLE_BANNER");

		// Targeting values sent with ad requests.
		mAdview320x50.setKeyword("manhua_detail");
		mAdview320x50.setUserGender("male");
		mAdview320x50.setUserBirthdayStr("2013-02-14");
		mAdview320x50.setUserPostcode("20110120");

		mAdview320x50.setAdEventListener(new DomobAdEventListener() {
			@Override
			public void onDomobAdReturned(DomobAdView adView) {
				Log.i("DomobSDKDemo", "onDomobAdReturned");
			}

			@Override
			public void onDomobAdFailed(DomobAdView adView, DomobAdManager.ErrorCode errorCode) {
				Log.i("DomobSDKDemo", "onDomobAdFailed");
			}

			@Override
			public Context onDomobAdRequiresCurrentContext() {
				return VolListActivity.this;
			}

			@Override
			public void onDomobAdOverlayPresented(DomobAdView adview) {
				Log.i("DomobSDKDemo", "overlayPresented");
			}

			@Override
			public void onDomobAdOverlayDismissed(DomobAdView adview) {
				Log.i("DomobSDKDemo", "Overrided be dismissed");
			}

			@Override
			public void onDomobAdClicked(DomobAdView adView) {
				Log.i("DomobSDKDemo", "onDomobAdClicked");
			}

			@Override
			public void onDomobLeaveApplication(DomobAdView adView) {
				Log.i("DomobSDKDemo", "onDomobLeaveApplication");
			}
		});
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mAdview320x50.setLayoutParams(layout);
		mAdLayout.addView(mAdview320x50);
	}

	DomobAdView mAdview320x50;

	/**
	 * The label follows isStore, so call this after every change to it.
	 */
	void updataStoreText() {
		if (isStore) {
			mStoreBtn.setText("取消收藏");
		} else {
			mStoreBtn.setText("添加收藏");
		}
	}

	/**
	 * The button acts only once the info has loaded. Removing a favourite clears the flag without
	 * checking the delete result.
	 */
	public void onStoreClick(View v) {

		if (v.getId() == R.id.btn_vol_store) {
			if (mVolInfo != null) {
				if (isStore) {
					isStore = false;
					mStoreDb.delete(mBaseModel.comicId);
				} else {
					// The button shows the comic as stored only when its row was written.
					isStore = mStoreDb.insert(mBaseModel.comicId) != -1;
				}
				updataStoreText();
			} else {
				showToastLong("数据没有加载全");
			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// Both fetches run on every start, so coming back from the reader reloads the info and the
		// lists. The two requests are independent and may finish in either order.
		initInfo();
		initVolList();
	}

	/**
	 * 资料
	 */
	public void initInfo() {
		// The stream is parsed off the main thread into a field that only onPostExecute reads, on
		// the main thread. A parser exception is printed and skips the assignment, so mVolInfo
		// keeps its earlier value. On a first load that value is null, which shows the failure
		// toast.
		FinalHttp http = new FinalHttp();
		String url = "http://3g.99mh.com/xml.aspx?t=info&ID="
				+ mBaseModel.comicId;
		http.get(url, new AjaxCallBack<InputStream>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}

			@Override
			public void onSuccess(InputStream t) {
				super.onSuccess(t);

				new AsyncTask<InputStream, Void, Void>() {
					@Override
					protected Void doInBackground(InputStream... params) {
						try {
							mVolInfo = SaxService.parseVolInfoXML(params[0]);
						} catch (ParserConfigurationException e) {
							e.printStackTrace();
						} catch (SAXException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						if (mVolInfo != null) {
							// The id is set from the base model before the row is saved, so the
							// stored info carries this comic's id.
							mVolInfo.comicId = mBaseModel.comicId;
							fb.display(mVolImageView, mVolInfo.picUrl);
							// Halves the score for the bar; a ratingPa of 7 sets 3.5.
							mRatingBar.setRating(mVolInfo.ratingPa / 2.0f);
							mTextName.setText(mVolInfo.cnName);
							mTextAuthor.setText("作者：" + mVolInfo.author);
							mTextHot.setText("人气：" + mVolInfo.clickNum);
							mTextCount.setText("集数：" + mVolInfo.fileNum);
							mTextStoreCount.setText("收藏人数："
									+ mVolInfo.favCount);
							mTextContent.setText(mVolInfo.content);
							// Saved again on each successful load.
							mManHuaInfoDb.insert(mVolInfo);
						} else {
							showToastLong("数据加载失败");
						}
					}
				}.execute(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		}, true, true);
	}

	/**
	 * 集列表
	 */
	public void initVolList() {
		// Same fetch-then-parse flow as initInfo. A null result shows the failure toast, and an
		// empty or missing sub-list leaves its grid without an adapter.
		FinalHttp http = new FinalHttp();
		String url = "http://3g.99mh.com/xml.aspx?t=vollist&ID="
				+ mBaseModel.comicId;
		http.get(url, new AjaxCallBack<InputStream>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}

			@Override
			public void onSuccess(InputStream t) {
				super.onSuccess(t);

				new AsyncTask<InputStream, Void, Void>() {
					@Override
					protected Void doInBackground(InputStream... params) {
						try {
							mJiShuModel = SaxService.parseVolListXML(params[0]);
						} catch (ParserConfigurationException e) {
							e.printStackTrace();
						} catch (SAXException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						if (mJiShuModel != null) {
							if (mJiShuModel.mDanJiData != null
									&& mJiShuModel.mDanJiData.size() > 0) {
								// Only this list is sorted, with SortComparator; the other two
								// keep the order they were parsed in.
								SortComparator sort = new SortComparator();
								Collections.sort(mJiShuModel.mDanJiData, sort);
								danjiAdapter = new VolItemBtnAdapter(
										VolListActivity.this);
								danjiAdapter.setData(mJiShuModel.mDanJiData);
								mDanJiGrid.setAdapter(danjiAdapter);
								mDanJiGrid.setOnItemClickListener(danjiItemClick);
							}

							if (mJiShuModel.mDanHangData != null
									&& mJiShuModel.mDanHangData.size() > 0) {
								danhangAdapter = new VolItemBtnAdapter(
										VolListActivity.this);
								danhangAdapter
										.setData(mJiShuModel.mDanHangData);
								mDanHangGrid.setAdapter(danhangAdapter);
								mDanHangGrid
										.setOnItemClickListener(danhangItemClick);
							}

							if (mJiShuModel.mFanWaiData != null
									&& mJiShuModel.mFanWaiData.size() > 0) {
								fanwaiAdapter = new VolItemBtnAdapter(
										VolListActivity.this);
								fanwaiAdapter.setData(mJiShuModel.mFanWaiData);
								mFanWaiGrid.setAdapter(fanwaiAdapter);
								mFanWaiGrid.setOnItemClickListener(fanwaiItemClick);
							}
						} else {
							showToastLong("数据加载失败");
						}
					}
				}.execute(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		}, true, true);
	}

	/**
	 * The position indexes the same list object the adapter was given, after sorting, so it
	 * matches the tapped item.
	 */
	AdapterView.OnItemClickListener danjiItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			VolListInfo vo = mJiShuModel.mDanJiData.get(position);
			// The image host comes with the info, so an episode opens only once it has loaded.
			if (mVolInfo == null) {
				showToastLong("数据没有加载全");
			} else if (vo != null) {
				startImagePageActivity(mJiShuModel.mDanJiData, position,
						mVolInfo.serverList);
			}

		}
	};

	AdapterView.OnItemClickListener danhangItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			VolListInfo vo = mJiShuModel.mDanHangData.get(position);
			if (mVolInfo == null) {
				showToastLong("数据没有加载全");
			} else if (vo != null) {
				startImagePageActivity(mJiShuModel.mDanHangData, position,
						mVolInfo.serverList);
			}

		}
	};

	AdapterView.OnItemClickListener fanwaiItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			VolListInfo vo = mJiShuModel.mFanWaiData.get(position);
			if (mVolInfo == null) {
				showToastLong("数据没有加载全");
			} else if (vo != null) {
				startImagePageActivity(mJiShuModel.mFanWaiData, position,
						mVolInfo.serverList);
			}
		}
	};

	/**
	 * Passes the whole list and the tapped position so the pager can move across episodes, plus
	 * the server value taken from the loaded info.
	 */
	public void startImagePageActivity(
			ArrayList<VolListInfo> listData, int position, int serverIndex) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putParcelableArrayListExtra(ImagePagerActivity.INTENT_LIST,
				listData);
		intent.putExtra(ImagePagerActivity.INTENT_POSITION, position);
		intent.putExtra(ImagePagerActivity.INTENT_SERVER, serverIndex);
		startActivity(intent);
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
}
