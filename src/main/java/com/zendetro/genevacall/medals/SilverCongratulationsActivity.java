/*
 * Silver congratulation screen whose Continue button decides between the gold screen and more
 * commander scenarios. The database helper is opened in onCreate before the listeners exist, and
 * closed in onDestroy. Continue compares the number of completed ScenarioTable rows for topic 7
 * with the size of the static list ArraylistClass.arrTopicScenario. Equal, non-zero sizes open
 * GoldCongratulationsActivity; every other case reopens ComanderScenarioActivity and calls
 * ArraylistActivity.clearAllActivity. Review only closes this screen.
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

public class SilverCongratulationsActivity extends FontActivity {
	private DatabaseHelper db;

	private Button btnContinueCongratulationsActivity,
			btnReviewCongratulationsActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.congratulation_silver);

		btnContinueCongratulationsActivity = (Button) findViewById(R.id.btnContinueCongratulationsActivity);
		btnReviewCongratulationsActivity = (Button) findViewById(R.id.btnReviewCongratulationsActivity);
		openDatabase();
		btnReviewCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Review starts nothing, so the screen below in the back stack shows again
						// with the backward animation.
						finish();
						overridePendingTransition(R.anim.trans_right_in,
								R.anim.trans_right_out);
					}
				});

		btnContinueCongratulationsActivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Topic 7 is hard-coded in the query. count(*) always returns one row, so
						// getInt(0) after moveToFirst is the completed count, read before the
						// cursor is closed.
						SQLiteDatabase db1 = db.getReadableDatabase();
						String tableName = "ScenarioTable";
						Cursor mCount = db1.rawQuery("select count(*) from "
								+ tableName
								+ " where isScenarioCompleted = 1 AND topicTableId =7", null);
						mCount.moveToFirst();
						int count = mCount.getInt(0);
						mCount.close();

						// Example: 3 completed rows and a 3-entry list lead to gold. 3 rows with 4
						// entries, any count with an empty list, or 0 rows all lead back to
						// ComanderScenarioActivity.
						if (count != 0 && count > 0){
							if (!ArraylistClass.arrTopicScenario.isEmpty()) {
								if (count == ArraylistClass.arrTopicScenario.size()) {
									if (count != 0 && count > 0)
									{
										if (!ArraylistClass.arrTopicScenario.isEmpty()) {

											Intent intent = new Intent(
													SilverCongratulationsActivity.this,
													GoldCongratulationsActivity.class);
											// This path finishes the silver screen without calling
											// clearAllActivity, unlike the other three paths.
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
											SilverCongratulationsActivity.this,
											ComanderScenarioActivity.class);

									// Count and list size differ, so some listed scenarios are not
									// yet completed.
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
										SilverCongratulationsActivity.this,
										ComanderScenarioActivity.class);

								// The shared list is empty, so the count cannot match it.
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
									SilverCongratulationsActivity.this,
									ComanderScenarioActivity.class);

							// No scenario of topic 7 is marked completed.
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
						SilverCongratulationsActivity.this,
						HomeScreenActivity.class);
				// CLEAR_TOP closes any activities above an existing HomeScreenActivity in the
				// task, and finish removes this screen as well.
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

			// An IOException from createDataBase becomes an Error and stops onCreate. An
			// SQLException from openDataBase is rethrown as is.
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
		// Closes the helper that openDatabase opened.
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
