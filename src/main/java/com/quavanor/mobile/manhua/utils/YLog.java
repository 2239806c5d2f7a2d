/*
 * Forwards messages to android.util.Log at info or debug level, tagged with the given object's
 * simple class name and wrapped in fixed markers.
 */
package com.quavanor.mobile.manhua.utils;

import android.util.Log;

public class YLog {	
    
	public static void i(Object cla, String msg) {
		Log.i(cla.getClass().getSimpleName(), "fangyun---" + msg + "---");
	}
	
	public static void d(Object cla, String msg) {
		Log.d(cla.getClass().getSimpleName(), "fangyun---" + msg + "---");
	}
	
	public static void i(Object cla, Object msg) {
		Log.i(cla.getClass().getSimpleName(), "fangyun---" + msg + "---");
	}
}
