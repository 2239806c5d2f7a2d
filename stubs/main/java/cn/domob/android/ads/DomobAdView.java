/*
 * Stand-in for Domob's banner view (an ad service, not served nor rebuilt): it gets no ad, and
 * tells its listener so once it is attached.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class DomobAdView extends RelativeLayout {
	private DomobAdEventListener listener;
	private boolean told;

	public DomobAdView(Context context, String publisherId, String placementId, String size) {
		super(context);
	}

	public void setKeyword(String keyword) {
	}

	public void setUserGender(String gender) {
	}

	public void setUserBirthdayStr(String birthday) {
	}

	public void setUserPostcode(String postcode) {
	}

	public void setAdEventListener(DomobAdEventListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null && !told) {
			told = true;
			listener.onDomobAdFailed(this, DomobAdManager.ErrorCode.NO_FILL);
		}
	}
}
