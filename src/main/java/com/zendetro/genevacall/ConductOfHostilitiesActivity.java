/*
 * Shows the scenarios of the topic whose id and name sit in the "Topic" preferences as a
 * horizontal Gallery, and opens a chosen scenario either to play or to review. onCreate opens the
 * database through DatabaseHelper and wires the views. onResume then rebuilds the static
 * ArraylistClass.arrTopicScenario list from ScenarioTable, binds it to MyAdapter and marks the
 * topic complete once every scenario in it is complete. A gallery click reads the same list by
 * position, loads that scenario's QuestionTable rows into ArraylistClass.scenario1ArrayClass and
 * only then starts ScenarioStep1Activity or ReviewScenarioActivity. Text follows the inherited
 * language value, picking the Eng, Frc or Arb columns.
 */
package com.zendetro.genevacall;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.io.IOException;
import java.util.ArrayList;

public class ConductOfHostilitiesActivity extends FontActivity {

	private Gallery galleryConductOfHostilitiesActivity;
	private ImageView imageTopicHeaderConductOfHostilitiesActivity;
	private DatabaseHelper db;
	/**
	 * pref holds only the gallery index of the scenario last opened for play. topicPrf supplies
	 * topic_ID and topic_Name and gets Scenario_Id written on each click that finds questions.
	 */
	private SharedPreferences pref;
	private SharedPreferences.Editor edt;
	private SharedPreferences topicPrf;
	private SharedPreferences.Editor topicEditor;
	private TextView textConductOfHostilities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conductofhostilities);
		// Must run before anything else here, since every query goes through the db helper it
		// assigns.
		openDatabase();
		ArraylistActivity.addActivity(this);
		pref = getSharedPreferences("ConductOfHostilities",
				MODE_PRIVATE);
		edt = pref.edit();

		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		topicEditor = topicPrf.edit();

		galleryConductOfHostilitiesActivity = (Gallery) findViewById(R.id.galleryConductOfHostilitiesActivity);
		textConductOfHostilities=(TextView)findViewById(R.id.textConductOfHostilities);
		// The empty default gives a blank title when no topic name has been stored.
		textConductOfHostilities.setText(topicPrf.getString("topic_Name", "").toUpperCase());
		textConductOfHostilities.setTypeface(myFontTitle);
		imageTopicHeaderConductOfHostilitiesActivity = (ImageView) findViewById(R.id.imageTopicHeaderConductOfHostilitiesActivity);

		// The topic id picks the header drawable, so "3" shows tactics_main. Any value outside "1"
		// to "6", including the empty default, leaves the header image as the layout sets it.
		String topicId=topicPrf.getString("topic_ID", "");
		Log.v("topicId ++++ ", topicId);
		if(topicId.equals("1")){
			imageTopicHeaderConductOfHostilitiesActivity.setImageResource(R.drawable.conduct_main);
		}
		else if(topicId.equals("2")){
			imageTopicHeaderConductOfHostilitiesActivity.setImageResource(R.drawable.basic_main);
		}
		else if(topicId.equals("3")){
			imageTopicHeaderConductOfHostilitiesActivity.setImageResource(R.drawable.tactics_main);
		}
		else if(topicId.equals("4")){
			imageTopicHeaderConductOfHostilitiesActivity.setImageResource(R.drawable.weapons_main);
		}
		else if(topicId.equals("5")){
			imageTopicHeaderConductOfHostilitiesActivity.setImageResource(R.drawable.children_main);
		}
		else if(topicId.equals("6")){
			imageTopicHeaderConductOfHostilitiesActivity.setImageResource(R.drawable.healthcare_main);
		}
		// Gallery on click listner
		galleryConductOfHostilitiesActivity
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// position indexes arrTopicScenario, the same list MyAdapter shows in the same
				// order, so the clicked row and this object match.
				final TableObjects tb = ArraylistClass.arrTopicScenario
						.get(position);

				// Counts this scenario's questions to decide whether there is anything to open.
				SQLiteDatabase mydb = db.getReadableDatabase();
				String countQuery = "select count(*) from QuestionTable where "
						+ "scenario_id= "
						+ tb.getTableObjectsId();
				Cursor mCount = mydb.rawQuery(countQuery, null);
				mCount.moveToFirst();
				int count = mCount.getInt(0);
				mCount.close();

				// With zero questions only a toast is shown: nothing is saved and no screen is
				// started.
				if (count > 0 && count != 0) {

					// Scenario review
					if (tb.getTableObjectsIsScenarioCompleted().equals("1")) {

						// A completed flag of "1" goes to review and any other value goes to play.
						// In both cases Scenario_Id is committed before the next screen starts.
						// Integer.parseInt throws NumberFormatException if the id is not numeric.
						topicEditor.putString("Scenario_Id", tb.getTableObjectsId());
						topicEditor.commit();
						getDatabaseFromQuestionForReview(Integer.parseInt(tb.getTableObjectsId()),position);

					} else {

						topicEditor.putString("Scenario_Id", tb.getTableObjectsId());
						topicEditor.commit();
						// The scenario's image path is passed on so the step screen gets it as
						// IMAGE_NAME.
						getDatabaseFromQuestionTable(Integer.parseInt(tb.getTableObjectsId()),
								position,tb.getTableObjectsImage());
					}
				} else {

					Toast.makeText(ConductOfHostilitiesActivity.this,
							"No Any Scenario Qestions Available inside the "
									+ tb.getTableObjectsName(),
									Toast.LENGTH_SHORT).show();
				}

			}
		});
		// homeHeaderButton, like language and myFontTitle, is not declared in this class, so it
		// comes from FontActivity.
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);

		homeHeaderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// FLAG_ACTIVITY_CLEAR_TOP brings back a running HomeScreenActivity and drops the
				// activities above it. finish() closes this one in any case, and the right-hand
				// animation marks the move back.
				Intent intent = new Intent(ConductOfHostilitiesActivity.this,
						HomeScreenActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in,
						R.anim.trans_right_out);
			}
		});
	}

	/**
	 * Fills arrTopicScenario with the current topic's scenarios, binds the gallery, and then
	 * checks whether the whole topic is done.
	 */
	private void getDatabaseForGenevaCall() {

		SQLiteDatabase db1 = db.getReadableDatabase();

		String tableName = "ScenarioTable";
		// Cleared first so that repeated onResume calls do not append duplicate rows.
		ArraylistClass.arrTopicScenario.clear();
		// A missing topic_ID defaults to "0", which selects the rows with topicTableId = 0.
		// parseInt throws if the stored id is not numeric.
		Cursor c = db1.query(tableName, new String[] { "id", "scenarioNameEng",
				"imagePath", "topicTableId",
				"isScenarioCompleted", "scenarioNameEng",
				"scenarioNameArb", "scenarioNameFrc", },
				"topicTableId " + "=" + Integer.parseInt(topicPrf.getString("topic_ID", "0")),
				null, null, null, null);

		if (c != null && c.moveToFirst()) {

			do {
				TableObjects tb = new TableObjects();
				// The two branches differ only in imageSRC. Completed rows get "scenario_bronze",
				// which MyAdapter draws as the foreground over the scenario image, and other rows
				// get null, so no foreground is set.
				if (c.getString(c.getColumnIndex("isScenarioCompleted")).equals("1")) {

					tb.setTableObjectsId(c.getString(c.getColumnIndex("id")));
					tb.setImageSRC("scenario_bronze");
					tb.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));
					// At most one of the three language checks matches. If none does, no name is
					// set on the object.
					if (language.equals(getResources().getString(R.string.language_English))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("scenarioNameEng")));
					}
					if (language.equals(getResources().getString(R.string.language_Franchise))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("scenarioNameFrc")));
					}
					if (language.equals(getResources().getString(R.string.language_Arabic))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("scenarioNameArb")));
					}
					tb.setTableObjectsIsScenarioCompleted(c.getString(c.getColumnIndex("isScenarioCompleted")));
					ArraylistClass.arrTopicScenario.add(tb);
				} else {
					tb.setTableObjectsId(c.getString(c.getColumnIndex("id")));
					tb.setImageSRC(null);
					tb.setTableObjectsImage(c.getString(c
							.getColumnIndex("imagePath")));
					if (language.equals(getResources().getString(R.string.language_English))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("scenarioNameEng")));
					}
					if (language.equals(getResources().getString(R.string.language_Franchise))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("scenarioNameFrc")));
					}
					if (language.equals(getResources().getString(R.string.language_Arabic))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("scenarioNameArb")));
					}
					tb.setTableObjectsIsScenarioCompleted(c.getString(c.getColumnIndex("isScenarioCompleted")));
					ArraylistClass.arrTopicScenario.add(tb);
				}
				System.out.println("scenarioNameArb+++ " +
						c.getString(c.getColumnIndex("scenarioNameArb")));
			} while (c.moveToNext());
		}
		c.close();



		// The adapter is bound only when the topic has scenarios. For an empty topic the gallery
		// keeps whatever adapter it had.
		if (!ArraylistClass.arrTopicScenario.isEmpty()) {
			galleryConductOfHostilitiesActivity.setAdapter(new MyAdapter(
					this, ArraylistClass.arrTopicScenario));
		}
		
		//Check the condition for isTopicCompleted
				SQLiteDatabase mydb = db.getReadableDatabase();
				//count the completed scenarios of the current topic in ScenarioTable
				String countQuery = "select count(*) from " + tableName + " where "+"isScenarioCompleted"+ " = " + 1 
						+ " AND " + "topicTableId" + " =" + topicPrf.getString("topic_ID", "0");
				// Counts the completed scenarios of this topic straight from the table, separately
				// from the list just built.
				Cursor mCount = mydb.rawQuery(countQuery, null);
				mCount.moveToFirst();
				int count = mCount.getInt(0);
				mCount.close();

				// For example, topic 2 with 4 scenarios, all completed, gives count 4 equal to
				// size 4, so the topic is marked complete. With 3 of 4 nothing happens, and no
				// code here ever sets the topic flag back to 0.
				if (count != 0 && count > 0 && !ArraylistClass.arrTopicScenario.isEmpty()
						&& count == ArraylistClass.arrTopicScenario.size()) {

					if (count != 0 && count > 0
							&& !ArraylistClass.arrTopicScenario.isEmpty()) {
						insertTopicConmpleted();
					}
				}

	}

	/**
	 * Sets isTopicConmpleted to 1 on the TopicCategoryTable row whose id is the stored topic id.
	 * The affected-row count i is only logged and is 0 when no such row exists.
	 */
	private void insertTopicConmpleted() {

		String tableName = "TopicCategoryTable";
		SQLiteDatabase db1 = db.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("isTopicConmpleted", 1);
		int i = db1.update(tableName, values,
				"id" + "= " + topicPrf.getString("topic_ID", "0"), null);
		if (i > 0) {
			Log.v("isTopicConmpleted updated TopicCategoryTable ","isTopicConmpleted updated TopicCategoryTable ");
		} else {
			Log.v("isTopicConmpleted is Not updated TopicCategoryTable ","isTopicConmpleted is Not updated TopicCategoryTable ");

		}

	}

	/**
	 * An IOException while creating the database becomes an Error that stops the app. An
	 * SQLException from opening it is rethrown unchanged.
	 */
	private void openDatabase() {
		db = new DatabaseHelper(getApplicationContext());
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			db.openDataBase();
		} catch (SQLException sqle) {

			throw sqle;
		}
	}

	/**
	 * Reloads on every resume, so that returning from a scenario shows new bronze badges and topic
	 * completion is checked again. scenario1HashMapArrayClass is emptied first.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ArraylistClass.scenario1HashMapArrayClass.clear();
		getDatabaseForGenevaCall();
	}

	/**
	 * Draws each scenario as a gallery cell showing its uppercase name, its background image and,
	 * for completed ones, a badge.
	 */
	private class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<TableObjects> items1;
		private TableObjects tb;
		private Context context;

		public MyAdapter(Context ctx, ArrayList<TableObjects> arrTableObjects) {

			context = ctx;
			inflater = LayoutInflater.from(context);
			// Keeps the list reference itself, so the adapter reads the shared static list.
			this.items1 = arrTableObjects;
		}

		@Override
		public int getCount() {
			return items1.size();
		}

		@Override
		public Object getItem(int position) {
			return items1.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Items have no database id here, so the position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// The child views are found and stored as tags only when a cell is inflated, so
			// recycled cells skip findViewById.
			if (v == null) {
				v = inflater.inflate(R.layout.gallery_row_conduct_of_hospalities,
						parent, false);
				v.setTag(R.id.imageGalleryConductOfHostilitiesActivity, v
						.findViewById(R.id.imageGalleryConductOfHostilitiesActivity));
				v.setTag(R.id.textGalleryConductOfHostilitiesActivity, v
						.findViewById(R.id.textGalleryConductOfHostilitiesActivity));
			}
			ImageView picture = (ImageView) v
					.getTag(R.id.imageGalleryConductOfHostilitiesActivity);
			TextView name = (TextView) v
					.getTag(R.id.textGalleryConductOfHostilitiesActivity);


			tb = items1.get(position);
			name.setText(tb.getTableObjectsName().toUpperCase());
			name.setTypeface(myFontTitle);

			// getIdentifier turns a drawable name into a resource id. imageSRC is used as the
			// foreground and Image, which holds the imagePath column, as the background.
			if (tb.imageSRC != null)
				picture.setImageResource(getResources().getIdentifier(
						tb.imageSRC, "drawable", getPackageName()));

			if (tb.Image != null)
				picture.setBackgroundResource(getResources().getIdentifier(
						tb.Image, "drawable", getPackageName()));
			return v;
		}
	}

	/**
	 * Despite its name, position is the scenario id used in the query, while pos is the gallery
	 * index saved to pref.
	 */
	private void getDatabaseFromQuestionTable(int position, int pos, String image) {
		SQLiteDatabase db1 = db.getReadableDatabase();
		String where = "scenario_id=" + position;
		Cursor c = db1
				.rawQuery("Select * from QuestionTable where " + where, null);
		// Cleared so the shared list holds only this scenario's questions when the step screen
		// reads it.
		ArraylistClass.scenario1ArrayClass.clear();
		if (c != null && c.moveToFirst()) {

			do {
				ScenarioModelClass sc = new ScenarioModelClass();

				sc.setId(c.getInt(c.getColumnIndex("id")));

				if (language.equals(getResources().getString(R.string.language_English))) {
					sc.setQuestion(c.getString(c
							.getColumnIndex("question_eng")));
					sc.setDescription(c.getString(c
							.getColumnIndex("question_desc_eng")));
					sc.setUserAnswerYES(c.getString(c
							.getColumnIndex("answer_desc_eng_yes")));
					sc.setUserAnswerNO(c.getString(c
							.getColumnIndex("answer_desc_eng_no")));
				}

				if (language.equals(getResources().getString(R.string.language_Franchise))) {
					sc.setQuestion(c.getString(c
							.getColumnIndex("question_frc")));
					sc.setDescription(c.getString(c
							.getColumnIndex("question_desc_frc")));
					sc.setUserAnswerYES(c.getString(c
							.getColumnIndex("answer_desc_frc_yes")));
					sc.setUserAnswerNO(c.getString(c
							.getColumnIndex("answer_desc_frc_no")));
				}

				if (language.equals(getResources().getString(R.string.language_Arabic))) {
					sc.setQuestion(c.getString(c
							.getColumnIndex("question_arb")));
					sc.setDescription(c.getString(c
							.getColumnIndex("question_desc_arb")));
					sc.setUserAnswerYES(c.getString(c
							.getColumnIndex("answer_desc_arb_yes")));
					sc.setUserAnswerNO(c.getString(c
							.getColumnIndex("answer_desc_arb_no")));
				}

				// The answer and image_mobile columns have no language variants and are read for
				// every row.
				sc.setAnswer(c.getInt(c.getColumnIndex("answer")));
				sc.setImage_mobile(c.getString(c
						.getColumnIndex("image_mobile")));
				System.out.println("Constant.Image_Mobile +++++ "+ c.getString(c.getColumnIndex("image_mobile")));
				ArraylistClass.scenario1ArrayClass.add(sc);

			} while (c.moveToNext());
		}
		c.close();

		// Play always starts at question 0. pos is committed right after startActivity, and commit
		// writes synchronously.
		Intent intent = new Intent(ConductOfHostilitiesActivity.this, ScenarioStep1Activity.class);
		intent.putExtra("position", 0);
		intent.putExtra("IMAGE_NAME", image);
		startActivity(intent);
		edt.putInt("position", pos);
		edt.commit();
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
	}

	/**
	 * Same loading as the play path except image_mobile is not read. The gallery index goes to
	 * ReviewScenarioActivity as ReviewPosition, and pref is left unchanged.
	 */
	private void getDatabaseFromQuestionForReview(int position, int pos) {

		SQLiteDatabase db1 = db.getReadableDatabase();
		String where = "scenario_id=" + position;
		Cursor c = db1
				.rawQuery("Select * from QuestionTable where " + where, null);
		ArraylistClass.scenario1ArrayClass.clear();
		if (c != null && c.moveToFirst()) {

			do {
				ScenarioModelClass sc = new ScenarioModelClass();

				sc.setId(c.getInt(c.getColumnIndex("id")));
				if (language.equals(getResources().getString(R.string.language_English))) {
					sc.setQuestion(c.getString(c
							.getColumnIndex("question_eng")));
					sc.setDescription(c.getString(c
							.getColumnIndex("question_desc_eng")));
					sc.setUserAnswerYES(c.getString(c
							.getColumnIndex("answer_desc_eng_yes")));
					sc.setUserAnswerNO(c.getString(c
							.getColumnIndex("answer_desc_eng_no")));
				}

				if (language.equals(getResources().getString(R.string.language_Franchise))) {
					sc.setQuestion(c.getString(c
							.getColumnIndex("question_frc")));
					sc.setDescription(c.getString(c
							.getColumnIndex("question_desc_frc")));
					sc.setUserAnswerYES(c.getString(c
							.getColumnIndex("answer_desc_frc_yes")));
					sc.setUserAnswerNO(c.getString(c
							.getColumnIndex("answer_desc_frc_no")));
				}

				if (language.equals(getResources().getString(R.string.language_Arabic))) {
					sc.setQuestion(c.getString(c
							.getColumnIndex("question_arb")));
					sc.setDescription(c.getString(c
							.getColumnIndex("question_desc_arb")));
					sc.setUserAnswerYES(c.getString(c
							.getColumnIndex("answer_desc_arb_yes")));
					sc.setUserAnswerNO(c.getString(c
							.getColumnIndex("answer_desc_arb_no")));
				}

				sc.setAnswer(c.getInt(c.getColumnIndex("answer")));

				ArraylistClass.scenario1ArrayClass.add(sc);

			} while (c.moveToNext());
		}
		c.close();
		Intent intent = new Intent(ConductOfHostilitiesActivity.this,
				ReviewScenarioActivity.class);
		intent.putExtra("ReviewPosition", pos);
		startActivity(intent);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

	}

	/**
	 * Loads every row of the given table, with no filter and English columns only, into
	 * scenario1ArrayClass, then opens review at the given position.
	 */
	private void getDatabaseFromScenario1(String tableName, int position) {
		SQLiteDatabase db1 = db.getReadableDatabase();
		Cursor c = db1.query(tableName, new String[] { "id",
				"question_desc_eng", "question_eng", "answer",
				"answer_desc_eng_yes", "answer_desc_eng_no" }, null, null,
				null, null, null);
		ArraylistClass.scenario1ArrayClass.clear();
		if (c != null && c.moveToFirst()) {

			do {
				ScenarioModelClass sc = new ScenarioModelClass();

				sc.setId(c.getInt(c.getColumnIndex("id")));
				sc.setDescription(c.getString(c
						.getColumnIndex("question_desc_eng")));
				sc.setQuestion(c.getString(c.getColumnIndex("question_eng")));
				sc.setAnswer(c.getInt(c.getColumnIndex("answer")));
				sc.setUserAnswerYES(c.getString(c
						.getColumnIndex("answer_desc_eng_yes")));
				sc.setUserAnswerNO(c.getString(c
						.getColumnIndex("answer_desc_eng_no")));

				ArraylistClass.scenario1ArrayClass.add(sc);

			} while (c.moveToNext());
		}
		Intent intent = new Intent(ConductOfHostilitiesActivity.this,
				ReviewScenarioActivity.class);
		intent.putExtra("ReviewPosition", position);
		startActivity(intent);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
	}

	/**
	 * Has the same body as getDatabaseFromScenario1: it loads all rows of tableName in English and
	 * opens ReviewScenarioActivity with ReviewPosition.
	 */
	private void getDatabaseForReview(String tableName, int position) {
		SQLiteDatabase db1 = db.getReadableDatabase();
		Cursor c = db1.query(tableName, new String[] { "id",
				"question_desc_eng", "question_eng", "answer",
				"answer_desc_eng_yes", "answer_desc_eng_no" }, null, null,
				null, null, null);
		ArraylistClass.scenario1ArrayClass.clear();
		if (c != null && c.moveToFirst()) {

			do {
				ScenarioModelClass sc = new ScenarioModelClass();

				sc.setId(c.getInt(c.getColumnIndex("id")));
				sc.setDescription(c.getString(c
						.getColumnIndex("question_desc_eng")));
				sc.setQuestion(c.getString(c.getColumnIndex("question_eng")));
				sc.setAnswer(c.getInt(c.getColumnIndex("answer")));
				sc.setUserAnswerYES(c.getString(c
						.getColumnIndex("answer_desc_eng_yes")));
				sc.setUserAnswerNO(c.getString(c
						.getColumnIndex("answer_desc_eng_no")));

				ArraylistClass.scenario1ArrayClass.add(sc);

			} while (c.moveToNext());
		}
		Intent intent = new Intent(ConductOfHostilitiesActivity.this,
				ReviewScenarioActivity.class);
		intent.putExtra("ReviewPosition", position);
		startActivity(intent);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed() so the right-hand slide replaces the default exit
		// animation.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the header drawable and the gallery adapter before closing the helper, so the
		// views no longer hold the image or the list.
		imageTopicHeaderConductOfHostilitiesActivity.setImageDrawable(null);
		galleryConductOfHostilitiesActivity.setAdapter(null);
		db.close();

	}
}
