/*
 * Stand-in for afinal's FinalActivity (the afinal library is not served): a FragmentActivity whose
 * setContentView fills each @ViewInject field, in the class and its superclasses, with the view of
 * that id, and binds the field's click method.
 */
package net.tsz.afinal;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.tsz.afinal.annotation.view.ViewInject;

public class FinalActivity extends FragmentActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initInjectedView();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initInjectedView();
	}

	private void initInjectedView() {
		for (Class<?> c = getClass(); c != FinalActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = findViewById(inject.id());
				try {
					field.setAccessible(true);
					field.set(this, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (view != null && inject.click().length() > 0) {
					bindClick(view, inject.click());
				}
			}
		}
	}

	private void bindClick(View view, final String methodName) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Method method = FinalActivity.this.getClass().getMethod(methodName, View.class);
					method.invoke(FinalActivity.this, v);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	public void showToastShort(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
}
