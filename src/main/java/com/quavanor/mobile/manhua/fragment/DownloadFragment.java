/*
 * Inflates the fixed download layout with attachToRoot false, since the fragment manager adds the
 * returned view to the container itself.
 */
package com.quavanor.mobile.manhua.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.manhua.R;

/**
 * Shows the download page.
 */
public class DownloadFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_download, container, false) ;
	}
}
