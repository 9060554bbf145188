/*
 * Shows the result of a finished scenario: each question is listed with the user's answer and a
 * right or wrong icon, under a banner picked by the stored topic. Answers come from the shared
 * lists in ArraylistClass, which the grading loop and the adapter read by the same index. The
 * topic and scenario keys come from the "Topic" and "ConductOfHostilities" preferences. When every
 * answer matches, Continue marks each question and the scenario complete in the database, counts
 * completed scenarios to decide whether the whole topic is complete, and opens
 * BronzeCongratulationsActivity. With any mismatch, both Continue and Try Again return to
 * ConductOfHostilitiesActivity and call ArraylistActivity.clearAllActivity.
 */
package com.zendetro.genevacall;

import android.content.ContentValues;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.medals.BronzeCongratulationsActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ResultScenarioActivity extends FontActivity {

	// Database Initialization
	private DatabaseHelper db;
	// Category
	private SharedPreferences topicPrf;
	
	// Shared Preferences
	private SharedPreferences pref;
	
	private TextView textSUMMARYResultScenarioActivity;
	private Button btnContinueResultScenarioActivity;
	private ImageView imageResultScenarioActivity;
	
	// List View
	private ListView listResultScenarioActivity;
	
	private TextView textScenarioResultScenarioActivity;
	
	// Question used in listRow
	private ScenarioModelClass sc;

	private Button btnTryAgainResultScenarioActivity;

	// Shared preferences
	private SharedPreferences.Editor edt;
	private SharedPreferences.Editor topicEditor;
	
	/**
	 * Holds one "true" or "false" per question, in list order; it is filled once in onCreate and
	 * read again by the Continue listener to choose its path.
	 */
	private ArrayList<String> conditionChk;
	
	// Scenario Position i.e 1,2,3 etc
	private int scenarioPosition;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultscenario);

		// Open Database
		openDatabase();
		
		// Adds this screen to ArraylistActivity, whose clearAllActivity is called on the retry
		// paths below.
		ArraylistActivity.addActivity(this);

		btnContinueResultScenarioActivity = (Button) findViewById(R.id.btnContinueResultScenarioActivity);
		btnTryAgainResultScenarioActivity = (Button) findViewById(R.id.btnTryAgainResultScenarioActivity);
		listResultScenarioActivity = (ListView) findViewById(R.id.listResultScenarioActivity);
		textScenarioResultScenarioActivity = (TextView) findViewById(R.id.textScenarioResultScenarioActivity);
		textSUMMARYResultScenarioActivity = (TextView) findViewById(R.id.textSUMMARYResultScenarioActivity);
		imageResultScenarioActivity = (ImageView) findViewById(R.id.imageResultScenarioActivity);
		
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		
		// set the HeadLine FONT
		textSUMMARYResultScenarioActivity.setTypeface(myFontTitle);
		textScenarioResultScenarioActivity.setTypeface(myFontTitle);
		
		// Arabic right-aligns the summary heading; every other language keeps the layout's
		// gravity.
		if (language.equals(getResources().getString(R.string.language_Arabic))) {
			textSUMMARYResultScenarioActivity.setGravity(Gravity.RIGHT);
		}
		// ListView Entries
		conditionChk = new ArrayList<String>();
		conditionChk.clear();
		
		// Shared Preferences
		pref = getSharedPreferences("ConductOfHostilities", MODE_PRIVATE);
		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		
		topicEditor = topicPrf.edit();
		
		// Scenario number shown in the title
		scenarioPosition = (pref.getInt("position", -1)) + 1;
		
		// "SCENARIO" 
		String SCENARIO = getResources().getString(R.string.SCENARIO);
		
		// Set Scenario title
		textScenarioResultScenarioActivity.setText(SCENARIO.toUpperCase() + " " + String.valueOf(scenarioPosition));
		
		// SET ADAPTER in ListView
		listResultScenarioActivity.setAdapter(new ScenarioResult(ResultScenarioActivity.this, ArraylistClass.scenario1HashMapArrayClass));

		// Topic ids "1" to "6" each pick a summary banner; a missing key gives "", and that or any
		// other value leaves the image view unchanged.
		String topicId = topicPrf.getString("topic_ID", "");
		Log.v("topicId ++++ ", topicId);
		if (topicId.equals("1")) {
			
			imageResultScenarioActivity.setImageResource(R.drawable.conduct_summary_banner);
			
		} else if(topicId.equals("2")){
			
			imageResultScenarioActivity.setImageResource(R.drawable.basic_summary_banner);
			
		}else if(topicId.equals("3")){
			
			imageResultScenarioActivity.setImageResource(R.drawable.tactics_summary_banner);
			
		}else if(topicId.equals("4")){
			
			imageResultScenarioActivity.setImageResource(R.drawable.weapons_summary_banner);
			
		}else if(topicId.equals("5")){
			
			imageResultScenarioActivity.setImageResource(R.drawable.children_summary_banner);
			
		}else if(topicId.equals("6")){
			
			imageResultScenarioActivity.setImageResource(R.drawable.healthcare_summary_banner);
			
		}
		
		// The loop is bounded by scenario1ArrayClass but reads scenario1HashMapArrayClass, so both
		// lists must hold the same questions at the same indexes. The comparison ignores case, so
		// "yes" and "Yes" count as a match, and a null OrignalResult throws a
		// NullPointerException.
		for (int i = 0; i < ArraylistClass.scenario1ArrayClass.size(); i++) {
			
			HashMap<String, String> map = ArraylistClass.scenario1HashMapArrayClass.get(i);
			String OrignalResult = map.get("OrignalResult");
			String Result = map.get("Result");
		
			if (OrignalResult.equalsIgnoreCase(Result)) {
				
				conditionChk.add("true");
				
			} else {
				
				conditionChk.add("false");
			}
		
		}
		
		// Check Condition when Result Scenario loaded for first time
		if (!conditionChk.isEmpty()) {

			// One wrong answer is enough to show Try Again. With none, the button is hidden and
			// the scenario's zero-based position is added to hideItemInGallery: stored "position"
			// 2 is titled SCENARIO 3 but added as 2. With an empty list the button keeps its
			// layout visibility.
			if (conditionChk.contains("false")) {

				btnTryAgainResultScenarioActivity.setVisibility(View.VISIBLE);

			} else {

				btnTryAgainResultScenarioActivity.setVisibility(View.GONE);
				ArraylistClass.hideItemInGallery.add(pref.getInt("position", -1));

			}
		}

		// Continue Button
		btnContinueResultScenarioActivity.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// IF incorrect answers Try again else End scenario
				if (conditionChk.contains("false")) {

					// The question screen is started and this one finished before clearAllActivity
					// runs; unlike Try Again, no "position" extra is sent.
					Intent intent = new Intent(ResultScenarioActivity.this,	ConductOfHostilitiesActivity.class);
					startActivity(intent);
					finish();
					ArraylistActivity.clearAllActivity();
					overridePendingTransition(R.anim.trans_left_in,	R.anim.trans_left_out);

				} else {

					// Set Answer Completed
					setAnswerCompleted();

				}

			}
		});

		// Try Again Button
		btnTryAgainResultScenarioActivity.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(ResultScenarioActivity.this, ConductOfHostilitiesActivity.class);
				// Only this path passes "position" 0 to the question screen.
				intent.putExtra("position", 0);
				startActivity(intent);
				finish();
				ArraylistActivity.clearAllActivity();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);

			}
		});

		// Home Button
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
        homeHeaderButton.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View v) { 
                 
                Intent intent=new Intent(ResultScenarioActivity.this, HomeScreenActivity.class); 
                // CLEAR_TOP brings an existing HomeScreenActivity forward and finishes the
                // activities above it in its task; NEW_TASK is added alongside.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
                startActivity(intent); 
                finish();
                overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
            } 
        });

	}

	// Open Database and Create
	private void openDatabase() {
		// createDataBase must run before openDataBase. An IOException from it is turned into an
		// Error that is not caught here, and an SQLException from opening is passed on unchanged.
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

	// Set Completed Answer
	private void setAnswerCompleted() {

		// Database
		SQLiteDatabase db1 = db.getReadableDatabase();
		
		// Table Name 
		String tableName = "QuestionTable";
		Cursor c = null;
		
		// Each question in scenario1ArrayClass gets isAnswerCompleted = 1 through its own update
		// matched by its id. Only after all questions are updated is the scenario row updated.
		for (int i = 0; i < ArraylistClass.scenario1ArrayClass.size(); i++) {

			// List Row from raw data
			ScenarioModelClass sc = ArraylistClass.scenario1ArrayClass.get(i);

			// Questions ID
			int questionID = sc.getId();

			// The cursor of the previous question is closed before the next one is opened.
			if (c != null) {
			c.close();
			}
			 c = db1.query
						       (tableName,
						      new String[] { "id", "isAnswerCompleted" }, 
						      null,
						      null, 
						      null, 
						      null, 
						      null);
			ContentValues values = new ContentValues();
			values.put("isAnswerCompleted", 1);
			db1.update(tableName, values, "id=" + questionID, null);
			
		}
		
		ContentValues values = new ContentValues();
		values.put("isScenarioCompleted", 1);
		// The scenario row is chosen by the "Scenario_Id" preference; when the key is absent, the
		// filter becomes id=0.
		db1.update("ScenarioTable", values, "id=" + topicPrf.getString("Scenario_Id", "0"), null);

		// Close Cursor
		if (c != null) {
		c.close();
		}

		// Check whether the whole topic is completed
		chkCountComanderTopic();

	}

	// Check whether all scenarios of the topic are completed
	private void chkCountComanderTopic() {
		
		// Table Name
		String tableName = "ScenarioTable";
		
		SQLiteDatabase db1 = db.getReadableDatabase();
		// The topic counts as complete only when its completed-scenario count equals the number of
		// entries in arrTopicScenario. For a topic of 3 scenarios, finishing the third gives count
		// 3 and marks the topic. After the second, count 2 leaves it open. A count of 0 or an
		// empty list never marks it.
		Cursor mCount = db1.rawQuery("select count(*) from " + tableName + " where isScenarioCompleted = 1 AND topicTableId =" + topicPrf.getString("topic_ID", "0"), null);
		mCount.moveToFirst();
		int count = mCount.getInt(0);
		mCount.close();
		
		
		// Every scenario of the topic is completed
		if (count != 0 && count > 0 && (!ArraylistClass.arrTopicScenario.isEmpty()) && count == ArraylistClass.arrTopicScenario.size()) {
			
				// Update TopicCategoryTable
				insertTopicConmpleted();
				
				Log.v("chkCountComanderTopic insertTopicConmpleted ++++ ", "insertTopicConmpleted");
			
		} 
		
		// Start Medal Screen 
		Intent intent = new Intent(ResultScenarioActivity.this, BronzeCongratulationsActivity.class);
		// BronzeCongratulationsActivity opens whether or not the topic was completed, with the
		// same zero-based position. This activity is not finished here, so it stays on the back
		// stack.
		intent.putExtra("position", pref.getInt("position", -1));
		startActivity(intent);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		
	}

	// Mark Topic as Completed
	private void insertTopicConmpleted() {

		// Table Name
		String tableName = "TopicCategoryTable";
		
		// Database
		SQLiteDatabase db1 = db.getReadableDatabase();

		// Values
		ContentValues values = new ContentValues();
		// The topic row is matched by the "topic_ID" preference, falling back to id 0 when none is
		// stored.
		values.put("isTopicConmpleted", 1);
		
		// Update
		db1.update(tableName, values, "id= " + topicPrf.getString("topic_ID", "0"), null);
	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in openDatabase.
		db.close();
	}

	// Result Scenario Adapter
	private class ScenarioResult extends BaseAdapter {

		// Declaration
		private ArrayList<HashMap<String, String>> data;
		private LayoutInflater inflator;
		private Context ctx;
		
		/**
		 * getCount takes its size from scenario1ArrayClass, not from data, so data must have at
		 * least that many entries.
		 */
		public ScenarioResult(Context resultScenarioActivity, ArrayList<HashMap<String, String>> map) {

			ctx = resultScenarioActivity;
			data = map;
			inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {

			return ArraylistClass.scenario1ArrayClass.size();
		}

		@Override
		public Object getItem(int position) {
			// The position itself serves as both item and id.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contentview, ViewGroup arg2) {

			// list_row
			View view = inflator.inflate(R.layout.list_row_result_scenario, null);

			// List elements
			TextView summary = (TextView) view.findViewById(R.id.textSummaryListRowResutlScenario);
			TextView result = (TextView) view.findViewById(R.id.textAnswerListRowResutlScenario);
			ImageView image = (ImageView) view.findViewById(R.id.imageRemarkListRowResutlScenario);
			
			// A new row is inflated for each position. The icon uses the same case-insensitive
			// comparison as the grading loop in onCreate.
			HashMap<String, String> map = data.get(position);
			String OrignalResult = map.get("OrignalResult");
			String Result = map.get("Result");
			
	
			if (OrignalResult.equalsIgnoreCase(Result)) {
				image.setImageResource(R.drawable.icon_right);
			} else {
				image.setImageResource(R.drawable.icon_wrong);
			}
			

			// List Row from raw data
			sc = ArraylistClass.scenario1ArrayClass.get(position);

			// SpannableStringBuilder Object Creation
			SpannableStringBuilder builder = new SpannableStringBuilder();
			
			// Green question number
			String green = "Q" + (String.valueOf(position + 1)) + " ";
			// The heading is the question number in the Green colour resource followed by the
			// question text in white capitals: position 0 with question "Was his idea good?" gives
			// "Q1 " then "WAS HIS IDEA GOOD?".
			SpannableString greenSpannable = new SpannableString(green);
			// The colour is read as a string resource, so it must be a form Color.parseColor
			// accepts, such as "#RRGGBB".
			greenSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(getResources().getString(R.color.Green))), 0, green.length(), 0);
			builder.append(greenSpannable);
			
			// Append White Text
			String white = sc.getQuestion().toUpperCase();
			SpannableString whiteSpannable = new SpannableString(white);
			whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, white.length(), 0);
			builder.append(whiteSpannable);
			
			// Set it into the TextView
			summary.setText(builder, TextView.BufferType.SPANNABLE);
			
			// Set FONT
			summary.setTypeface(myFontTitle);
			
			if (language.equals(getResources().getString(R.string.language_Arabic))) {
				summary.setGravity(Gravity.RIGHT);
			}
			
			// Shows the user's own answer in capitals, under the question.
			result.setText(Result.toUpperCase());
			
			// Set FONT
			result.setTypeface(myFontTitle);

			return view;

		}
	}
}
