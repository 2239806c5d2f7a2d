/*
 * A background HandlerThread that also acts as a message callback, reporting each event code to
 * its BaseAd. Every message, whatever its what value, is passed to owner.track and then to
 * owner.afterTrack, in that order. Each message is then reported as handled.
 */
package com.ixrilix.android.ads.controller;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

class TrackThread extends HandlerThread implements Handler.Callback {
	final BaseAd owner;

	public TrackThread(BaseAd owner, String threadName) {
		super(threadName);
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Prints the id of the thread that delivers the message.
		System.out.println("track handleMessage CurrentThread = "
				+ Thread.currentThread().getId());
		int what = msg.what;
		// 每种事件都上报
		switch (what) {
		case 12:
			owner.track(what);
			break;
		case 33:
			owner.track(what);
			break;
		case 34:
			owner.track(what);
			break;
		case 35:
			owner.track(what);
			break;
		case 36:
			owner.track(what);
			break;
		case 37:
			owner.track(what);
			break;
		case 38:
			owner.track(what);
			break;
		case 39:
			owner.track(what);
			break;
		case 40:
			owner.track(what);
			break;
		case 41:
			owner.track(what);
			break;
		case 65:
			owner.track(what);
			break;
		case 66:
			owner.track(what);
			break;
		case 67:
			owner.track(what);
			break;
		case 68:
			owner.track(what);
			break;
		case 69:
			owner.track(what);
			break;
		case 70:
			owner.track(what);
			break;
		case 71:
			owner.track(what);
			break;
		case 72:
			owner.track(what);
			break;
		case 81:
			owner.track(what);
			break;
		case 82:
			owner.track(what);
			break;
		case 97:
			owner.track(what);
			break;
		case 98:
			owner.track(what);
			break;
		case 99:
			owner.track(what);
			break;
		case 100:
			owner.track(what);
			break;
		case 206:
			owner.track(what);
			break;
		case 208:
			owner.track(what);
			break;
		case 209:
			owner.track(what);
			break;
		case 211:
			owner.track(what);
			break;
		case 212:
			owner.track(what);
			break;
		case 214:
			owner.track(what);
			break;
		case 216:
			owner.track(what);
			break;
		case 217:
			owner.track(what);
			break;
		default:
			owner.track(what);
			break;
		}

		owner.afterTrack(what);

		// Returning true marks the message as handled, so the Handler's own handleMessage is not
		// called.
		return true;
	}
}
