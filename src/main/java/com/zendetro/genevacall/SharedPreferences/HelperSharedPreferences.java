/*
 * Saves and reads values in the app-private preferences file named by Scenario. One call writes a
 * string and an int together, and separate getters read each back with a fallback value.
 */
package com.zendetro.genevacall.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class HelperSharedPreferences {

	public final static String Scenario = "Scenario";
	
	
	/**
	 * The string goes under key and the int under position through one editor and one commit, so
	 * both land together and the call waits until the write finishes.
	 */
	public static void putScenario1SharedPreferencesIn(Context context,String key,String value,String position,int what) {
		SharedPreferences settings = context.getSharedPreferences(Scenario,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(key, value);
        edit.putInt(position, what);
        edit.commit();
	}

	public static String getScenario1SharedPreferencesString(Context context,String key) {
		SharedPreferences settings = context.getSharedPreferences(Scenario, Context.MODE_PRIVATE);
		// Returns the literal "default" when key has never been written.
		String value = settings.getString(key, "default");
		return value;
	}
	
	public static int getScenario1SharedPreferencesPosition(Context context,String key) {
		SharedPreferences settings = context.getSharedPreferences(Scenario, Context.MODE_PRIVATE);
		// Returns -1 when key is absent.
		int position = settings.getInt(key, -1);
		return position;
	}
	
	
	
}
