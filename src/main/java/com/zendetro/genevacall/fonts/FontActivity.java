/*
 * Base activity that the general screens extend. On creation it loads the League Gothic font from
 * assets and reads the saved language preference into protected fields. Subclasses read those
 * fields after calling super.onCreate, and each binds the inherited home header button from its
 * own layout.
 */
package com.zendetro.genevacall.fonts;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;

public class FontActivity extends Activity {
	protected Typeface myFontTitle;
	protected Button homeHeaderButton;
    private DatabaseHelper db;
	protected String language;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The font is loaded again on each onCreate, since every screen is its own activity
		// instance.
		myFontTitle = Typeface.createFromAsset(getAssets(),
				"fonts/LeagueGothic-Regular.otf");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext().getApplicationContext());	
		// Reads from the application's default shared preferences. With no saved value the given
		// default is returned, so language is never null and the equals calls in subclasses cannot
		// throw.
		language = prefs.getString("language","");	
		Log.v("Language", language);
		}
	// Method to open Database
    private void openDatabase() {
        db = new DatabaseHelper(getApplicationContext());
         
        try {
            db.createDataBase();
        }catch (IOException e) {
            throw new Error("Unable to create database");
        }
         
        try {
        	db.openDataBase();
        }catch (SQLException sqle) {
            throw sqle;
        }
    	
    }
}
