/*
 * Shows a topic home screen with six topic tiles and a commander tile, all filled from
 * TopicCategoryTable in the SQLite database opened through DatabaseHelper. onCreate inflates the
 * layout, opens the database and wires the click listeners. Each onResume rebuilds the shared list
 * ArraylistClass.arrTableObjects from the table, paints the tiles by list position, and flags row
 * 7 complete once the count of completed rows equals the list size. Tile clicks use the same
 * positions to pick a list entry, so the order of the query's rows decides which topic each tile
 * opens. The chosen topic's id and name go into the "Topic" preferences before the scenario screen
 * starts, and the commander screen opens only while row 7 holds the flag "1".
 */
package com.zendetro.genevacall;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import java.io.IOException;

/**
 * The fields language and myFontTitle are used here but not declared in this class, so they come
 * from the FontActivity hierarchy; both must be set before onCreate and onResume read them.
 */
public class TopicsHomeScreenActivityCR extends FontActivity implements View.OnClickListener {
	
	/**
	 * The six topic views are tied to list positions by order: CONDUCT_OF_HOSTILITIES is 0,
	 * BASIC_RIGHTS 1, TACTICS 2, WEAPONS 3, CHILDREN 4 and HEALTHCARE 5, both in TopicScreenMethod
	 * and in onClick.
	 */
	private FrameLayout fLayoutCONDUCT_OF_HOSTILITIES, fLayoutBASIC_RIGHTS, fLayoutTACTICS, fLayoutWEAPONS,fLayoutCHILDREN,fLayoutHEALTHCARE, fLayoutCOMMANDERTopicsHomeScreenActivity;
	private ImageView pictureCONDUCT_OF_HOSTILITIES, pictureBASIC_RIGHTS, pictureTACTICS, pictureWEAPONS,pictureCHILDREN, pictureHEALTHCARE, pictureCOMMANDERTopicsHomeScreenActivity;
	private TextView textHEALTHCARE, textCONDUCT_OF_HOSTILITIES, textBASIC_RIGHTS, textTACTICS, textWEAPONS, textCHILDREN, textCOMMANDERTopicsHomeScreenActivity;
	/**
	 * Opened in onCreate by openDatabase and closed in onDestroy; every query in this activity
	 * goes through this one helper.
	 */
	private DatabaseHelper db;
	private Button homeHeaderButton;
	MyApplication myapp;

	/**
	 * Holds the "Topic" preferences, which TopicMenuOnClicked fills with topic_ID and topic_Name.
	 */
	private SharedPreferences topicPrf;
	private SharedPreferences.Editor topicEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topicshomescreen_cr);
		// Registers this instance with ArraylistActivity before the views are looked up.
		ArraylistActivity.addTopicActivity(this);
		// Open databases function
		openDatabase();
		fLayoutCOMMANDERTopicsHomeScreenActivity = (FrameLayout) findViewById(R.id.fLayoutCOMMANDERTopicsHomeScreenActivity);
		pictureCOMMANDERTopicsHomeScreenActivity = (ImageView) findViewById(R.id.pictureCOMMANDERTopicsHomeScreenActivity);
		textCOMMANDERTopicsHomeScreenActivity = (TextView) findViewById(R.id.textCOMMANDERTopicsHomeScreenActivity);
		// Must run after setContentView, because findViewById can only return views from an
		// inflated layout.
		initMethod();
		
		// The file is private to the app. TopicMenuOnClicked writes topic_ID and topic_Name into
		// this file.
		topicPrf = getSharedPreferences("Topic", MODE_PRIVATE);
		// One editor is kept for the whole life of the activity and reused on every topic click.
		topicEditor = topicPrf.edit();
				
		// myFontTitle is applied here to the commander label only; the six topic labels get the
		// font in TopicScreenMethod.
		textCOMMANDERTopicsHomeScreenActivity.setTypeface(myFontTitle);
		// for open Commander click on the frame layout
		fLayoutCOMMANDERTopicsHomeScreenActivity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicking the frame while the flag is not "1" does nothing, whereas clicking the
				// picture shows the unlock toast.
				String isOpen = openComanderTopic();
				if (isOpen.equals("1")) {
					Intent intent = new Intent(TopicsHomeScreenActivityCR.this,ComanderScenarioActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				}
			}
		});

		// Uses the header button from the same layout; it is wired after the commander frame and
		// before the commander picture.
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivityCR.this,HomeScreenActivity.class);
				// CLEAR_TOP removes every activity above an existing HomeScreenActivity in the
				// task, and the finish call below ends this screen as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);			
			}
		});

		// Repeats the frame's check and also shows the TO_UNLOCK toast when row 7 is not yet "1".
		pictureCOMMANDERTopicsHomeScreenActivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String isOpen = openComanderTopic();
				if (isOpen.equals("1")) {
					Intent intent = new Intent(TopicsHomeScreenActivityCR.this,ComanderScenarioActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				} else {
					Toast.makeText(TopicsHomeScreenActivityCR.this, getResources().getString(R.string.TO_UNLOCK), Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// The disclaimer shows only while the static MyApplication.check_for_session is 0 and only
		// when the launch intent carries "Disclaimer" as the "Disclaimer" extra. The null test
		// comes first so equals is never called on a missing extra; setting the flag to 1 keeps it
		// from showing again in this process.
		if ((MyApplication.check_for_session == 0) && (getIntent().getStringExtra("Disclaimer") != null) && getIntent().getStringExtra("Disclaimer").equals("Disclaimer")) {
			disclaimerPopUP();
			MyApplication.check_for_session = 1;
		}
		
	}
	
	/**
	 * Picks the message by comparing language with three string resources. Each test is separate,
	 * and if none of them matches, data stays empty and the dialog has no text.
	 */
	private void disclaimerPopUP() {
		String data = "";
		if (language.equals(getResources().getString(R.string.language_English))) {
			data = "The purpose of this mobile application is towards improving understanding of international humanitarian norms in armed conflict. In no way should any of the material be interpreted to promote violent behaviour or the use of force. The term 'Law of Armed Conflict' refers to 'International Humanitarian Law'. Even though International Humanitarian Law does not prohibit certain types of violence, this should not be construed to mean that it condones the action in question. Please note that the application does not address national law, and that behaviour compliant with international law may not necessarily be compliant with relevant national law.";
		} 
		
		if (language.equals(getResources().getString(R.string.language_Franchise))) {		
			data = "L'objectif de cette application mobile consiste \u00c3\u00a0 am\u00c3\u00a9liorer la compr\u00c3\u00a9hension des normes internationales humanitaires dans les conflits arm\u00c3\u00a9s. Son contenu ne doit en aucun cas \u00c3\u00aatre interpr\u00c3\u00a9t\u00c3\u00a9 comme faisant la promotion d\u00e2\u20ac\u2122un comportement violent ou de l'utilisation de la force. L'expression \u00c2\u00ab droit des conflits arm\u00c3\u00a9s \u00c2\u00bb d\u00c3\u00a9signe le \u00c2\u00ab Droit International Humanitaire \u00c2\u00bb. M\u00c3\u00aame si le Droit International Humanitaire n'interdit pas certains types de violence, il ne faut pas l'interpr\u00c3\u00a9ter comme cautionnant l'acte en question. Veuillez noter que les questions ne concernent pas le droit national, et qu'un comportement conforme au droit international n'est pas n\u00c3\u00a9cessairement conforme au droit national concern\u00c3\u00a9.";
		} 
		
		if (language.equals(getResources().getString(R.string.language_Arabic))) {
			data = "\u00d9\u0160\u00d9\u0192\u00d9\u2026\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u2021\u00d8\u00af\u00d9\ufffd \u00d9\u2026\u00d9\u2020 \u00d8\u00a7\u00d8\u00b3\u00d8\u00aa\u00d8\u00ae\u00d8\u00af\u00d8\u00a7\u00d9\u2026 \u00d9\u2021\u00d8\u00b0\u00d8\u00a7 \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d8\u00b7\u00d8\u00a8\u00d9\u0160\u00d9\u201a \u00d9\ufffd\u00d9\u0160 \u00d8\u00aa\u00d8\u00ad\u00d8\u00b3\u00d9\u0160\u00d9\u2020 \u00d9\ufffd\u00d9\u2021\u00d9\u2026 \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d8\u00b9\u00d8\u00a7\u00d9\u0160\u00d9\u0160\u00d8\u00b1 \u00d8\u00a7\u00d9\u201e\u00d8\u00af\u00d9\u02c6\u00d9\u201e\u00d9\u0160\u00d8\u00a9 \u00d8\u00a7\u00d9\u201e\u00d8\u00a5\u00d9\u2020\u00d8\u00b3\u00d8\u00a7\u00d9\u2020\u00d9\u0160\u00d8\u00a9 \u00d9\ufffd\u00d9\u0160 \u00d8\u00a7\u00d9\u201e\u00d9\u2020\u00d8\u00b2\u00d8\u00a7\u00d8\u00b9 \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d8\u00b3\u00d9\u201e\u00d8\u00ad. \u00d9\u201e\u00d8\u00a7 \u00d9\u0160\u00d8\u00ac\u00d9\u02c6\u00d8\u00b2 \u00d8\u00a7\u00d9\u201e\u00d8\u00a8\u00d8\u00aa\u00d8\u00a9 \u00d8\u00aa\u00d9\ufffd\u00d8\u00b3\u00d9\u0160\u00d8\u00b1 \u00d8\u00a3\u00d9\u0160 \u00d9\u2026\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d9\u02c6\u00d8\u00a7\u00d8\u00af \u00d8\u00a7\u00d9\u201e\u00d9\u02c6\u00d8\u00a7\u00d8\u00b1\u00d8\u00af\u00d8\u00a9 \u00d9\ufffd\u00d9\u0160 \u00d9\u2021\u00d8\u00b0\u00d8\u00a7 \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d8\u00b7\u00d8\u00a8\u00d9\u0160\u00d9\u201a \u00d9\u2026\u00d9\u2020 \u00d8\u00a3\u00d8\u00ac\u00d9\u201e \u00d8\u00aa\u00d8\u00b9\u00d8\u00b2\u00d9\u0160\u00d8\u00b2 \u00d8\u00a7\u00d8\u00b3\u00d8\u00aa\u00d8\u00ae\u00d8\u00af\u00d8\u00a7\u00d9\u2026 \u00d8\u00a7\u00d9\u201e\u00d8\u00b9\u00d9\u2020\u00d9\ufffd \u00d8\u00a3\u00d9\u02c6 \u00d8\u00a7\u00d9\u201e\u00d9\u201a\u00d9\u02c6\u00d8\u00a9. \u00d9\u0160\u00d8\u00b4\u00d9\u0160\u00d8\u00b1 \u00d9\u2026\u00d8\u00b5\u00d8\u00b7\u00d9\u201e\u00d8\u00ad \u00e2\u20ac\u02dc\u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u2020\u00d8\u00b2\u00d8\u00a7\u00d8\u00b9\u00d8\u00a7\u00d8\u00aa \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d8\u00b3\u00d9\u201e\u00d8\u00ad\u00d8\u00a9\u00e2\u20ac\u02dc \u00d8\u00a7\u00d9\u201e\u00d9\u2030 \u00e2\u20ac\u02dc\u00d8\u00a7\u00d9\u201e\u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00af\u00d9\u02c6\u00d9\u201e\u00d9\u0160 \u00d8\u00a7\u00d9\u201e\u00d8\u00a5\u00d9\u2020\u00d8\u00b3\u00d8\u00a7\u00d9\u2020\u00d9\u0160\u00e2\u20ac\u02dc. \u00d9\u02c6\u00d8\u00b1\u00d8\u00ba\u00d9\u2026 \u00d8\u00a7\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00af\u00d9\u02c6\u00d9\u201e\u00d9\u0160 \u00d8\u00a7\u00d9\u201e\u00d8\u00a5\u00d9\u2020\u00d8\u00b3\u00d8\u00a7\u00d9\u2020\u00d9\u0160 \u00ef\u00bb\u00bb \u00d9\u0160\u00d8\u00ad\u00d8\u00b8\u00d8\u00b1 \u00d8\u00a7\u00d8\u00b3\u00d8\u00aa\u00d8\u00ae\u00d8\u00af\u00d8\u00a7\u00d9\u2026 \u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d8\u00a7\u00d8\u00b9 \u00d9\u2026\u00d8\u00b9\u00d9\u0160\u00d9\u2020\u00d8\u00a9 \u00d9\u2026\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00b9\u00d9\u2020\u00d9\ufffd \u00d8\u00a7\u00d9\u201e\u00d8\u00a7 \u00d8\u00a7\u00d9\u2020 \u00d8\u00b0\u00d9\u201e\u00d9\u0192 \u00ef\u00bb\u00bb \u00d9\u0160\u00d8\u00b9\u00d9\u2020\u00d9\u0160 \u00d8\u00a3\u00d9\u2020\u00d9\u2021 \u00d9\u0160\u00d8\u00aa\u00d8\u00ba\u00d8\u00a7\u00d8\u00b6\u00d9\u2030 \u00d8\u00b9\u00d9\u2020 \u00d9\u2021\u00d8\u00b0\u00d8\u00a7 \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d8\u00b5\u00d8\u00b1\u00d9\u2018\u00d9\ufffd. \u00d8\u00a7\u00d9\u201e\u00d8\u00b1\u00d8\u00ac\u00d8\u00a7\u00d8\u00a1 \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d9\u2020\u00d8\u00a8\u00d9\u2021 \u00d8\u00a5\u00d9\u201e\u00d9\u2030 \u00d8\u00a7\u00d9\u2020 \u00d9\u2021\u00d8\u00b0\u00d8\u00a7 \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d8\u00b7\u00d8\u00a8\u00d9\u0160\u00d9\u201a \u00ef\u00bb\u00bb \u00d9\u0160\u00d8\u00aa\u00d8\u00b7\u00d8\u00b1\u00d9\u201a \u00d8\u00a5\u00d9\u201e\u00d9\u2030 \u00d8\u00a7\u00d9\u201e\u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u02c6\u00d8\u00b7\u00d9\u2020\u00d9\u0160\u00d8\u0152 \u00d9\u02c6\u00d8\u00a3\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00aa\u00d8\u00b5\u00d8\u00b1\u00d9\ufffd \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d9\u201e\u00d8\u00aa\u00d8\u00b2\u00d9\u2026 \u00d8\u00a8\u00d8\u00a7\u00d9\u201e\u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d8\u00af\u00d9\u02c6\u00d9\u201e\u00d9\u0160 \u00d9\u201a\u00d8\u00af \u00ef\u00bb\u00bb\u00c2\u00a0 \u00d9\u0160\u00d9\u0192\u00d9\u02c6\u00d9\u2020 \u00d9\u2026\u00d8\u00b7\u00d8\u00a7\u00d8\u00a8\u00d9\u201a\u00d8\u00a7 \u00d9\u201e\u00d9\u201e\u00d9\u201a\u00d8\u00a7\u00d9\u2020\u00d9\u02c6\u00d9\u2020 \u00d8\u00a7\u00d9\u201e\u00d9\u02c6\u00d8\u00b7\u00d9\u2020\u00d9\u0160 \u00d8\u00b0\u00d9\u0160 \u00d8\u00b5\u00d9\u201e\u00d8\u00a9.";
		} 
		
		// The dialog has no listener of its own. It can be cancelled with back, and the positive
		// button closes it through the platform's default dismissal.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.DISCLAIMER)
			.setMessage(Html.fromHtml(data))
			.setCancelable(true)
			.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
				// Nothing to do here; AlertDialog dismisses itself when one of its buttons is
				// pressed.
				public void onClick(DialogInterface dialog, int id) {
				  return;
				}
			  });
			  AlertDialog dialog = builder.create();
			  
			  dialog.show();
	}

	/**
	 * createDataBase must come before openDataBase so there is a database file to open. An
	 * IOException becomes an Error, which stops onCreate, and a SQLException is thrown on
	 * unchanged.
	 */
	private void openDatabase() {
		db = new DatabaseHelper(getApplicationContext());

		try {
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
	
	/**
	 * Reloading on every resume means tile images and the commander lock reflect completions made
	 * in screens opened from here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		getDatabaseForGenevaCall();
		
		// The string holds the count of completed scenarios in topic 7.
		String isScenarioCompleted = setSilverComanderTopic();
		System.out.println("isScenarioCompleted = "+isScenarioCompleted);
		// Only an exact count of 5 swaps the commander art: "4" or "6" leave the layout's default
		// images in place.
		if(isScenarioCompleted.equals("5")){
			pictureCOMMANDERTopicsHomeScreenActivity.setImageResource(getResources().getIdentifier("cammander_comp_review", "drawable", getPackageName()));
			pictureCOMMANDERTopicsHomeScreenActivity.setBackgroundResource(getResources().getIdentifier("topic_homepage_commander", "drawable", getPackageName()));
		}
	}


	
	/**
	 * Looks up the six topic tiles and sends their frame clicks to this activity's onClick; the
	 * commander frame and picture get their own listeners in onCreate.
	 */
	private void initMethod() {
		fLayoutCONDUCT_OF_HOSTILITIES = (FrameLayout)findViewById(R.id.fLayoutCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity);
		fLayoutBASIC_RIGHTS = (FrameLayout)findViewById(R.id.fLayoutBASIC_RIGHTSTopicsHomeScreenActivity);
		fLayoutTACTICS = (FrameLayout)findViewById(R.id.fLayoutTACTICSTopicsHomeScreenActivity);
		fLayoutWEAPONS = (FrameLayout)findViewById(R.id.fLayoutWEAPONSTopicsHomeScreenActivity);
		fLayoutCHILDREN = (FrameLayout)findViewById(R.id.fLayoutCHILDRENTopicsHomeScreenActivity);
		fLayoutHEALTHCARE = (FrameLayout)findViewById(R.id.fLayoutHEALTHCARETopicsHomeScreenActivity);
		
		pictureCONDUCT_OF_HOSTILITIES = (ImageView)findViewById(R.id.pictureCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity);
		pictureBASIC_RIGHTS = (ImageView)findViewById(R.id.pictureBASIC_RIGHTSTopicsHomeScreenActivity);
		pictureTACTICS = (ImageView)findViewById(R.id.pictureTACTICSTopicsHomeScreenActivity);
		pictureWEAPONS = (ImageView)findViewById(R.id.pictureWEAPONSTopicsHomeScreenActivity);
		pictureCHILDREN = (ImageView)findViewById(R.id.pictureCHILDRENTopicsHomeScreenActivity);
		pictureHEALTHCARE = (ImageView)findViewById(R.id.pictureHEALTHCARETopicsHomeScreenActivity);
		
		textCONDUCT_OF_HOSTILITIES = (TextView) findViewById(R.id.textCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity);
		textBASIC_RIGHTS = (TextView) findViewById(R.id.textBASIC_RIGHTSTopicsHomeScreenActivity);
		textTACTICS = (TextView) findViewById(R.id.textTACTICSTopicsHomeScreenActivity);
		textWEAPONS = (TextView) findViewById(R.id.textWEAPONSTopicsHomeScreenActivity);
		textCHILDREN = (TextView) findViewById(R.id.textCHILDRENTopicsHomeScreenActivity);
		textHEALTHCARE = (TextView) findViewById(R.id.textHEALTHCARETopicsHomeScreenActivity);
		
		fLayoutCONDUCT_OF_HOSTILITIES.setOnClickListener(this);
		fLayoutBASIC_RIGHTS.setOnClickListener(this);
		fLayoutTACTICS.setOnClickListener(this);
		fLayoutWEAPONS.setOnClickListener(this);
		fLayoutCHILDREN.setOnClickListener(this);
		fLayoutHEALTHCARE.setOnClickListener(this);
		
	}
	
	
	/**
	 * The list is cleared first, so each call rebuilds it from scratch instead of appending to the
	 * rows from the previous resume.
	 */
	private void getDatabaseForGenevaCall() {

		
		SQLiteDatabase database = db.getReadableDatabase();
				
		String tableName = "TopicCategoryTable";
		int i = 0;
		ArraylistClass.arrTableObjects.clear();

		// There is no ORDER BY, so list positions follow the order in which SQLite returns the
		// rows. The selection and arguments are null, so every row of the table is read.
		Cursor c = database.query(tableName, new String[] { "id", "CategoryNameEng","imagePath", "isTopicConmpleted","CategoryNameEng","CategoryNameArb","CategoryNameFrc" }, null, null, null, null, null);
				
		// moveToFirst returns false on an empty table, which skips the loop and leaves the list
		// empty.
		if (c != null && c.moveToFirst()) {
			do {
				System.out.println("isTopicConmpleted+++++++++ "+c.getString(c.getColumnIndex("isTopicConmpleted")));
				// Only the text "1" counts as completed. Completed rows get the
				// "cammander_comp_review" drawable name as their overlay image, and other rows get
				// null, so TopicScreenMethod draws the overlay only for completed topics.
				if (c.getString(c.getColumnIndex("isTopicConmpleted")).equals("1")) {
					TableObjects tb1 = new TableObjects();
					tb1.setTableObjectsId(c.getString(c.getColumnIndex("id")));
					tb1.setImageSRC("cammander_comp_review");
					tb1.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));
					
					// The label comes from the column that matches the current language: Eng, Frc
					// or Arb.
					if (language.equals(getResources().getString(R.string.language_English))) {
						tb1.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameEng")));
					}
					if (language.equals(getResources().getString(R.string.language_Franchise))) {
						tb1.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameFrc")));
					}
					
					if (language.equals(getResources().getString(R.string.language_Arabic))) {
						tb1.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameArb")));
					}
					
					tb1.setTableObjectsIsScenarioCompleted(c.getString(c.getColumnIndex("isTopicConmpleted")));
					// Row id "7" is the commander topic, which has its own tile, so it is kept out
					// of the list. That keeps positions 0 to 5 for the six topic tiles.
					if(!c.getString(c.getColumnIndex("id")).equals("7")){
						ArraylistClass.arrTableObjects.add(tb1);
					}
					i++;
				} else {
					TableObjects tb2 = new TableObjects();
					tb2.setTableObjectsId(c.getString(c.getColumnIndex("id")));
					tb2.setImageSRC(null);
					tb2.setTableObjectsImage(c.getString(c.getColumnIndex("imagePath")));

					if (language.equals(getResources().getString(R.string.language_English))) {
						tb2.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameEng")));
					}
					if (language.equals(getResources().getString(R.string.language_Franchise))) {
						tb2.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameFrc")));
					}
					
					if (language.equals(getResources().getString(R.string.language_Arabic))) {
						tb2.setTableObjectsName(c.getString(c.getColumnIndex("CategoryNameArb")));
					}
					tb2.setTableObjectsIsScenarioCompleted(c.getString(c.getColumnIndex("isTopicConmpleted")));
					if(!c.getString(c.getColumnIndex("id")).equals("7")){
						ArraylistClass.arrTableObjects.add(tb2);
					}
					i++;
				}
			} while (c.moveToNext());
		}
		// The cursor is closed before the tile update and the counting query, which open their own
		// cursors.
		c.close();
		
		// Tiles are repainted only when there is at least one row; chkCountComanderTopic still
		// runs on an empty list, but its own test needs a non-empty list.
		if (!ArraylistClass.arrTableObjects.isEmpty()) {

			TopicScreenMethod();
		}
		
		chkCountComanderTopic();
		
	}
	
	/**
	 * Maps list index i to one tile. Entries past index 5 are read but draw nothing. Any exception
	 * while drawing an entry is caught inside the loop, so a bad entry leaves its tile partly set
	 * and the loop goes on to the next index.
	 */
	private void TopicScreenMethod() {
		for (int i = 0; i < ArraylistClass.arrTableObjects.size(); i++) {
			TableObjects tb;
			try {
				
				tb = ArraylistClass.arrTableObjects.get(i);
				if (i == 0 && tb != null) {
					// getImageSRC is non-null only for completed topics, so only they get the
					// drawn overlay in front of the background.
					if (tb.getImageSRC() != null) {
						pictureCONDUCT_OF_HOSTILITIES
								.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable", getPackageName()));
					}

					// getIdentifier turns the stored imagePath text into a drawable id in this
					// package by name.
					if (tb.getTableObjectsImage() != null) {
						pictureCONDUCT_OF_HOSTILITIES
								.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable", getPackageName()));
					}

					// toUpperCase with no locale uses the device's default locale; a null name
					// throws here and is caught by the loop's handler.
					textCONDUCT_OF_HOSTILITIES.setText(tb.getTableObjectsName().toUpperCase());
					textCONDUCT_OF_HOSTILITIES.setTypeface(myFontTitle);
				}

				if (i == 1 && tb != null) {
					if (tb.getImageSRC() != null) {
						pictureBASIC_RIGHTS
								.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable",getPackageName()));
					}

					if (tb.getTableObjectsImage() != null) {
						pictureBASIC_RIGHTS
								.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable",
										getPackageName()));
					}
					textBASIC_RIGHTS.setText(tb.getTableObjectsName().toUpperCase());
					textBASIC_RIGHTS.setTypeface(myFontTitle);
						
				}
				
				if (i == 2 && tb != null) {
					if (tb.getImageSRC() != null) {
						pictureTACTICS
								.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable", getPackageName()));
					}

					if (tb.getTableObjectsImage() != null) {
						pictureTACTICS
								.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable", getPackageName()));
					}

					textTACTICS.setText(tb.getTableObjectsName().toUpperCase());
					textTACTICS.setTypeface(myFontTitle);
				}

				if (i == 3 && tb != null) {
					if (tb.getImageSRC() != null) {
						pictureWEAPONS
								.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable",getPackageName()));
					}

					if (tb.getTableObjectsImage() != null) {
						pictureWEAPONS
								.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable",
										getPackageName()));
					}
					textWEAPONS.setText(tb.getTableObjectsName().toUpperCase());
					textWEAPONS.setTypeface(myFontTitle);
				}
				
				if (i == 4 && tb != null) {
					if (tb.getImageSRC() != null) {
						pictureCHILDREN
								.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable", getPackageName()));
					}

					if (tb.getTableObjectsImage() != null) {
						pictureCHILDREN
								.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable", getPackageName()));
					}

					textCHILDREN.setText(tb.getTableObjectsName().toUpperCase());
					textCHILDREN.setTypeface(myFontTitle);
				}
				
				if (i == 5 && tb != null) {
					if (tb.getImageSRC() != null) {
						pictureHEALTHCARE
								.setImageResource(getResources().getIdentifier(tb.getImageSRC(), "drawable",getPackageName()));
					}

					if (tb.getTableObjectsImage() != null) {
						pictureHEALTHCARE
								.setBackgroundResource(getResources().getIdentifier(tb.getTableObjectsImage(), "drawable",
										getPackageName()));
					}
					textHEALTHCARE.setText(tb.getTableObjectsName().toUpperCase());
					textHEALTHCARE.setTypeface(myFontTitle);
				}
				
				
			} catch (Exception e) {
			}
		}

		
	}

	/**
	 * Counts every row flagged 1, row 7 included, and compares the count with the list, which
	 * leaves row 7 out. For example, with six listed topics all complete and row 7 at 0, the count
	 * is 6, equals the list size 6, and row 7 is set. Once row 7 is 1, the count becomes 7, so the
	 * update does not repeat.
	 */
	private void chkCountComanderTopic() {
		String tableName = "TopicCategoryTable";
		SQLiteDatabase database = db.getReadableDatabase();

		// count(*) always returns exactly one row, so moveToFirst and getInt(0) have a value to
		// read even when no rows match.
		Cursor mCount = database.rawQuery("select count(*) from " + tableName + " where isTopicConmpleted = 1", null);
		mCount.moveToFirst();
		int count = mCount.getInt(0);
		mCount.close();

		// All listed topics completed: unlock the commander topic
		if (count != 0 && count > 0 && !ArraylistClass.arrTableObjects.isEmpty()
				&& count == ArraylistClass.arrTableObjects.size()) {
			if (count != 0 && count > 0) {
				insertTopicConmpleted();
			}

		}

	}

	
	/**
	 * Sets isTopicConmpleted to 1 on the row with id 7; rows with other ids are not touched.
	 */
	private void insertTopicConmpleted() {
		String tableName = "TopicCategoryTable";
		SQLiteDatabase database = db.getReadableDatabase();

		ContentValues values = new ContentValues();
		values.put("isTopicConmpleted", 1);
		// The where clause is a fixed string, so no selection arguments are passed.
		database.update(tableName, values, "id= 7", null);

		openComanderTopic().equals("1");
	}

	
	// Returns the completion flag of topic 7 (the commander topic)
	private String openComanderTopic() {
		// Reads the flag of the row with id 7 as text. It returns "0" when that row is missing,
		// and if several rows match, the last one read wins.
		SQLiteDatabase database = db.getReadableDatabase();

		String tableName = "TopicCategoryTable";
		Log.v("tableName", tableName);
		Cursor c = database.query(tableName, new String[] { "id", "isTopicConmpleted" }, "id= 7", null, null, null, null);

		// This default is what the commander listeners compare with "1" when no row 7 exists.
		String isTopicConmpleted = "0";
		if (c != null && c.moveToFirst()) {
			do {
				isTopicConmpleted = c.getString(c.getColumnIndex("isTopicConmpleted"));

			} while (c.moveToNext());
		}
		c.close();
		return isTopicConmpleted;
	}
	
	/**
	 * Returns, as text, how many scenarios of topic 7 are marked complete; with none it returns
	 * "0". onResume compares the result with "5".
	 */
	private String setSilverComanderTopic() {
		SQLiteDatabase database = db.getReadableDatabase();
		String sqlString = "Select count(*)  from ScenarioTable where topicTableId=7 and isScenarioCompleted=1";
		Cursor mcursor = database.rawQuery(sqlString, null);
		mcursor.moveToFirst();
		int count = mcursor.getInt(0);
		
		mcursor.close();
		
		return String.valueOf(count);
	}

	/**
	 * The transition is set after super, so the right-slide animation applies to the screen that
	 * back is closing.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	/**
	 * Clears the six topic images before closing the shared helper; no query may run on db after
	 * this.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbind drawables
		pictureCONDUCT_OF_HOSTILITIES.setImageDrawable(null);
		pictureBASIC_RIGHTS.setImageDrawable(null);
		pictureTACTICS.setImageDrawable(null);
		pictureWEAPONS.setImageDrawable(null);
		pictureCHILDREN.setImageDrawable(null);
		pictureHEALTHCARE.setImageDrawable(null);
		db.close();
	}

	/**
	 * Maps each topic frame's id to its list position; the commander frame has its own listener
	 * and never reaches this method.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fLayoutCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity:
			TopicMenuOnClicked(0);
			break;
			
		case R.id.fLayoutBASIC_RIGHTSTopicsHomeScreenActivity:
			TopicMenuOnClicked(1);
			break;
			
		case R.id.fLayoutTACTICSTopicsHomeScreenActivity:
			TopicMenuOnClicked(2);
			break;
			
		case R.id.fLayoutWEAPONSTopicsHomeScreenActivity:
			TopicMenuOnClicked(3);
			break;
			
		case R.id.fLayoutCHILDRENTopicsHomeScreenActivity:
			TopicMenuOnClicked(4);
			break;
		
		case R.id.fLayoutHEALTHCARETopicsHomeScreenActivity:
			TopicMenuOnClicked(5);
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * position indexes ArraylistClass.arrTableObjects directly, so a tile whose position is not in
	 * the list (for example tile 5 when only four rows were loaded) makes get throw.
	 */
	private void TopicMenuOnClicked(int position) {
		
		TableObjects tb = ArraylistClass.arrTableObjects.get(position);
		Log.v("tb.getTableObjectsId()", tb.getTableObjectsId());

		SQLiteDatabase database = db.getReadableDatabase();
		// The topic's id is added into the SQL text, and the query counts every scenario of that
		// topic, finished or not.
		String sqlString = "select count(*) from ScenarioTable where topicTableId= " + tb.getTableObjectsId();
		Cursor mcursor = database.rawQuery(sqlString, null);
		mcursor.moveToFirst();
		int count = mcursor.getInt(0);
		mcursor.close();
		Log.v("topic scenario count ++++ ", String.valueOf(count));
		// Opens the scenario screen only when the topic has at least one scenario. Position is
		// passed as position + 1, so the first tile sends 1 and the sixth sends 6.
		if (count > 0 && count != 0) {
			Intent intent = new Intent(TopicsHomeScreenActivityCR.this, ConductOfHostilitiesActivity.class);
			intent.putExtra("Position", position + 1);
			topicEditor.putString("topic_ID", tb.getTableObjectsId());
			topicEditor.putString("topic_Name", tb.getTableObjectsName());
			// commit writes the preferences synchronously, so topic_ID and topic_Name are already
			// stored when the started activity reads them.
			topicEditor.commit();
			startActivity(intent);
			overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		} else {
			// Shows the topic's localised name so the user can see which tile has no scenarios.
			Toast.makeText(TopicsHomeScreenActivityCR.this, "No scenario available inside the " + tb.getTableObjectsName(), Toast.LENGTH_SHORT).show();
		}
	}
	
}
