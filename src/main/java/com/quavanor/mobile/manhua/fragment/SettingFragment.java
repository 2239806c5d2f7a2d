/*
 * Shows the main_setting layout and opens the Umeng feedback screen when the feedback text is
 * tapped.
 */
package com.quavanor.mobile.manhua.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.mobile.manhua.R;
import com.umeng.fb.FeedbackAgent;

public class SettingFragment extends Fragment {
	
	FeedbackAgent agent ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_setting, container, false) ;
		return view ;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState) ;
		// One FeedbackAgent per activity creation, tied to the host activity; the click listener
		// below reads this field, so it is set before the listener can fire.
		agent = new FeedbackAgent(getActivity());  
		TextView tv = (TextView)getView().findViewById(R.id.feedback) ;
		tv.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				agent.startFeedbackActivity() ;				
			}
		});
	}
}
