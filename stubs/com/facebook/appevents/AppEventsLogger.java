/*
 * Stand-in for Facebook's app-event analytics (see README). The real logger sends the activation
 * to Facebook's servers; this one sends nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

	public static void activateApp(Context context) {
	}
}
