/*
 * Shows a read-only review of a finished scenario using the result layout. The title comes from
 * arrTopicScenario at the intent's ReviewPosition. The rows come from the shared
 * ArraylistClass.scenario1ArrayClass, each showing the question, YES or NO from its stored answer,
 * and always the right icon. Try Again is hidden; Continue and back finish with a slide animation,
 * and the home button opens HomeScreenActivity. getDatabaseFromQuestionTable loads the questions
 * of the scenario id stored in the Topic preferences.
 */
package com.zendetro.genevacall.comander;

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
import com.zendetro.genevacall.TableObjects;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ComanderReviewScenarioActivity extends FontActivity {

	private DatabaseHelper db;
	private SharedPreferences topicPrf;

	private TextView textScenarioResultScenarioActivity;
	private TextView textSUMMARYResultScenarioActivity;

	private Button btnContinueResultScenarioActivity;
	private Button btnTryAgainResultScenarioActivity;

	private ListView listResultScenarioActivity;

	private List<ScenarioModelClass> scenario1ArrayClass = new ArrayList<ScenarioModelClass>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultscenario);

		Log.v("scenarioReviewList2", ArraylistClass.scenarioReviewList2.toString());

		openDatabase();

		btnContinueResultScenarioActivity = (Button) findViewById(R.id.btnContinueResultScenarioActivity);
		btnTryAgainResultScenarioActivity = (Button) findViewById(R.id.btnTryAgainResultScenarioActivity);

		listResultScenarioActivity = (ListView) findViewById(R.id.listResultScenarioActivity);

		textScenarioResultScenarioActivity = (TextView) findViewById(R.id.textScenarioResultScenarioActivity);
		textSUMMARYResultScenarioActivity = (TextView) findViewById(R.id.textSUMMARYResultScenarioActivity);

		textSUMMARYResultScenarioActivity.setTypeface(myFontTitle);
		textScenarioResultScenarioActivity.setTypeface(myFontTitle);

		((ImageView) findViewById(R.id.imageResultScenarioActivity)).setImageResource(R.drawable.commander_summary_banner);

		btnTryAgainResultScenarioActivity.setVisibility(View.GONE);

		// Defaults to 0 when the intent carries no ReviewPosition.
		int position = this.getIntent().getIntExtra("ReviewPosition", 0);

		Log.v("position scenarioReview", String.valueOf(position));

		// This block only logs the entry. ArrayList.get signals an out-of-range index with
		// IndexOutOfBoundsException, which the final Exception branch catches and prints, so the
		// screen goes on.
		try {

			String scenarioReview = ArraylistClass.scenarioReviewList2.get(position);
			Log.v("Orignal scenarioReview", scenarioReview.toString());

		} catch (ArrayIndexOutOfBoundsException aioobe) {
			System.out.println(aioobe);
		} catch (NullPointerException npe) {
			System.out.println(npe);
		} catch (Exception e) {
			System.out.println(e);
		}

		// This lookup has no guard: a ReviewPosition outside arrTopicScenario throws and ends
		// onCreate.
		TableObjects tb = ArraylistClass.arrTopicScenario.get(this.getIntent().getIntExtra("ReviewPosition", 0));


		textScenarioResultScenarioActivity.setText(tb.getTableObjectsName());

		// The adapter uses the shared static list, not the field declared above with the same
		// name.
		listResultScenarioActivity.setAdapter(new ReviewScenarioResult(ComanderReviewScenarioActivity.this, ArraylistClass.scenario1ArrayClass));

		btnContinueResultScenarioActivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only finishes, returning to whatever screen started this one.
				finish();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out );
			}
		});


		homeHeaderButton = ((Button) findViewById(R.id.homeHeaderButton));
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ComanderReviewScenarioActivity.this, HomeScreenActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//to return back in activity
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//to return back in activity
				startActivity(intent);

				finish();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);

			}
		});
	}

	/**
	 * The database is created before it is opened. A failed create becomes an Error, and a failed
	 * open is rethrown.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	/**
	 * Every row shows the right icon, and the text comes only from the model, with no user answer
	 * involved.
	 */
	private class ReviewScenarioResult extends BaseAdapter {

		private Context ctx;
		private LayoutInflater inflator;
		private List<ScenarioModelClass> arrScenario;
		private ScenarioModelClass sc;

		public ReviewScenarioResult(Context context, List<ScenarioModelClass> scenario1ArrayClass) {

			ctx = context;
			arrScenario = scenario1ArrayClass;
			inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return arrScenario.size();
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
			// A new row is inflated on every call, and contentview is not reused.
			View view = inflator.inflate(R.layout.list_row_result_scenario, null);

			TextView summary = (TextView) view.findViewById(R.id.textSummaryListRowResutlScenario);
			TextView result = (TextView) view.findViewById(R.id.textAnswerListRowResutlScenario);
			ImageView image = (ImageView) view.findViewById(R.id.imageRemarkListRowResutlScenario);

			image.setImageResource(R.drawable.icon_right);

			// Any failure while filling the row is printed, and the partly filled row is still
			// returned.
			try {

				sc = arrScenario.get(position);

				SpannableStringBuilder builder = new SpannableStringBuilder();

				String green = "Q" + String.valueOf(position + 1) + " ";
				SpannableString greenSpannable = new SpannableString(green);
				greenSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(ComanderReviewScenarioActivity.this.getResources().getString(R.color.Green))), 0, green.length(), 0);
				builder.append(greenSpannable);

				String white = sc.getQuestion().toUpperCase();
				SpannableString whiteSpannable= new SpannableString(white);
				whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, white.length(), 0);
				builder.append(whiteSpannable);

				summary.setText(builder, TextView.BufferType.SPANNABLE);
				summary.setTypeface(myFontTitle);

				if (language.equals(ComanderReviewScenarioActivity.this.getResources().getString(R.string.language_Arabic))) {
					summary.setGravity(Gravity.RIGHT); 
				}

				// An answer of 1 shows YES; 0 or any other value shows NO.
				if (String.valueOf(sc.getAnswer()).equals("1")) {
					result.setText(ComanderReviewScenarioActivity.this.getResources().getString(R.string.YES).toUpperCase()); 
				} else {
					result.setText(ComanderReviewScenarioActivity.this.getResources().getString(R.string.NO).toUpperCase()); 
				}

				result.setTypeface(myFontTitle);

			} catch (IndexOutOfBoundsException aioobe) {
				System.out.println(aioobe);
			} catch (NullPointerException npe) {
				System.out.println(npe);
			} catch (Exception e) {
				System.out.println(e);
			}

			return view;
		}
	}

	/**
	 * Loads every question whose scenario_id matches the stored Scenario_Id and then resets the
	 * list adapter.
	 */
	private void getDatabaseFromQuestionTable(){

		topicPrf = getSharedPreferences("Topic", Context.MODE_PRIVATE);

		String Scenario_Id = topicPrf.getString("Scenario_Id", "0");

		SQLiteDatabase db2 = db.getReadableDatabase();

		String tableName = "QuestionTable";

		Log.v("tableName", tableName);
		Log.v("position", Scenario_Id);

		String where = "scenario_id=?";

		// The id is passed as a bound argument. Without a stored Scenario_Id the query looks for
		// "0".
		Cursor c = db2.rawQuery("Select * from QuestionTable where " + where, new String[] { Scenario_Id });

		// Clears this activity's own list, while each loaded row below is appended to the shared
		// static list.
		scenario1ArrayClass.clear();

		// An empty result leaves both lists unchanged after the clear and skips the loop.
		if (c != null && c.moveToFirst()) {

			do {

				ScenarioModelClass sc = new ScenarioModelClass();

				sc.setId(c.getInt(c.getColumnIndex("id")));
				sc.setDescription(c.getString(c.getColumnIndex("question_desc_eng")));
				sc.setQuestion(c.getString(c.getColumnIndex("question_eng")));
				sc.setAnswer(c.getInt(c.getColumnIndex("answer")));
				sc.setUserAnswerYES(c.getString(c.getColumnIndex("answer_desc_eng_yes")));
				sc.setUserAnswerNO(c.getString(c.getColumnIndex("answer_desc_eng_no")));

				Log.v("Question", c.getString(c.getColumnIndex("question_eng")));
				// Reads the integer answer column as a string only for logging.
				Log.v("Question", c.getString(c.getColumnIndex("answer")));

				ArraylistClass.scenario1ArrayClass.add(sc);

			} while (c.moveToNext());

		}

		listResultScenarioActivity.setAdapter(new ReviewScenarioResult(ComanderReviewScenarioActivity.this, scenario1ArrayClass));
	}

	@Override
	public void onBackPressed() {

		// Runs the default back behaviour first, then plays the same slide used by Continue.
		super.onBackPressed();

		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out );
	}
}
