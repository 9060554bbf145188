/*
 * Stand-in for Facebook's SDK entry point (see README). The real SDK talks to Facebook's servers,
 * which these machines cannot and must not reach; this one does nothing.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	public static void sdkInitialize(Context context) {
	}
}
