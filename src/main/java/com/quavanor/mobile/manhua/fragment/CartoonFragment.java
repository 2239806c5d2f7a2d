/*
 * Shows four content views in a ViewPager, each paired with a tab layout, and keeps the tab
 * highlight, view visibility and an outside SlideHolder in step with the current page. Swipes
 * reach initLayoutSelect through onPageSelected, and tab taps reach it through onTitleClick, which
 * also moves the pager. The host must call setContext and setSlideHolder before onActivityCreated,
 * because the views are built from mContext and initLayoutSelect, which performClick runs there,
 * uses mSlideHolder without a null check.
 */
package com.quavanor.mobile.manhua.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.mobile.manhua.R;
import com.quavanor.mobile.manhua.view.BaseView;
import com.quavanor.mobile.manhua.view.HitsView;
import com.quavanor.mobile.manhua.view.NewAddView;
import com.quavanor.mobile.manhua.view.NewUpdataView;
import com.quavanor.mobile.manhua.view.RecommendView;
import com.quavanor.mobile.manhua.widget.SlideHolder;

import java.util.ArrayList;
import java.util.List;

public class CartoonFragment extends Fragment {
	
	/**
	 * Serves a fixed list of prebuilt views; pages are attached to the container on demand but
	 * never rebuilt, so the same instances are reused when a page comes back.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		List<BaseView> mData = new ArrayList<BaseView>() ;
		
		public void addData(BaseView baseView) {
			mData.add(baseView) ;
		}

		@Override
		public int getCount() {
			return mData.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Keys are the views themselves, as returned by instantiateItem, so a view matches
			// only its own key.
			return view.equals(object) ;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mData.get(position), 0);
			return mData.get(position);
		}
		@Override 
		public void destroyItem(ViewGroup container, int position, Object object) { 
			// Only detaches the view; it stays in mData for later reuse.
			container.removeView((View) object); 
		}		
	}
	
	ViewPager mViewPager ;
	ViewPagerAdapter mAdapter ;
	LinearLayout mTuijianLayout ;
	LinearLayout mRenqiLayout ;
	LinearLayout mXinjiaLayout ;
	LinearLayout mZuijinLayout ;
	Context mContext ;
	SlideHolder mSlideHolder ;
	
	BaseView mRecommendView ;
	BaseView mHitsView ;
	BaseView mNewAddView ;
	BaseView mNewUpdataView ;
	
	/**
	 * Current page, written only by onPageSelected and the reset in onActivityCreated; init reads
	 * it to decide the SlideHolder state.
	 */
	int mPageIndex = 0 ;
	
	public void setContext(Context context) {
		mContext = context ;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_cartoon, container, false) ;
		mViewPager = (ViewPager)view.findViewById(R.id.vierpage_main);
		mTuijianLayout = (LinearLayout)view.findViewById(R.id.layout_tuijian) ;
		mRenqiLayout = (LinearLayout)view.findViewById(R.id.layout_renqi) ;
		mXinjiaLayout = (LinearLayout)view.findViewById(R.id.layout_xinjia) ;
		mZuijinLayout = (LinearLayout)view.findViewById(R.id.layout_zuijin) ;
		mTuijianLayout.setOnClickListener(onTitleClick) ;
		mRenqiLayout.setOnClickListener(onTitleClick) ;
		mXinjiaLayout.setOnClickListener(onTitleClick) ;
		mZuijinLayout.setOnClickListener(onTitleClick) ;
		return view ;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState) ;
		// The add order fixes each page index: 0 RecommendView, 1 HitsView, 2 NewAddView, 3
		// NewUpdataView, matching the indices in onTitleClick and initLayoutSelect.
		mAdapter = new ViewPagerAdapter() ;
		mRecommendView = new RecommendView(mContext) ;
		mHitsView = new HitsView(mContext) ;
		mNewAddView = new NewAddView(mContext) ;
		mNewUpdataView = new NewUpdataView(mContext) ;
		mAdapter.addData(mRecommendView) ;
		mAdapter.addData(mHitsView) ;
		mAdapter.addData(mNewAddView) ;
		mAdapter.addData(mNewUpdataView) ;
		mViewPager.setAdapter(mAdapter) ;
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {			
			@Override
			public void onPageSelected(int index) {
				mPageIndex = index ;
				initLayoutSelect(index) ;				
			}			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		mPageIndex = 0 ;
		// Simulates a tap on the first tab, so onTitleClick runs case 0: the pager moves to page
		// 0, the first tab is highlighted, RecommendView is shown, the others are hidden and the
		// SlideHolder is enabled. This relies on the listener set in onCreateView.
		mTuijianLayout.performClick() ;
	}
	
	@Override
	public void onPause() {
		super.onPause() ;
	}
	
	@Override
	public void onResume() {
		super.onResume() ;
	}
	
	/**
	 * Reapplies the SlideHolder rule from the stored page index, enabling it only on page 0;
	 * unlike initLayoutSelect it does nothing when no SlideHolder was set.
	 */
	public void init() {
		if( mSlideHolder != null ) {
			if( mPageIndex == 0 ) {
				mSlideHolder.setEnabled(true) ;
			}
			else {
				mSlideHolder.setEnabled(false) ;
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart() ;
	}
	
	public View.OnClickListener onTitleClick = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Maps each tab id to its page index; the direct initLayoutSelect call updates the
			// tabs at once, and a repeat call from onPageSelected gives the same result because
			// that method clears every tab first.
			switch( v.getId() ) {
			case R.id.layout_tuijian :
				mViewPager.setCurrentItem(0) ;
				initLayoutSelect(0) ;
				break ;
			case R.id.layout_renqi :
				mViewPager.setCurrentItem(1) ;
				initLayoutSelect(1) ;
				break ;
			case R.id.layout_xinjia :
				mViewPager.setCurrentItem(2) ;
				initLayoutSelect(2) ;
				break ;
			case R.id.layout_zuijin :
				mViewPager.setCurrentItem(3) ;
				initLayoutSelect(3) ;
				break ;
			default :
				break ;
			}
		}
	} ;
	
	private void initLayoutSelect(int index) {
		// All four tabs are cleared first, so one at most is selected afterwards; an index outside
		// 0 to 3 leaves none selected and view visibility unchanged.
		mTuijianLayout.setSelected(false) ;
		mRenqiLayout.setSelected(false) ;
		mXinjiaLayout.setSelected(false) ;
		mZuijinLayout.setSelected(false) ;
		switch( index ) {
		case 0 :
			mTuijianLayout.setSelected(true) ;
			mRecommendView.showView() ;
			mHitsView.hideView() ;
			mNewAddView.hideView() ;
			mNewUpdataView.hideView() ;
			break ;
		case 1 :
			mRenqiLayout.setSelected(true) ;
			mRecommendView.hideView() ;
			mHitsView.showView() ;
			mNewAddView.hideView() ;
			mNewUpdataView.hideView() ;
			break ;
		case 2 :
			mXinjiaLayout.setSelected(true) ;
			mRecommendView.hideView() ;
			mHitsView.hideView() ;
			mNewAddView.showView() ;
			mNewUpdataView.hideView() ;
			break ;
		case 3 :
			mZuijinLayout.setSelected(true) ;
			mRecommendView.hideView() ;
			mHitsView.hideView() ;
			mNewAddView.hideView() ;
			mNewUpdataView.showView() ;
			break ;
		}
		// Enabled only on the first page, e.g. index 2 disables it; mSlideHolder must already be
		// set or this throws NullPointerException.
		if( index == 0 ) {
			mSlideHolder.setEnabled(true) ;
		}
		else {
			mSlideHolder.setEnabled(false) ;
		}
	}
	
	public void setSlideHolder( SlideHolder sHolder ) {
		mSlideHolder = sHolder ;
	}
}
