/*
 * Stand-in for Umeng's feedback screen (not served): a plain screen with a text box; nothing is
 * sent anywhere.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class FeedbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText text = new EditText(this);
		text.setHint("Feedback");
		setContentView(text);
	}
}
