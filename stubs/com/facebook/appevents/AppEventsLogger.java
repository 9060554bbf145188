package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for Facebook's app-event analytics. The real logger sends the activation to
 * Facebook's servers; this one sends nothing.
 */
public class AppEventsLogger {

	public static void activateApp(Context context) {
	}
}
