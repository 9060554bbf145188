/*
 * Shows the summary after a scenario's questions are answered. Each row gives the question, the
 * user's answer, and a right or wrong icon, found by comparing "OrignalResult" with "Result" in
 * the shared map list. If any answer is wrong, both buttons send the user back to
 * ComanderScenarioActivity and finish the tracked activities. If every answer is right, Try Again
 * is hidden, the scenario index goes into hideItemInGallery, and Continue marks each question and
 * the scenario completed in the database before opening SilverCommanderScenarioActivity. The
 * database is opened in onCreate and closed in onDestroy.
 */
package com.zendetro.genevacall.comander;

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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.medals.SilverCommanderScenarioActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ComanderResultScenarioActivity extends FontActivity {

	private DatabaseHelper db;
	private SharedPreferences pref;

	private TextView textScenarioResultScenarioActivity;
	private TextView textSUMMARYResultScenarioActivity;

	private Button btnContinueResultScenarioActivity;
	private Button btnTryAgainResultScenarioActivity;
	private ScenarioModelClass sc;

	private ListView listResultScenarioActivity;
	private int scenarioPosition;
	
	private ArrayList<String> conditionChk;

	private SharedPreferences.Editor topicEditor;
	private SharedPreferences topicPrf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultscenario);
		
		openDatabase();

		// Registering here lets clearAllActivity, called from the buttons below, finish this
		// screen together with the others in the flow.
		ArraylistActivity.addActivity(this);

		btnContinueResultScenarioActivity = (Button) findViewById(R.id.btnContinueResultScenarioActivity);
		btnTryAgainResultScenarioActivity = (Button) findViewById(R.id.btnTryAgainResultScenarioActivity);

		listResultScenarioActivity = (ListView) findViewById(R.id.listResultScenarioActivity);

		textScenarioResultScenarioActivity = (TextView) findViewById(R.id.textScenarioResultScenarioActivity);
		textSUMMARYResultScenarioActivity = (TextView) findViewById(R.id.textSUMMARYResultScenarioActivity);

		textSUMMARYResultScenarioActivity.setTypeface(myFontTitle);
		textScenarioResultScenarioActivity.setTypeface(myFontTitle);

		((ImageView) findViewById(R.id.imageResultScenarioActivity))
		.setImageResource(R.drawable.commander_summary_banner);
		
		conditionChk = new ArrayList<String>();
		conditionChk.clear();

		pref = getSharedPreferences("ConductOfHostilities", Context.MODE_PRIVATE);
		topicPrf = getSharedPreferences("Topic", Context.MODE_PRIVATE);
		topicEditor = topicPrf.edit();

		// The stored index is zero-based, so 1 is added for display: a stored 2 shows "SCENARIO
		// 3", and a missing key (-1) shows "SCENARIO 0".
		scenarioPosition = pref.getInt("position", -1) + 1;
		String SCENARIO = this.getResources().getString(R.string.SCENARIO);

		textScenarioResultScenarioActivity.setText(SCENARIO.toUpperCase() + " " + String.valueOf(scenarioPosition));

		// The adapter reads rows from the map list, but its row count comes from
		// scenario1ArrayClass.
		listResultScenarioActivity.setAdapter(new ScenarioResult(ComanderResultScenarioActivity.this, ArraylistClass.scenario1HashMapArrayClass));
		
		// The loop is bounded by scenario1ArrayClass but indexes the map list, so a shorter map
		// list throws IndexOutOfBoundsException. The comparison ignores case, so "Yes" against
		// "YES" counts as right, and a null OrignalResult throws.
		for (int i = 0; i < ArraylistClass.scenario1ArrayClass.size(); i++) {
			
			HashMap<String, String> map1 = ArraylistClass.scenario1HashMapArrayClass.get(i);
			String OrignalResult = map1.get("OrignalResult");
			String Result = map1.get("Result");
			
			if (OrignalResult.equalsIgnoreCase(Result)) {
				
				conditionChk.add("true");
				
			} else {
				
				conditionChk.add("false");
				
			}
		}
		
		// With no questions, Try Again keeps its layout visibility and nothing is added to
		// hideItemInGallery.
		if (!conditionChk.isEmpty()) {

			if (conditionChk.contains("false")) {

				btnTryAgainResultScenarioActivity.setVisibility(View.VISIBLE);

			} else {

				btnTryAgainResultScenarioActivity.setVisibility(View.GONE);
				
				// The raw zero-based index is stored, and it is added again each time this screen
				// shows an all-correct result.
				ArraylistClass.hideItemInGallery.add(pref.getInt("position", -1));

			}
		}

		btnContinueResultScenarioActivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// An empty conditionChk contains no "false", so Continue then takes the completion
				// path.
				if (conditionChk.contains("false")) {
					
					Intent intent = new Intent(ComanderResultScenarioActivity.this, ComanderScenarioActivity.class);
					startActivity(intent);


					finish();
					// This runs after finish(), and clearAllActivity calls finish on every
					// registered activity, this one included.
					ArraylistActivity.clearAllActivity();
					overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
					
				} else {
					
					setAnswerCompleted();
				}
			}
		}); 
		
		btnTryAgainResultScenarioActivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ComanderResultScenarioActivity.this, ComanderScenarioActivity.class);
				
				// Try Again passes position 0, while Continue's retry path passes no extra at all.
				intent.putExtra("position", 0);
				startActivity(intent);


				finish();
				ArraylistActivity.clearAllActivity();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
			}
		});
		homeHeaderButton = ((Button) findViewById(R.id.homeHeaderButton));
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ComanderResultScenarioActivity.this, HomeScreenActivity.class);
				// CLEAR_TOP removes any activities above an existing HomeScreenActivity in the
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//to return back in activity
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//to return back in activity
				startActivity(intent);

				finish();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out );
			}
		});
	}
	
	/**
	 * The database is created before it is opened. A failed create becomes an Error that stops the
	 * app, and a failed open is rethrown unchanged.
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

		} catch(SQLException sqle) {

			throw sqle;
		}

	}

	/**
	 * Row i combines the answer map data[i] with question i of scenario1ArrayClass, so both shared
	 * lists must line up.
	 */
	private class ScenarioResult extends BaseAdapter {

		private Context ctx;
		private LayoutInflater inflator;
		private ArrayList<HashMap<String, String>> data;
		
		public ScenarioResult(Context resultScenarioActivity, ArrayList<HashMap<String, String>> scenario1HashMapArrayClass) {
			ctx = resultScenarioActivity;
			data = scenario1HashMapArrayClass;
			inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return ArraylistClass.scenario1ArrayClass.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contentview, ViewGroup parent) {
			// A new row is inflated on every call, and the recycled contentview is ignored.
			View view = inflator.inflate(R.layout.list_row_result_scenario, null);

			TextView summary = (TextView) view.findViewById(R.id.textSummaryListRowResutlScenario);
			TextView result = (TextView) view.findViewById(R.id.textAnswerListRowResutlScenario);
			ImageView image = (ImageView) view.findViewById(R.id.imageRemarkListRowResutlScenario);

			HashMap<String, String> map = data.get(position);

			String OrignalResult = map.get("OrignalResult");
			String Result = map.get("Result");

			if (OrignalResult.equalsIgnoreCase(Result)) {

				image.setImageResource(R.drawable.icon_right); 

			} else {

				image.setImageResource(R.drawable.icon_wrong);

			}

			// This writes the activity's field sc, not a local variable.
			sc = ArraylistClass.scenario1ArrayClass.get(position);

			SpannableStringBuilder builder = new SpannableStringBuilder();

			// Row 0 gets the green prefix "Q1 ", followed by the question text uppercased in
			// white.
			String green = "Q" + String.valueOf(position + 1) + " ";
			SpannableString greenSpannable = new SpannableString(green);
			greenSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(ComanderResultScenarioActivity.this.getResources().getString(R.color.Green))), 0, green.length(), 0);
			builder.append(greenSpannable);

			String white = sc.getQuestion().toUpperCase();
			SpannableString whiteSpannable= new SpannableString(white);
			whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, white.length(), 0);
			builder.append(whiteSpannable);

			summary.setText(builder, TextView.BufferType.SPANNABLE);
			summary.setTypeface(myFontTitle);

			// language comes from FontActivity; Arabic rows are right-aligned.
			if (language.equals(ComanderResultScenarioActivity.this.getResources().getString(R.string.language_Arabic))) {
				summary.setGravity(Gravity.RIGHT); 
			}

			// Shows the user's own answer, not the expected one.
			result.setText(Result.toUpperCase()); 
			result.setTypeface(myFontTitle);

			return view;
		}
	}

	/**
	 * Sets isAnswerCompleted to 1 on each question row by id, then sets isScenarioCompleted to 1
	 * on the ScenarioTable row named by Scenario_Id in the Topic preferences. It then opens the
	 * medal screen without finishing this one.
	 */
	private void setAnswerCompleted() {

		SQLiteDatabase db2 = db.getReadableDatabase();
         
        String tableName = "QuestionTable";
        Cursor c = null; 

        for (int i = 0; i < ArraylistClass.scenario1ArrayClass.size(); i++) {

    		ScenarioModelClass sc = ArraylistClass.scenario1ArrayClass.get(i);
    		
    		sc.getId();
    		
    		Log.v("sc.getId()", String.valueOf(sc.getId()));
        	
            // The cursor of the previous question is closed before the next one is opened.
            if (c != null) {
                c.close();
            }
            c = db2.query(tableName, 
                    new String[] { "id", "isAnswerCompleted" },
                    null, 
                    null, 
                    null, 
                    null, 
                    null);
            
            ContentValues values = new ContentValues();
        	
        	values.put("isAnswerCompleted", 1);
        	
        	// The id is joined into the where clause. When no row matches, update returns 0, which
        	// is only logged and not treated as an error.
        	if (db2.update(tableName, values, "id=" + sc.getId(), null) > 0) {
				
        		Log.v("Database Update Successfully", "Database Update Successfully");
				
			} else {
				
				Log.v("Database UnSuccessfully Update ", "Database UnSuccessfully Update ");
				
			}         	
        }
        
        String tableName2 = "ScenarioTable"; 
 
    	ContentValues values = new ContentValues();
    	
    	values.put("isScenarioCompleted", 1);
    	
    	// If Scenario_Id was never stored, the default "0" is used, so only a row with id 0 would
    	// be updated.
    	if (db2.update(tableName2, values, "id=?", new String[] { topicPrf.getString("Scenario_Id", "0") }) > 0) {
			
    		Log.v("Database Update Successfully isScenarioCompleted", "Database Update Successfully isScenarioCompleted");
			
		} else {
			
			Log.v("Database UnSuccessfully Update isScenarioCompleted ", "Database UnSuccessfully Update isScenarioCompleted ");
			
		}
        
        // With an empty question list the loop never runs, c stays null, and nothing is closed
        // here.
        if(c != null){
        	
            c.close();         
            
        }
        
        Intent intent = new Intent(ComanderResultScenarioActivity.this, SilverCommanderScenarioActivity.class);
		
		// The zero-based index is passed unchanged, or -1 if it is missing.
		intent.putExtra("position", pref.getInt("position", -1));
		startActivity(intent);
		
		overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in onCreate.
		db.close();
	}
}
