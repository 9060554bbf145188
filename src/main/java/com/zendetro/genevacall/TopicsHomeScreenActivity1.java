/*
 * Shows a grid of topic categories read from TopicCategoryTable, each tile marked as completed or
 * not, and opens a topic's scenario screen when that topic has scenarios. On every resume the
 * shared list ArraylistClass.arrTableObjects is rebuilt from the database and bound to the grid
 * through MyAdapter. The completion count is then compared with the list size to unlock the row
 * with id 7. That row is kept out of the grid and reached through its own frame and picture. Grid
 * clicks index the same shared list, so it must be filled before a click is handled. The database
 * helper is opened in onCreate and closed in onDestroy.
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class TopicsHomeScreenActivity1 extends FontActivity {
	private DatabaseHelper db;
	private GridView gridView;
	private SharedPreferences topicPrf;
	private SharedPreferences.Editor topicEditor;
	private FrameLayout fLayoutCOMMANDERTopicsHomeScreenActivity;
	private ImageView pictureCOMMANDERTopicsHomeScreenActivity;
	private TextView textCOMMANDERTopicsHomeScreenActivity;
	private Button homeHeaderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topicshomescreen1);
		ArraylistActivity.addTopicActivity(this);
		openDatabase();
		gridView = (GridView) findViewById(R.id.gridViewTopicsHomeScreenActivity);
		fLayoutCOMMANDERTopicsHomeScreenActivity = (FrameLayout) findViewById(R.id.fLayoutCOMMANDERTopicsHomeScreenActivity);
		pictureCOMMANDERTopicsHomeScreenActivity = (ImageView) findViewById(R.id.pictureCOMMANDERTopicsHomeScreenActivity);
		textCOMMANDERTopicsHomeScreenActivity = (TextView) findViewById(R.id.textCOMMANDERTopicsHomeScreenActivity);
		// The "Topic" preferences carry the chosen topic's id and name to the next screen.
		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		topicEditor = topicPrf.edit();
		textCOMMANDERTopicsHomeScreenActivity.setTypeface(myFontTitle);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Position indexes the same shared list the adapter was built from, so the tapped
				// tile and the row read here match.
				TableObjects tb = ArraylistClass.arrTableObjects.get(position);
				SQLiteDatabase sqliteDatabase = db.getReadableDatabase();
				// Counts the scenarios linked to the tapped topic; a count of zero shows a toast
				// instead of navigating.
				Cursor mCount = sqliteDatabase.rawQuery("select count(*) from ScenarioTable where topicTableId= "+tb.getTableObjectsId(), null);
				mCount.moveToFirst();
				int count = mCount.getInt(0);
				mCount.close();
				if ((count != 0) && (count > 0)) {
					Intent intent = new Intent(TopicsHomeScreenActivity1.this, ConductOfHostilitiesActivity.class);
					// Position is passed 1-based: the first tile, position 0, sends 1.
					intent.putExtra("Position", (position + 1));
					topicEditor.putString("topic_ID", tb.getTableObjectsId());
					topicEditor.putString("topic_Name", tb.getTableObjectsName());
					// commit writes synchronously, so the id and name are stored before the next
					// activity starts and reads them.
					topicEditor.commit();
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				} else {
					Toast.makeText(TopicsHomeScreenActivity1.this, "No Any Scenario Available inside the " + tb.getTableObjectsName(), Toast.LENGTH_SHORT).show();
				}
			}
		});
		fLayoutCOMMANDERTopicsHomeScreenActivity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The frame opens the commander screen only when row 7 holds "1" and gives no
				// feedback otherwise, unlike the picture listener below, which shows the unlock
				// hint.
				if (openComanderTopic().equals("1")) {
					Intent intent = new Intent(TopicsHomeScreenActivity1.this, ComanderScenarioActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				}
			}
		});

		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity1.this, HomeScreenActivity.class);
				// CLEAR_TOP with NEW_TASK removes activities stacked above an existing home screen
				// instance, and finishing this one keeps it off the back stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			}

		});

		pictureCOMMANDERTopicsHomeScreenActivity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (openComanderTopic().equals("1")) {
					Intent intent = new Intent(TopicsHomeScreenActivity1.this, ComanderScenarioActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				} else {
					Toast.makeText(TopicsHomeScreenActivity1.this, getResources().getString(R.string.TO_UNLOCK), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void openDatabase() {
		db = new DatabaseHelper(getApplicationContext());
		try {
			// A failure to create the database surfaces as an Error, which stops the app rather
			// than letting it continue without data; an SQLException from opening is passed on
			// unchanged.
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
	protected void onResume() {
		super.onResume();

		// Reloading on every resume picks up completion changes made on screens opened from this
		// one.
		getDatabaseForGenevaCall();
		if (openComanderTopic().equals("1")) {
		}
	}

	private void getDatabaseForGenevaCall() {
		SQLiteDatabase sqliteDatabase = db.getReadableDatabase();
		String tableName = "TopicCategoryTable";
		// The list is cleared first so that repeated resumes do not append duplicate tiles.
		ArraylistClass.arrTableObjects.clear();
		Cursor c = sqliteDatabase.query(tableName, new String[] { "id", "CategoryNameEng", "imagePath", "isTopicConmpleted", "CategoryNameEng", "CategoryNameArb", "CategoryNameFrc" }, null, null, null, null, null);
		int j = 0, i;
		if (c != null && c.moveToFirst()) {
			do {
				System.out.println("isTopicConmpleted+++++++++ " + c.getString(c.getColumnIndex("isTopicConmpleted")));
				// Completed topics get an overlay drawable name in imageSRC that is drawn over the
				// imagePath background; other topics get null, so only the background shows.
				if (c.getString(c.getColumnIndex("isTopicConmpleted")).equals("1")) {
					TableObjects tb = new TableObjects();
					tb.setTableObjectsId(c.getString(c.getColumnIndex("id")));
					tb.setImageSRC("cammander_comp_review");
					tb.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));
					// At most one of the three language checks can match; if the language matches
					// none of them, no name is taken from the cursor.
					if (language.equals(getResources().getString(R.string.language_English))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameEng")));
					}
					if (language.equals(getResources().getString(R.string.language_Franchise))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameFrc")));
					}
					if (language.equals(getResources().getString(R.string.language_Arabic))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameArb")));
					}
					tb.setTableObjectsIsScenarioCompleted(c.getString(c.getColumnIndex("isTopicConmpleted")));
					// the commander topic (id 7) is shown separately, not in the grid
					if (!c.getString(c.getColumnIndex("id")).equals("7")) {
						ArraylistClass.arrTableObjects.add(tb);
					}
					i = j + 1;
					j = i;
				} else {
					TableObjects tb = new TableObjects();
					tb.setTableObjectsId(c.getString(c.getColumnIndex("id")));
					tb.setImageSRC(null);
					tb.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));
					if (language.equals(getResources().getString(R.string.language_English))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameEng")));
					}
					if (language.equals(getResources().getString(R.string.language_Franchise))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameFrc")));
					}
					if (language.equals(getResources().getString(R.string.language_Arabic))) {
						tb.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameArb")));
					}
					tb.setTableObjectsIsScenarioCompleted(c.getString(c.getColumnIndex("isTopicConmpleted")));
					if (!c.getString(c.getColumnIndex("id")).equals("7")) {
						ArraylistClass.arrTableObjects.add(tb);
					}
					i = j + 1;
					j = i;
				}
			} while (c.moveToNext());
		}
		c.close();
		// When no rows are read, the grid's adapter is not replaced.
		if (!ArraylistClass.arrTableObjects.isEmpty()) {
			gridView.setAdapter(new MyAdapter(this, ArraylistClass.arrTableObjects));
		}
		// This runs after the list is filled because the unlock test compares the completed count
		// with the list's size.
		chkCountComanderTopic();
	}

	/**
	 * Reads from the list passed in, which here is the shared arrTableObjects itself rather than a
	 * copy, so tiles follow that list's contents when the grid redraws.
	 */
	private class MyAdapter extends BaseAdapter {
		private TableObjects tb;
		private LayoutInflater inflater;
		private Context context;
		private ArrayList<TableObjects> items1;

		public MyAdapter(Context ctx, ArrayList<TableObjects> arrTableObjects) {
			super();
			this.context = ctx;
			inflater = LayoutInflater.from(context);
			items1 = arrTableObjects;
		}

		@Override
		public int getCount() {
			return items1.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the TableObjects; the click handler reads the
			// shared list directly instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; the tags hold the
			// image and text views found in that row.
			View v = inflater.inflate(R.layout.grid_row_topic, parent, false);
			v.setTag(R.id.imageGridRowTopic, v.findViewById(R.id.imageGridRowTopic));
			v.setTag(R.id.textGridRowTopic, v.findViewById(R.id.textGridRowTopic));
			ImageView picture = (ImageView) v.getTag(R.id.imageGridRowTopic);
			TextView name = (TextView) v.getTag(R.id.textGridRowTopic);
			tb = items1.get(position);
			// The name is shown upper-cased with the title font.
			name.setText(tb.getTableObjectsName().toUpperCase());
			name.setTypeface(myFontTitle);
			if (tb.getImageSRC() != null) {
				// Drawable names stored in the database are resolved to resource ids at run time,
				// by name, within this package.
				picture.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable", getPackageName()));
				System.out.println("tb.getImageSRC() " + tb.getImageSRC() + " Position " + position);
			}
			if (tb.getTableObjectsImage() != null) {
				// The topic image is set as the background, so an overlay set above stays visible
				// on top of it.
				picture.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable", getPackageName()));
				System.out.println("tb.getTableObjectsImage() " + tb.getTableObjectsImage() + " Position " + position);
			}
			return v;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The right-hand animation plays on the way back, mirroring the left-hand one used when
		// opening screens.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the grid's adapter, then closes the database helper opened in onCreate.
		gridView.setAdapter(null);
		db.close();
	}

	private void chkCountComanderTopic() {
		String tableName = "TopicCategoryTable";
		SQLiteDatabase sqliteDatabase = db.getReadableDatabase();
		// Counts every completed row, including row 7 itself once it is set. Example: six grid
		// topics all completed and row 7 not yet set gives a count of 6, which equals the list
		// size of 6, so row 7 is updated. On later resumes the count is 7 against a size of 6, so
		// no further update runs.
		Cursor mCount = sqliteDatabase.rawQuery("select count(*) from " + tableName + " where isTopicConmpleted = 1", null);
		mCount.moveToFirst();
		int count = mCount.getInt(0);
		mCount.close();
		// unlock the commander topic once every grid topic is completed
		if ((count != 0) && (count > 0) && (!ArraylistClass.arrTableObjects.isEmpty()) && (count == ArraylistClass.arrTableObjects.size())) {
			if ((count != 0) && (count > 0) && (!ArraylistClass.arrTableObjects.isEmpty())) {
				insertTopicConmpleted();
			}
		}
	}

	private void insertTopicConmpleted() {
		String tableName = "TopicCategoryTable";
		SQLiteDatabase sqliteDatabase = db.getReadableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("isTopicConmpleted", 1);
		// update returns the number of rows changed; zero means no row has id 7.
		long updated = sqliteDatabase.update(tableName, contentValues, "id= 7", null);
		if (updated > 0) {
			Log.v("isTopicConmpleted updated TopicCategoryTable ", "isTopicConmpleted updated TopicCategoryTable ");
		} else {
			Log.v("isTopicConmpleted is Not updated TopicCategoryTable ", "isTopicConmpleted is Not updated TopicCategoryTable ");
		}

		if (openComanderTopic().equals("1")) {

		}
	}

	private String openComanderTopic() {
		SQLiteDatabase sqliteDatabase = db.getReadableDatabase();
		String tableName = "TopicCategoryTable";
		// Stays "0" when no row with id 7 exists; if several rows match, the last one's value
		// wins.
		String isTopicConmpleted = "0";
		Log.v("tableName", tableName);
		Cursor c = sqliteDatabase.query(tableName, new String[] { "id", "isTopicConmpleted" }, "id= 7", null, null, null, null);
		if (c != null && c.moveToFirst()) {
			do {
				isTopicConmpleted = c.getString(c.getColumnIndex("isTopicConmpleted"));
			} while (c.moveToNext());
		}
		c.close();
		// Callers compare the result with "1" to decide whether the commander screen may open.
		return isTopicConmpleted;
	}
}
