/*
 * Shows the congratulation screen with Review, Continue and Home buttons. onCreate opens the
 * database through DatabaseHelper, which copies the bundled database on first use, before any
 * button can be pressed. Continue compares the count of completed rows in TopicCategoryTable with
 * the size of the shared ArraylistClass.arrTableObjects list to choose the next screen. Review and
 * Continue finish this activity and clear the activities tracked by ArraylistActivity, and
 * onDestroy closes the helper opened in onCreate.
 */
package com.zendetro.genevacall.medals;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendetro.genevacall.ConductOfHostilitiesActivity;
import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.TopicsHomeScreenActivityCR;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;

public class SilverTopicCompletedActivity extends FontActivity {
	private Button btnReviewCongratulationsActivity;
	private Button btnContinueCongratulationsActivity;
	private DatabaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.congratulation_silver);
		btnReviewCongratulationsActivity = (Button) findViewById(R.id.btnReviewCongratulationsActivity);
		btnContinueCongratulationsActivity = (Button) findViewById(R.id.btnContinueCongratulationsActivity);
		// Must run before the listeners can fire, because chkCountComanderTopic and onDestroy both
		// use db without a null check.
		openDatabase();

		btnReviewCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						Intent i = new Intent(SilverTopicCompletedActivity.this,
								ConductOfHostilitiesActivity.class);
						startActivity(i);
						ArraylistActivity.clearAllActivity();
						finish();
						overridePendingTransition(R.anim.trans_right_in,
								R.anim.trans_right_out);
					}
				});

		btnContinueCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
					
						// A "1" means all listed topics are done and leads to
						// CompletedCombatantsActivity; otherwise the user returns to the topic
						// list and the tracked topic activities are cleared too.
						if(chkCountComanderTopic().equals("1")){
						Intent i = new Intent(SilverTopicCompletedActivity.this,
								CompletedCombatantsActivity.class);
						startActivity(i);
						overridePendingTransition(R.anim.trans_left_in,
								R.anim.trans_left_out);
						finish();
						
						ArraylistActivity.clearAllActivity();
						}else{
							Intent i = new Intent(SilverTopicCompletedActivity.this,
									TopicsHomeScreenActivityCR.class);
							startActivity(i);
							finish();
							
							ArraylistActivity.clearAllActivity();
							ArraylistActivity.clearAllTopicActivity();

						}
						}
				});

		// homeHeaderButton is not declared in this class, so it is a field inherited from a
		// superclass.
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SilverTopicCompletedActivity.this,
						HomeScreenActivity.class);
				// CLEAR_TOP removes activities stacked above an existing HomeScreenActivity
				// instead of adding another copy on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				SilverTopicCompletedActivity.this.overridePendingTransition(
						R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});

	}

	private void openDatabase() {
		db = new DatabaseHelper(getApplicationContext());
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			// A failed copy is turned into an Error, so the screen crashes rather than running
			// without topic data.
			throw new Error("Unable to create database");
		}

		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	
	// Returns "1" when every topic in the list has been completed, otherwise "0"
	private String chkCountComanderTopic() {
		String tableName = "TopicCategoryTable";
		SQLiteDatabase database = db.getReadableDatabase();
		Cursor mCount = database.rawQuery("select count(*) from " + tableName
				+ " where isTopicConmpleted = 1", null);
		mCount.moveToFirst();
		int count = mCount.getInt(0);
		
		mCount.close();

		String status = "0";

		// Status is "1" only when at least one topic is completed and the completed count equals
		// the list size; for example, 3 completed rows with 3 listed topics gives "1", 2 of 3
		// gives "0", and 0 completed gives "0".
		if (count != 0 && count > 0 && !ArraylistClass.arrTableObjects.isEmpty()) {
			if (count == ArraylistClass.arrTableObjects.size()) {
				
				if (count != 0 && count > 0 && !ArraylistClass.arrTableObjects.isEmpty()) {
						status = "1";
					}
					
				}
			

		}
		

		return status;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper and the connection opened in openDatabase.
		db.close();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same right-side transition as Review and Home, so every backward move looks the
		// same.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

}
