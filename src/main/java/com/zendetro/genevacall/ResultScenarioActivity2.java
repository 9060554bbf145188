/*
 * Shows a result screen that reuses the layout and fonts of ResultScenarioActivity but sets no
 * list adapter, reads no answers and touches no database, so its two buttons only navigate.
 */
package com.zendetro.genevacall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.medals.BronzeCongratulationsActivity;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.util.ArrayList;

public class ResultScenarioActivity2 extends FontActivity{
	
		
	private TextView textSUMMARYResultScenarioActivity;
	private Button btnContinueResultScenarioActivity;
	
	// List View
	private ListView listResultScenarioActivity;
	private TextView textScenarioResultScenarioActivity;
	
	// Question used in listRow
	private ScenarioModelClass sc;

	private Button btnTryAgainResultScenarioActivity;

	// Shared Preferences
	private SharedPreferences pref;
	
	private ArrayList<String> conditionChk;
	
	// Scenario Position i.e 1,2,3 etc
	private int scenarioPosition;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views below are looked up in R.layout.resultscenario, so their ids must exist in
		// that layout.
		setContentView(R.layout.resultscenario);
		
		btnContinueResultScenarioActivity = (Button) findViewById(R.id.btnContinueResultScenarioActivity);
		btnTryAgainResultScenarioActivity = (Button) findViewById(R.id.btnTryAgainResultScenarioActivity);
		listResultScenarioActivity = (ListView) findViewById(R.id.listResultScenarioActivity);
		textScenarioResultScenarioActivity = (TextView) findViewById(R.id.textScenarioResultScenarioActivity);
		textSUMMARYResultScenarioActivity = (TextView) findViewById(R.id.textSUMMARYResultScenarioActivity);
		
		// set the HeadLine FONT
		textSUMMARYResultScenarioActivity.setTypeface(myFontTitle);
		textScenarioResultScenarioActivity.setTypeface(myFontTitle);
		
		// Continue always opens BronzeCongratulationsActivity, with no "position" extra, and
		// finishes this screen after starting it.
		btnContinueResultScenarioActivity.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				Intent intent = new Intent(ResultScenarioActivity2.this, BronzeCongratulationsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				finish();				
				
			}
		});
		
		// Try Again returns to ConductOfHostilitiesActivity with no extra and without calling
		// ArraylistActivity.clearAllActivity; only this screen is finished.
		btnTryAgainResultScenarioActivity.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(ResultScenarioActivity2.this, ConductOfHostilitiesActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				finish();
				
			}
		});
		
	}

}
