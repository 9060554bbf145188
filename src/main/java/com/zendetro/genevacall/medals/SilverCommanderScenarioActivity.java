/*
 * Silver medal screen for the commander scenarios that chooses between the gold screen and another
 * round of scenarios. onCreate opens the database helper first, so the Continue handler can query
 * it. Continue counts completed ScenarioTable rows for topic 7 and compares that count with the
 * static list ArraylistClass.arrTopicScenario. An exact match opens GoldCongratulationsActivity;
 * anything else reopens ComanderScenarioActivity and calls ArraylistActivity.clearAllActivity.
 * Review just closes this screen, and onDestroy closes the helper.
 */
package com.zendetro.genevacall.medals;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;

public class SilverCommanderScenarioActivity extends FontActivity {
	private DatabaseHelper db;

	private Button btnContinueCongratulationsActivity, btnReviewCongratulationsActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.silvercommanderscenario);

		btnContinueCongratulationsActivity = (Button) findViewById(R.id.btnContinueCongratulationsActivity);
		btnReviewCongratulationsActivity = (Button) findViewById(R.id.btnReviewCongratulationsActivity);

		openDatabase();
		btnReviewCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Review starts nothing, so the previous screen in the back stack shows
						// again.
						finish();
						overridePendingTransition(R.anim.trans_right_in,
								R.anim.trans_right_out);
					}
				});

		btnContinueCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The topic id is fixed at 7 here rather than read from preferences.
						// count(*) returns exactly one row, so moveToFirst then getInt(0) gives
						// the count, and the cursor is closed before branching.
						SQLiteDatabase db1 = db.getReadableDatabase();
						String tableName = "ScenarioTable";
						Cursor mCount = db1.rawQuery("select count(*) from "
								+ tableName
								+ " where isScenarioCompleted = 1 AND topicTableId =7", null);
						mCount.moveToFirst();
						int count = mCount.getInt(0);
						mCount.close();

						// The gold screen opens only when count is positive, the list is non-empty
						// and the two sizes match. Example: count 5 with 5 entries opens gold;
						// count 4 with 5 entries, count 5 with an empty list, or count 0 all
						// return to the commander scenarios.
						if (count != 0 && count > 0) {
							if (!ArraylistClass.arrTopicScenario.isEmpty()) {
								if (count == ArraylistClass.arrTopicScenario.size()) {
									if (count != 0 && count > 0) {
										if (!ArraylistClass.arrTopicScenario.isEmpty()) {

											Intent intent = new Intent(
													SilverCommanderScenarioActivity.this,
													GoldCongratulationsActivity.class);

											// The gold path finishes this screen but does not call
											// clearAllActivity, unlike the three other paths.
											startActivity(intent);
											finish();
											overridePendingTransition(R.anim.trans_left_in,
													R.anim.trans_left_out);
										}

									}
								} else {
									/*	* Page Navigation
                                       *
                                       */
									Intent intent = new Intent(
											SilverCommanderScenarioActivity.this,
											ComanderScenarioActivity.class);

									// Some scenarios in the list are still open (count differs
									// from the list size), so the commander scenarios are shown
									// again.
									startActivity(intent);
									finish();
									ArraylistActivity.clearAllActivity();
									overridePendingTransition(R.anim.trans_left_in,
											R.anim.trans_left_out);
								}
							} else {
								/*
                                 * Page Navigation
                                 */
								Intent intent = new Intent(
										SilverCommanderScenarioActivity.this,
										ComanderScenarioActivity.class);

								// The shared list is empty, so there is nothing to compare
								// against; go back to the scenarios.
								startActivity(intent);
								finish();
								ArraylistActivity.clearAllActivity();
								overridePendingTransition(R.anim.trans_left_in,
										R.anim.trans_left_out);

							}
						} else {
                            /*
                             * Page Navigation
                             */
							Intent intent = new Intent(
									SilverCommanderScenarioActivity.this,
									ComanderScenarioActivity.class);

							// No completed scenarios exist for topic 7.
							startActivity(intent);
							finish();
							ArraylistActivity.clearAllActivity();
							overridePendingTransition(R.anim.trans_left_in,
									R.anim.trans_left_out);

						}

					}
				});


		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(
						SilverCommanderScenarioActivity.this,
						HomeScreenActivity.class);
				// CLEAR_TOP closes any activities above an existing HomeScreenActivity in the
				// task, and finish drops this screen too.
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

			// An IOException from createDataBase becomes an Error that stops onCreate. An
			// SQLException from openDataBase is rethrown unchanged.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper opened in onCreate.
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
