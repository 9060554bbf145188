/*
 * Shows the review screen for one scenario: a title taken from ArraylistClass.arrTopicScenario, a
 * topic banner chosen from the "Topic" preferences, and a list of the scenario's questions, each
 * with its stored answer. The list reads ArraylistClass.scenario1ArrayClass, which other screens
 * fill; this activity only renders it through the inner ReviewScenarioResult adapter. openDatabase
 * runs before any view setup, and the helper it creates is closed in onDestroy. Continue and Back
 * finish with a slide transition, while the header home button returns to HomeScreenActivity and
 * clears the activities above it.
 */
package com.zendetro.genevacall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReviewScenarioActivity extends FontActivity {

	private TextView textSUMMARYResultScenarioActivity, textScenarioResultScenarioActivity;
	
	private ListView listResultScenarioActivity;

	/**
	 * Instance list that getDatabaseFromQuestionTable clears and binds to the adapter; onCreate
	 * binds the shared ArraylistClass.scenario1ArrayClass instead.
	 */
	private List<ScenarioModelClass> scenario1ArrayClass = new ArrayList<ScenarioModelClass>();

	private Button btnContinueResultScenarioActivity, btnTryAgainResultScenarioActivity;

	private DatabaseHelper db;

	private ImageView imageResultScenarioActivity;

	/**
	 * Preferences file "Topic", which supplies topic_ID for the banner and Scenario_Id for the
	 * question query.
	 */
	private SharedPreferences topicPrf;
	private SharedPreferences.Editor topicEditor;
	private SharedPreferences.Editor edt;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultscenario);

		Log.v("scenarioReviewList2", ArraylistClass.scenarioReviewList2.toString());
		// Opens the database before any view is touched; a failure here throws and ends onCreate.
		openDatabase();

		btnContinueResultScenarioActivity = (Button) findViewById(R.id.btnContinueResultScenarioActivity);
		btnTryAgainResultScenarioActivity = (Button) findViewById(R.id.btnTryAgainResultScenarioActivity);

		listResultScenarioActivity = (ListView) findViewById(R.id.listResultScenarioActivity);

		textScenarioResultScenarioActivity = (TextView) findViewById(R.id.textScenarioResultScenarioActivity);

		textSUMMARYResultScenarioActivity = (TextView) findViewById(R.id.textSUMMARYResultScenarioActivity);

		imageResultScenarioActivity = (ImageView) findViewById(R.id.imageResultScenarioActivity);

		textSUMMARYResultScenarioActivity.setTypeface(myFontTitle);
		textScenarioResultScenarioActivity.setTypeface(myFontTitle);

		// The retry button in this layout is hidden because this screen only reviews answers.
		btnTryAgainResultScenarioActivity.setVisibility(View.GONE);

		// ReviewPosition is shifted by one for scenarioReviewList2, so a missing extra (0) reads
		// element 1 there, while the title below uses the unshifted index 0 in arrTopicScenario.
		int position = getIntent().getIntExtra("ReviewPosition", 0) + 1;
		Log.v("position scenarioReview", String.valueOf(position));

		String scenarioReview = null;
		// The looked-up entry is only logged; any lookup failure is printed and the screen still
		// loads.
		try {
			scenarioReview = ArraylistClass.scenarioReviewList2.get(position);
			Log.v("Orignal scenarioReview", scenarioReview.toString());
		} catch (ArrayIndexOutOfBoundsException exception) {
			System.out.println(exception);
		} catch (NullPointerException exception) {
			System.out.println(exception);
		} catch (Exception exception) {
			System.out.println(exception);
		}

		// The title comes from the topic entry at the raw ReviewPosition and is upper-cased.
		TableObjects tblObjects = ArraylistClass.arrTopicScenario.get(getIntent().getIntExtra("ReviewPosition", 0));

		textScenarioResultScenarioActivity.setText(tblObjects.getTableObjectsName().toUpperCase());

		// Binds the shared question list filled elsewhere, not the scenario1ArrayClass field.
		listResultScenarioActivity.setAdapter(new ReviewScenarioResult(ReviewScenarioActivity.this, ArraylistClass.scenario1ArrayClass));

		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		topicEditor = topicPrf.edit();
		String topicId = topicPrf.getString("topic_ID", "");
		Log.v("topicId ++++ ", topicId);
		// Topic ids 1 to 6 each pick a banner; any other value, including the empty default, keeps
		// the layout's own image.
		if (topicId.equals("1")) {
			imageResultScenarioActivity.setImageResource(R.drawable.conduct_summary_banner);
		} else if (topicId.equals("2")) {
			imageResultScenarioActivity.setImageResource(R.drawable.basic_summary_banner);
		} else if (topicId.equals("3")) {
			imageResultScenarioActivity.setImageResource(R.drawable.tactics_summary_banner);
		} else if (topicId.equals("4")) {
			imageResultScenarioActivity.setImageResource(R.drawable.weapons_summary_banner);
		} else if (topicId.equals("5")) {
			imageResultScenarioActivity.setImageResource(R.drawable.children_summary_banner);
		} else if (topicId.equals("6")) {
			imageResultScenarioActivity.setImageResource(R.drawable.healthcare_summary_banner);
		}

		btnContinueResultScenarioActivity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing returns to the previous screen, and the transition set right after
				// finish animates that exit.
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});


		homeHeaderButton = (Button)findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ReviewScenarioActivity.this, HomeScreenActivity.class);
				// CLEAR_TOP removes the activities above an existing HomeScreenActivity instance,
				// and this one is finished as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}
		});
	}

	/**
	 * Creates the helper, asks it to create the database, then opens it. An IOException from
	 * creation becomes an Error and an SQLException from opening is rethrown unchanged, so either
	 * one stops the activity.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper created in openDatabase.
		db.close();
	}

	/**
	 * Loads the questions for the Scenario_Id stored in the Topic preferences (default "0") from
	 * QuestionTable and turns each row into a ScenarioModelClass holding the id, question,
	 * description, answer and the yes/no answer texts. Rows are appended to
	 * ArraylistClass.scenario1ArrayClass after the instance list has been cleared, and the adapter
	 * is then rebound to the instance list.
	 */
	private void getDatabaseFromQuestionTable() {

		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		String Scenario_Id = topicPrf.getString("Scenario_Id", "0");

		SQLiteDatabase database = db.getReadableDatabase();

		// The id goes into the SQL text as it is: Scenario_Id "3" gives "scenario_id=3".
		String wherecon = "scenario_id=" + Scenario_Id;
		String tableName = "QuestionTable";
		Log.v("tableName", tableName);
		Log.v("position", Scenario_Id);

		Cursor c = database.rawQuery("Select * from " + tableName + " where " + wherecon, null);

		scenario1ArrayClass.clear();

		// A null cursor or an empty result adds nothing after the clear, and the adapter is still
		// rebound.
		if (c != null)
			if (c.moveToFirst())

				do {

					ScenarioModelClass sc = new ScenarioModelClass();

					sc.setId(c.getInt(c.getColumnIndex("id")));
					sc.setDescription(c.getString(c.getColumnIndex("question_desc_eng")));
					sc.setQuestion(c.getString(c.getColumnIndex("question_eng")));
					sc.setAnswer(c.getInt(c.getColumnIndex("answer")));
					sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_eng_yes")));
					sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_eng_no")));

					Log.v("Question", c.getString(c.getColumnIndex("question_eng")));
					Log.v("Question", c.getString(c.getColumnIndex("answer")));

					ArraylistClass.scenario1ArrayClass.add(sc);

				} while (c.moveToNext());

		listResultScenarioActivity.setAdapter(new ReviewScenarioResult(ReviewScenarioActivity.this, scenario1ArrayClass));

	}

	/**
	 * Adapter that renders one row per ScenarioModelClass: a colored question label, a YES/NO
	 * answer and a fixed icon.
	 */
	private class ReviewScenarioResult extends BaseAdapter {

		private LayoutInflater inflator;
		private Context ctx;
		private List<ScenarioModelClass> arrScenario;
		private ScenarioModelClass sc;

		public ReviewScenarioResult(Context context, List<ScenarioModelClass> scenario1ArrayClass) {
			this.ctx = context;
			arrScenario = scenario1ArrayClass;
			inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return arrScenario.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the model; callers that need the data must index
			// arrScenario.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a fresh row on every call and ignores convertView, so no recycled view
			// carries stale text.
			View view = inflator.inflate(R.layout.list_row_result_scenario, null);
			TextView summary = (TextView) view.findViewById(R.id.textSummaryListRowResutlScenario);
			TextView result = (TextView) view.findViewById(R.id.textAnswerListRowResutlScenario);
			ImageView image = (ImageView) view.findViewById(R.id.imageRemarkListRowResutlScenario);

			// The icon is the same for every row, whatever the answer.
			image.setImageResource(R.drawable.icon_right);
			// Any failure while filling the row is printed, and the partly filled row is still
			// returned, so the list keeps one row per item.
			try {
				// The label is "Q" plus the one-based position in green, then the upper-cased
				// question in white; position 0 with question "Is it legal?" shows "Q1 IS IT
				// LEGAL?".
				sc = arrScenario.get(position);

		        SpannableStringBuilder stringToDisplay = new SpannableStringBuilder(); // used to have a few different
		        // colors in one TextView
		        String greenText = "Q" + String.valueOf(position + 1) + " ";
		        SpannableString greenSpannable = new SpannableString(greenText);
		        greenSpannable.setSpan(
		        		new ForegroundColorSpan(Color.parseColor(getResources().getString(R.color.Green))), 0,
		        		greenText.length(), 0);
		        stringToDisplay.append(greenSpannable);
				
				String whiteText = sc.getQuestion().toUpperCase();
		        SpannableString whiteSpannable = new SpannableString(whiteText);
		        whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, whiteText.length(), 0);
		        stringToDisplay.append(whiteSpannable);
		        summary.setText(stringToDisplay, TextView.BufferType.SPANNABLE);
                summary.setTypeface(myFontTitle);
				// language comes from FontActivity; Arabic rows are right-aligned.
				if(language.equals(getResources().getString(R.string.language_Arabic))){
					summary.setGravity(Gravity.RIGHT);

				}
				// An answer of 1 shows YES, and any other value shows NO.
				if (String.valueOf(sc.getAnswer()).equals("1")) {
					result.setText(getResources().getString(R.string.YES).toUpperCase());
				} else {
					result.setText(getResources().getString(R.string.NO).toUpperCase());
				}
				result.setTypeface(myFontTitle);

			} catch (IndexOutOfBoundsException exception) {
				System.out.println(exception);
			} catch (NullPointerException exception) {
				System.out.println(exception);
			} catch (Exception exception) {
				System.out.println(exception);
			}


			return view;

		}
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
		// Uses the same slide as Continue, so leaving by Back looks the same.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

	}
}
