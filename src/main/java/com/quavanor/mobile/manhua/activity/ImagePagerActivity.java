/*
 * Shows the pages of one comic volume in a swipeable pager, with a full-screen ad started on open
 * and a banner ad. onCreate reads the volume list, the start index and a server index from the
 * intent, then resolves the image host and builds the title bar. onStart fetches the volume's page
 * list over HTTP, parses the XML on a background task and installs an adapter that prefixes each
 * page path with the host. The next button steps to the previous list index and reloads. The page
 * index is saved and restored across recreation, and the banner is hidden in landscape.
 */
package com.quavanor.mobile.manhua.activity;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrilix.android.ads.AdManager;
import com.ixrilix.android.ads.api.AdFsListener;
import com.ixrilix.android.ads.api.AdFullScreen;
import com.ixrilix.android.ads.api.AdView;
import com.quavanor.mobile.manhua.Constant;
import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.model.PicUrlInfo;
import com.quavanor.mobile.manhua.model.VolListInfo;
import com.quavanor.mobile.manhua.parse.SaxService;
import com.quavanor.mobile.manhua.utils.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxCallBack;

import org.xml.sax.SAXException;

public class ImagePagerActivity extends BaseActivity {

	public static final String INTENT_LIST = "intent_list";
	public static final String INTENT_POSITION = "intent_position";
	public static final String INTENT_SERVER = "intent_server";

    /**
     * Ad space ids for the full-screen ad in addFsView and the banner in addAdView.
     */
    private static final String ADSPACE_ID = "YOUR_FULLSCREEN_ADSPACE_ID";
    private static final String ADSPACE_ID_BAR = "YOUR_BANNER_ADSPACE_ID";

	/**
	 * Bundle key for the pager index, written in onSaveInstanceState and read in onCreate and
	 * onRestoreInstanceState.
	 */
	private static final String STATE_POSITION = "state_position";
	int mScreenW, mScreenH;
	/**
	 * Page to select once the page list arrives; reset to 0 for a new volume and kept current by
	 * the page-change listener.
	 */
	int mPagerPosition = 0;
	/**
	 * Index of the current volume in listData; toNext decrements it.
	 */
	int position;
	int comicListID;
	String comicName;

	ArrayList<VolListInfo> listData;

	ViewPager pager;
	TextView titleText;
	private Button nextButton;
	int serverIndex = 0;
	String hostUrl = "";

	FinalBitmap fb;
	PicUrlInfo picUrlInfo;

	@ViewInject(id = R.id.layout_ad)
	RelativeLayout mAdLayout;
	/**
	 * 广告开屏对象
	 */
	private AdFullScreen adFs;
	/**
	 * Shows the full-screen ad as soon as it is received; every other callback does nothing.
	 */
	AdFsListener adFsListener = new AdFsListener() {

		@Override
		public void onStartFullScreenLandPage() {

		}

		@Override 
		public void onReceiveFullScreenAd() {
			
			if(adFs != null){
				adFs.showFs();
			}
		}

		@Override
		public void onFinishFullScreenAd() {
		}

		@Override
		public void onEndFullScreenLandpage() {

		}

		@Override
		public void onDisplayFullScreenAd() {
		}

		@Override
		public void onClickFullScreenAd() {

		}

		@Override
		public void onFailedToReceiveFullScreenAd() {

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the page index so the pager reopens on the same page after recreation.
		if (savedInstanceState != null) {
			mPagerPosition = savedInstanceState.getInt(STATE_POSITION);
			YLog.i(this, "onCreate=" + mPagerPosition);
		}
		YLog.i(this, "onCreate   sdsd =" + mPagerPosition);

		mScreenW = mContext.getResources().getDisplayMetrics().widthPixels;
		mScreenH = mContext.getResources().getDisplayMetrics().heightPixels;
		// listData stays null if the extra is missing; initData and showNextButton both check for
		// that.
		listData = getIntent().getParcelableArrayListExtra(INTENT_LIST);
		position = getIntent().getIntExtra(INTENT_POSITION, 0);
		// Must run before the title is built, since it sets comicName and also the comicListID
		// used by initImageList.
		initData(position);

		serverIndex = getIntent().getIntExtra(INTENT_SERVER, 0);
		// serverIndex is 1-based. Without a host for it, hostUrl stays empty.
		if (Constant.imageHostList != null && serverIndex > 0
				&& Constant.imageHostList.size() >= serverIndex) {
			hostUrl = Constant.imageHostList.get(serverIndex - 1);
		}

		pager = (ViewPager) findViewById(R.id.pager);

		fb = FinalBitmap.create(this);
		fb.configLoadfailImage(R.drawable.ic_imgbg);
		fb.configLoadingImage(R.drawable.ic_imgbg);

		// Starts with the bare volume name; invalidateTitle later adds the page count.
		titleText = titleLayout.createTitleTextView(comicName);
		titleLayout.showBackButton(this);
		nextButton = titleLayout.createRightBtn(R.string.next,
				R.drawable.button_right_bg);

		// Needs nextButton, which is created just above.
		showNextButton(position);
		
		addFsView();
		mAdLayout = (RelativeLayout) findViewById(R.id.layout_ad);
		addAdView();
	}

	/**
	 * Creates, wires and starts the full-screen ad; onDestroy stops it.
	 */
	private void addFsView() {
		// 初始化开屏
		adFs = new AdFullScreen(this, ADSPACE_ID);

		// 监听全屏广告
		adFs.setAdFsListener(adFsListener);

		// 开始全屏
		adFs.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (adFs != null) {
			adFs.stop();
		}
	}

	/**
	 * Moves to index position-1 with the page reset to 0, updates the button, and fetches the new
	 * page list only if initData accepted the index. Example: from index 2 it loads index 1.
	 */
	void toNext() {
		mPagerPosition = 0;
		position--;
		showNextButton(position);
		if (initData(position)) {
			this.initImageList();
		}

	}

	/**
	 * The button shows only while the index is above 0, so index 0 is the last volume it can
	 * reach.
	 */
	void showNextButton(int position) {
		if (listData != null && position > 0) {
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toNext();
				}
			});
		} else {
			nextButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns false with a toast when the list is missing or the index is negative; otherwise it
	 * sets the volume id and a title such as "第12集".
	 */
	boolean initData(int position) {
		boolean result = false;
		if (listData != null && position >= 0) {
			comicListID = listData.get(position).mComicListID;
			comicName = "第" + listData.get(position).mComicListName + "集";
			result = true;
		} else {
			showToastLong("已是最后一页");
			result = false;
		}
		return result;
	}

	/**
	 * Example: comicName "第12集", page 3 of 20 gives "第12集(3/20)".
	 */
	public void invalidateTitle(int page, int allCount) {
		titleText.setText(comicName + "(" + page + "/" + allCount + ")");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fetches only while no page list is loaded, so returning to the activity does not
		// refetch.
		if (picUrlInfo == null || picUrlInfo.picListUrl == null
				|| picUrlInfo.picListUrl.size() <= 0) {
			this.initImageList();
		}
	}

	public void initImageList() {
		FinalHttp finalHttp = new FinalHttp();
		final String url = "http://3g.99mh.com/xml.aspx?t=vol&ID=" + comicListID;
		finalHttp.get(url, new AjaxCallBack<InputStream>() {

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

				// Parses off the main thread. Any parse error cancels the task, so onCancelled
				// runs instead of onPostExecute.
				new AsyncTask<InputStream, Void, Void>() {
					@Override
					protected Void doInBackground(InputStream... params) {
						try {
							picUrlInfo = SaxService.parsePicListXML(params[0]);
						} catch (ParserConfigurationException e) {
							e.printStackTrace();
							cancel(false);
						} catch (SAXException e) {
							e.printStackTrace();
							cancel(false);
						} catch (IOException e) {
							e.printStackTrace();
							cancel(false);
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						if (picUrlInfo != null) {
							pager.setAdapter(new ImagePagerAdapter(
									picUrlInfo.picListUrl));
							pager.setCurrentItem(mPagerPosition);
							// A limit equal to the page count keeps every created page view alive
							// rather than recycling it.
							pager.setOffscreenPageLimit(picUrlInfo.picListUrl
									.size());
							// Pager indices are 0-based, so index 0 shows as page 1.
							invalidateTitle(mPagerPosition + 1,
									picUrlInfo.picListUrl.size());
							// Keeps mPagerPosition and the title in step with swipes, so the saved
							// index and the title stay correct.
							pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageSelected(int position) {
									mPagerPosition = position;
									invalidateTitle(mPagerPosition + 1,
											picUrlInfo.picListUrl.size());
								}

								@Override
								public void onPageScrolled(int arg0,
										float arg1, int arg2) {
								}

								@Override
								public void onPageScrollStateChanged(int arg0) {
								}
							});
						}
					}

					@Override
					protected void onCancelled() {
						// The page list could not be read; the pages shown stay as they are.
						showToastLong("数据加载失败");
					}
				}.execute(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		}, true, true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the pager's own current item rather than mPagerPosition.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
		YLog.i(this, "onSaveInstanceState=" + pager.getCurrentItem());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			mPagerPosition = savedInstanceState.getInt(STATE_POSITION);
			YLog.i(this, "onRestoreInstanceState=" + mPagerPosition);
		}
	}

	/**
	 * Each page is an inflated image view whose bitmap is loaded from hostUrl plus the page path,
	 * with the placeholder set in onCreate shown while loading or on failure.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		private List<String> urlList;
		private LayoutInflater inflater;

		ImagePagerAdapter(List<String> list) {
			this.urlList = list;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return urlList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image,
					view, false);
			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);

			fb.display(imageView, hostUrl + urlList.get(position));
			// Inserted at child index 0; the pager matches pages through isViewFromObject, not
			// through child order.
			view.addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page layout itself, so a plain equality check matches
			// view to page.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// The adapter keeps no state of its own; the page index is saved by the activity.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_image_pager;
	}
	
	
	
	/**
	 * Adds a full-width, wrap-height banner to the ad layout and sets global ad options such as
	 * location, rotation and animation. It then sets a refresh time of 30 and starts the banner.
	 */
	private void addAdView() {

		final AdView adView = new AdView(this, ADSPACE_ID_BAR, false, false);


		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mAdLayout.addView(adView, rlp1);

		// 打开定位获取经纬度
		AdManager.setEnableLbs(true);

		AdManager.setRelateScreenRotate(this, true);

		AdManager.setAnimation(true);
		AdManager.setLogMode(false);

		adView.setAdRefreshTime(30);
		adView.start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		YLog.i(this, "onConfigurationChanged=" + newConfig.orientation);
		// The banner is hidden in landscape and shown again in any other orientation.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mAdLayout.setVisibility(View.GONE);
		}else{
			mAdLayout.setVisibility(View.VISIBLE);
		}
	}
	
	
}
