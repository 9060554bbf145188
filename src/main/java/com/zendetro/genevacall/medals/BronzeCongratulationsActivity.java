/*
 * Shows the bronze congratulation screen and decides where Continue leads. onCreate reads the
 * private "Topic" preferences and opens the database helper before any listener is set, so both
 * are ready for clicks and for onDestroy. Continue counts completed scenarios for the stored topic
 * and compares that count with the static list ArraylistClass.arrTopicScenario. A match opens
 * SilverTopicCompletedActivity; any other result goes back to ConductOfHostilitiesActivity.
 */
package com.zendetro.genevacall.medals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zendetro.genevacall.ConductOfHostilitiesActivity;
import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;

public class BronzeCongratulationsActivity extends FontActivity {
	private DatabaseHelper db;

	private Button btnContinueCongratulationsActivity, btnReviewCongratulationsActivity;
	private SharedPreferences topicPrf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.congratulation_bronze);

		btnContinueCongratulationsActivity = (Button) findViewById(R.id.btnContinueCongratulationsActivity);
		btnReviewCongratulationsActivity = (Button) findViewById(R.id.btnReviewCongratulationsActivity);
		// The "topic_ID" entry of this file picks the topic whose scenarios
		// chkCountCombatantsLevel counts.
		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		openDatabase();
		btnReviewCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Review starts nothing, so the screen below this one in the back stack
						// shows again, with the backward (right) animation.
						finish();
						overridePendingTransition(R.anim.trans_right_in,
								R.anim.trans_right_out);
					}
				});

		btnContinueCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// chkCountCombatantsLevel only ever returns "0" or "1", so equals("1")
						// splits the two routes.
						String status=chkCountCombatantsLevel();

						Log.v("chkCountCombatantsLevel id",status);

						if (status.equals("1"))
						{
							Intent intent = new Intent(
									BronzeCongratulationsActivity.this,
									SilverTopicCompletedActivity.class);

							startActivity(intent);
							overridePendingTransition(R.anim.trans_left_in,
									R.anim.trans_left_out);
							finish();
						} else {
							// Not every scenario is done: reopen ConductOfHostilitiesActivity,
							// finish this screen, then call ArraylistActivity.clearAllActivity.
							Intent intent = new Intent(
									BronzeCongratulationsActivity.this,
									ConductOfHostilitiesActivity.class);

							startActivity(intent);
							finish();
							ArraylistActivity.clearAllActivity();
						}

					}
				});

		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(
						BronzeCongratulationsActivity.this,
						HomeScreenActivity.class);
				// With CLEAR_TOP, any activities above an existing HomeScreenActivity in the task
				// are closed, and finish drops this screen as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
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

			// An IOException from createDataBase is rethrown as an Error, which stops onCreate. An
			// SQLException from openDataBase is passed on unchanged.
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

	/*
	 * Returns "1" when every scenario of the current topic is completed.
	 */
	private String chkCountCombatantsLevel() {

			// count(*) always yields one row, so moveToFirst then getInt(0) reads the count. A
			// missing topic_ID falls back to "0" in the query. Example: topic "3" with 4 completed
			// rows gives count 4; a 4-entry list yields "1", a 5-entry list yields "0".
			SQLiteDatabase db1 = db.getReadableDatabase();
			String tableName = "ScenarioTable";
			Cursor mCount = db1.rawQuery("select count(*) from " + tableName
					+ " where isScenarioCompleted = 1 AND topicTableId ="+ topicPrf.getString("topic_ID", "0"), null);
			mCount.moveToFirst();
			int count = mCount.getInt(0);
			mCount.close();
			String status="0";
			// Taken together, these tests yield "1" only when count is positive, the list is
			// non-empty and count equals the list size. Every other case leaves "0".
			if (count != 0 && count > 0) {
				if (!ArraylistClass.arrTopicScenario.isEmpty()) {
					if (count == ArraylistClass.arrTopicScenario.size()) {
						if (count != 0 && count > 0) {
							if (!ArraylistClass.arrTopicScenario.isEmpty()) {
								status="1";
							}
						}

					}
				} else {
					status= "0";
				}
			} else {
				status= "0";

			}
			return status;


	}

	/**
	 * The loop overwrites status for each row with id 7 in TopicCategoryTable, so the last row's
	 * isTopicConmpleted wins. "0" is returned when no row matches.
	 */
	private String openComanderTopic() {
		SQLiteDatabase db1 = db.getReadableDatabase();


		String tableName = "TopicCategoryTable";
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
		db.close();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes the screen; the override only adds the right-side exit
		// animation.
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}
}
