package com.zendetro.genevacall;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The application class: holds the per-process disclaimer flag and stores the chosen language
 * under "language" in the default preferences, where FontActivity reads it.
 */
public class MyApplication extends Application {

	/** 0 until TopicsHomeScreenActivityCR has shown its disclaimer in this process. */
	public static int check_for_session = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		// First start: no language stored yet, so the screens start in English.
		if (!PreferenceManager.getDefaultSharedPreferences(this).contains("language")) {
			updateLanguage(this, getString(R.string.language_English));
		}
	}

	public static void updateLanguage(Context context, String language) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", language).commit();
	}
}
