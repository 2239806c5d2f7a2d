/*
 * Shows the splash layout and, two seconds after creation, opens ManHuaActivity and finishes
 * itself. A full-screen ad path is also wired up: once addFsView starts the ad, the listener shows
 * it when it arrives and calls jump() when it finishes or fails, so both paths end in the same
 * hand-off. Back is swallowed, so the splash cannot be left early.
 */
package com.quavanor.mobile.manhua.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.domob.android.ads.DomobRTSplashAd;
import cn.domob.android.ads.DomobSplashAd;

import com.ixrilix.android.ads.api.AdFsListener;
import com.ixrilix.android.ads.api.AdFullScreen;
import com.quavanor.mobile.manhua.R;

public class Welcome extends Activity {
	Context mContext;
	DomobRTSplashAd rtSplashAd;
	DomobSplashAd splashAd;
	private boolean isSplash = false;
	private String PUBLISHER_ID="YOUR_PUBLISHER_ID";
	Handler handler = new Handler();

	private static final String ADSPACE_ID="YOUR_ADSPACE_ID";

	private AdFullScreen adFs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.splash);
		// The Runnable goes to this activity's Handler queue, so jump() runs 2000 ms after
		// onCreate unless onDestroy clears the queue first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				jump();
			}
		}, 2000);
	}

	/**
	 * Only three callbacks act: a received ad is shown, and both a finished ad and a failed load
	 * hand off to jump(); the others are empty.
	 */
	AdFsListener adFsListener = new AdFsListener() {

		@Override
		public void onReceiveFullScreenAd() {
			if (adFs != null) {
				adFs.showFs();
			}
		}

		@Override
		public void onFinishFullScreenAd() {
			jump();
		}

		@Override
		public void onFailedToReceiveFullScreenAd() {
			jump();
		}

		@Override
		public void onClickFullScreenAd() {

		}

		@Override
		public void onDisplayFullScreenAd() {

		}

		@Override
		public void onEndFullScreenLandpage() {

		}

		@Override
		public void onStartFullScreenLandPage() {

		}
	};

	private void addFsView() {
		adFs = new AdFullScreen(this, ADSPACE_ID);
		adFs.setAdFsListener(adFsListener);
		adFs.start();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash that is recreated posts its own jump, so this one's is dropped.
		handler.removeCallbacksAndMessages(null);
		if (adFs != null) {
			adFs.stop();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back during the splash; every other key keeps the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * finish() after startActivity takes the splash off the back stack, so Back from the main
	 * screen does not return here.
	 */
	private void jump() {
		startActivity(new Intent(Welcome.this, ManHuaActivity.class));
		finish();
	}
}
