package com.zendetro.genevacall;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

public class MainActivity extends Activity {

	// ========================== Properties ====================
	
	// Database Helper
	private DatabaseHelper db;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Using the application context keeps the helper from holding a reference to this
		// activity.
		db = new DatabaseHelper(getApplicationContext());
		
		// This runs on every onCreate, including re-creation after rotation. A row that is already
		// stored is not added again.
		this.insertDataInDatabase("Was his idea good?  Was his idea good?  Was his idea good? ", "Was his idea good?", "No", "Was his idea good?  Was his idea good?  Was his idea good? ");
		this.insertDataInDatabase("Were they happy?  Were they happy?  Were they happy?  ", "Were they happy? ", "Yes", "Were they happy?  Were they happy?  Were they happy?  ");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	
	// Insert Data in SQlite Database
	private void insertDataInDatabase(String description, String question, String answer, String useranswer) {

		// Get Readable Database
		SQLiteDatabase db1 = db.getReadableDatabase();
		Cursor mycursor = db1.query("Scenario2", new String[] { "id,description,question,answer,useranswer" }, "description=? AND question=?", new String[] { description, question }, null, null, null);
		boolean stored = mycursor.getCount() > 0;
		mycursor.close();
		if (stored) {
			return;
		}
		
		// Content Values
		ContentValues values = new ContentValues();
		values.put("description", description);
		values.put("question", question);
		values.put("answer", answer);
		values.put("useranswer", useranswer);
		
		// Data insertion
		long Inserted = db1.insert("Scenario2", null, values);
		// insert returns the new row id, or -1 when the row could not be written. Row ids start at
		// 1, so any value above 0 means the row was stored.
		if (Inserted > 0) {
			Log.v("inserted Success", "inserted Success");
			
		} else {
			Log.v("NOT inserted Success", "NOT inserted Success");	
		}
	}
	
}
