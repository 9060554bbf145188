/*
 * Shows the gold "combatants completed" screen with two exits. Review goes to
 * TopicsHomeScreenActivityCR and calls both ArraylistActivity.clearAllActivity and
 * clearAllTopicActivity. Continue goes to ComanderScenarioActivity and calls only
 * clearAllActivity. onCreate opens the database helper before the listeners are set, and onDestroy
 * closes it.
 */
package com.zendetro.genevacall.medals;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zendetro.genevacall.R;
import com.zendetro.genevacall.TopicsHomeScreenActivityCR;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;

public class CompletedCombatantsActivity extends FontActivity {

	private Button btnReviewCongratulationsActivity,btnContinueCongratulationsActivity;
	private DatabaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.congratulation_comp_combatants_gold);

		btnReviewCongratulationsActivity = (Button)findViewById(R.id.btnReviewCongratulationsActivity);
		btnContinueCongratulationsActivity = (Button)findViewById(R.id.btnContinueCongratulationsActivity);
		openDatabase();
		btnReviewCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Review path: start the topic home screen, then clear both shared
						// activity lists before this screen finishes.
						Intent intent = new Intent(
								CompletedCombatantsActivity.this,
								TopicsHomeScreenActivityCR.class);
						startActivity(intent);
						ArraylistActivity.clearAllActivity();
						ArraylistActivity.clearAllTopicActivity();

						finish();
						overridePendingTransition(R.anim.trans_right_in,
								R.anim.trans_right_out);
					}
				});

		btnContinueCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						/*	* Page Navigation
                           * 
                           */
						Intent intent = new Intent(
								CompletedCombatantsActivity.this,
								ComanderScenarioActivity.class);

						// finish removes this screen from the back stack, so Back from the
						// commander scenarios does not return here.
						startActivity(intent);
						overridePendingTransition(R.anim.trans_left_in,
								R.anim.trans_left_out);
						finish();
						ArraylistActivity.clearAllActivity();
					}
				});		

	}
	private void openDatabase() {
		DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
		db = dbHelper;
		/*
		 * Database Opeing
		 */
		try {

			// The database is created and then opened. An IOException from createDataBase becomes
			// an Error that stops onCreate, and an SQLException from openDataBase is rethrown as
			// is.
			db.createDataBase();

		} catch (IOException e) {

			throw new Error("Unable to create database");
		}

		try {

			db.openDataBase();
		} catch (SQLException sqle) {

			throw sqle;
		}
	}

	private String openComanderTopic() {
		SQLiteDatabase db1 = db.getReadableDatabase();


		String tableName = "TopicCategoryTable";
		Log.v("tableName", tableName);
		// This selects the TopicCategoryTable rows whose id is 7. The loop overwrites status for
		// each row, so the last row's isTopicConmpleted wins, and "0" stays when none match.
		Cursor c = db1.query(tableName, new String[] {
				"id", "isTopicConmpleted" }, "id= 7", null, null, null,
				null);
		String status = "0";

		if (c != null) {

			if (c.moveToFirst()) {

				do {
					status = c.getString(c.getColumnIndex("isTopicConmpleted"));



				} while (c.moveToNext());

			}


		}
		return status;
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper that openDatabase created in onCreate, so it is not held past the
		// activity's life.
		db.close();
	}

	@Override
	public void onBackPressed() {
		/*
		 * PAGE NAVIATAION
		 */
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}
}
