/*
 * Stand-in for Umeng's feedback service (not served, and a feedback service is not rebuilt): it
 * opens the stand-in's own plain feedback screen.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
