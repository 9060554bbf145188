/*
 * Shows the topic menu as seven tappable tiles, each a FrameLayout with a title; six of the tiles
 * also have a picture. initView must run first, because the click listeners below are attached to
 * the fields it fills. Each tile starts a new screen with no extras and slides it in from the
 * left, while back slides the other way. The titles use the myFontTitle typeface inherited from
 * FontActivity.
 */
package com.zendetro.genevacall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.fonts.FontActivity;

public class TopicsHomeScreenActivity extends FontActivity {
	/**
	 * Tile containers, one per topic; their ids in topicshomescreen pair each field with the
	 * matching name.
	 */
	private FrameLayout fLayoutCONDUCT_OF_HOSTILITIES, fLayoutBASIC_RIGHTS, fLayoutTACTICS, fLayoutWEAPONS,
			fLayoutCHILDREN, fLayoutHEALTHCARE, fLayoutCOMMANDERT;
	private TextView textCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity, textBASIC_RIGHTSTopicsHomeScreenActivity,
			textTACTICSTopicsHomeScreenActivity, textWEAPONSTopicsHomeScreenActivity,
			textCHILDRENTopicsHomeScreenActivity, textHEALTHCARETopicsHomeScreenActivity,
			textCOMMANDERTopicsHomeScreenActivity;

	/**
	 * There is no picture field for the commander tile, so only six images are looked up.
	 */
	private ImageView pictureCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity,
			pictureBASIC_RIGHTSTopicsHomeScreenActivity, pictureTACTICSTopicsHomeScreenActivity,
			pictureWEAPONSTopicsHomeScreenActivity, pictureCHILDRENTopicsHomeScreenActivity,
			pictureHEALTHCARETopicsHomeScreenActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topicshomescreen);

		
		// This call must come before any setOnClickListener below, since the tile fields are null
		// until initView assigns them.
		initView();
		
		 // The conduct of hostilities tile is the only one that opens
		 // ConductOfHostilitiesActivity.
		 fLayoutCONDUCT_OF_HOSTILITIES.setOnClickListener(new View.OnClickListener(){

	            public void onClick(View arg0) {
	            	Intent intent = new Intent(TopicsHomeScreenActivity.this, ConductOfHostilitiesActivity.class);
					startActivity(intent);					
					// Calling overridePendingTransition right after startActivity applies the left
					// slide to this screen change.
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				}
	            
			});
		 
		 // This tile and the tactics, weapons, children and healthcare tiles all start
		 // ConductOfHostilitiesActivity2, so these five topics lead to the same screen.
		 fLayoutBASIC_RIGHTS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity.this, ConductOfHostilitiesActivity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			}
		});
		 fLayoutTACTICS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity.this, ConductOfHostilitiesActivity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			}
		});
		 fLayoutWEAPONS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity.this, ConductOfHostilitiesActivity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			}
		});
		 fLayoutCHILDREN.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity.this, ConductOfHostilitiesActivity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			}
		});
		 fLayoutHEALTHCARE.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity.this, ConductOfHostilitiesActivity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			}
		});
		 // The commander tile opens ComanderScenarioActivity from the comander package. This
		 // screen is not finished, so back returns to the menu.
		 fLayoutCOMMANDERT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TopicsHomeScreenActivity.this, ComanderScenarioActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			}
		});
		

	}
	/**
	 * Init all the variable
	 */
	private void initView(){
		// Each findViewById result is cast to the type declared in the layout; a mismatched id or
		// type there would fail here at startup.
		fLayoutCONDUCT_OF_HOSTILITIES = (FrameLayout)findViewById(R.id.fLayoutCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity);
		fLayoutBASIC_RIGHTS = (FrameLayout)findViewById(R.id.fLayoutBASIC_RIGHTSTopicsHomeScreenActivity);
		fLayoutTACTICS = (FrameLayout)findViewById(R.id.fLayoutTACTICSTopicsHomeScreenActivity);
		fLayoutWEAPONS = (FrameLayout)findViewById(R.id.fLayoutWEAPONSTopicsHomeScreenActivity);
		fLayoutCHILDREN = (FrameLayout)findViewById(R.id.fLayoutCHILDRENTopicsHomeScreenActivity);
		fLayoutHEALTHCARE = (FrameLayout)findViewById(R.id.fLayoutHEALTHCARETopicsHomeScreenActivity);
		fLayoutCOMMANDERT = (FrameLayout)findViewById(R.id.fLayoutCOMMANDERTopicsHomeScreenActivity);
		/**
		 * Text view
		 */
		textCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity = (TextView)findViewById(R.id.textCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity);
		textBASIC_RIGHTSTopicsHomeScreenActivity = (TextView)findViewById(R.id.textBASIC_RIGHTSTopicsHomeScreenActivity);
		textTACTICSTopicsHomeScreenActivity = (TextView)findViewById(R.id.textTACTICSTopicsHomeScreenActivity);
		textWEAPONSTopicsHomeScreenActivity = (TextView)findViewById(R.id.textWEAPONSTopicsHomeScreenActivity);
		textCHILDRENTopicsHomeScreenActivity = (TextView)findViewById(R.id.textCHILDRENTopicsHomeScreenActivity);
		textHEALTHCARETopicsHomeScreenActivity = (TextView)findViewById(R.id.textHEALTHCARETopicsHomeScreenActivity);
		textCOMMANDERTopicsHomeScreenActivity = (TextView)findViewById(R.id.textCOMMANDERTopicsHomeScreenActivity);
		/**
		 * Picture
		 */
		pictureCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity = (ImageView)findViewById(R.id.pictureCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity);
		pictureBASIC_RIGHTSTopicsHomeScreenActivity = (ImageView)findViewById(R.id.pictureBASIC_RIGHTSTopicsHomeScreenActivity);
		pictureTACTICSTopicsHomeScreenActivity = (ImageView)findViewById(R.id.pictureTACTICSTopicsHomeScreenActivity);
		pictureWEAPONSTopicsHomeScreenActivity = (ImageView)findViewById(R.id.pictureWEAPONSTopicsHomeScreenActivity);
		pictureCHILDRENTopicsHomeScreenActivity = (ImageView)findViewById(R.id.pictureCHILDRENTopicsHomeScreenActivity);
		pictureHEALTHCARETopicsHomeScreenActivity = (ImageView)findViewById(R.id.pictureHEALTHCARETopicsHomeScreenActivity);
		
		// Sets the shared title typeface on all seven labels, including the commander label that
		// has no picture.
		textCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity.setTypeface(myFontTitle);
		textBASIC_RIGHTSTopicsHomeScreenActivity.setTypeface(myFontTitle);
		textTACTICSTopicsHomeScreenActivity.setTypeface(myFontTitle);
		textWEAPONSTopicsHomeScreenActivity.setTypeface(myFontTitle);
		textCHILDRENTopicsHomeScreenActivity.setTypeface(myFontTitle);
		textHEALTHCARETopicsHomeScreenActivity.setTypeface(myFontTitle);
		textCOMMANDERTopicsHomeScreenActivity.setTypeface(myFontTitle);
	}

	/**
	 * Only defers to the parent, so the menu does no extra refresh when it comes back into view.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The right-side slide mirrors the left-side slide used when a tile opens its screen.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

}
