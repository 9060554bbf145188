package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's SDK entry point. The real SDK talks to Facebook's servers, which these
 * machines cannot and must not reach; this one does nothing.
 */
public final class FacebookSdk {

	public static void sdkInitialize(Context context) {
	}
}
