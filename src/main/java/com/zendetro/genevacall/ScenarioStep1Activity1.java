/*
 * Shows a fixed sample question, labeled "Q2" because positionQuestion starts at 1, and on either
 * Yes or No moves to ScenarioStep2Activity2 without recording the answer. It reads no intent
 * extras or shared lists. It finishes itself after starting the next screen, so Back from there
 * skips it.
 */
package com.zendetro.genevacall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendetro.genevacall.fonts.FontActivity;

public class ScenarioStep1Activity1 extends FontActivity {

	private TextView textQuestionScenarioStep1Activity, textDescriptionScenarioStep1Activity;

	private Button btnYes, btnNo;

	/**
	 * Fixed index; the label shows it plus one.
	 */
	private int positionQuestion = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenariostep1);

		btnYes = (Button) findViewById(R.id.btnYesYesNo);
		btnNo = (Button) findViewById(R.id.btnNoYesNo);

		textQuestionScenarioStep1Activity = (TextView) findViewById(R.id.textQuestionScenarioStep1Activity);

		textDescriptionScenarioStep1Activity = (TextView) findViewById(R.id.textDescriptionScenarioStep1Activity);

		SpannableStringBuilder stringToDisplay = new SpannableStringBuilder(); // used to have a few different colors in one TextView
		String greenText = "Q" + String.valueOf(positionQuestion + 1) + " ";
		SpannableString greenSpannable = new SpannableString(greenText);

		// Uses the platform green rather than the app's Green color resource.
		greenSpannable.setSpan(
				new ForegroundColorSpan(Color.GREEN), 0,
				greenText.length(), 0);
		stringToDisplay.append(greenSpannable);

		String whiteText = "Was his idea good?".toUpperCase();
		SpannableString whiteSpannable = new SpannableString(whiteText);
		whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, whiteText.length(), 0);
		stringToDisplay.append(whiteSpannable);
		textQuestionScenarioStep1Activity.setText(stringToDisplay, TextView.BufferType.SPANNABLE);

		textDescriptionScenarioStep1Activity.setText("Was his idea good? ");

		textQuestionScenarioStep1Activity.setTypeface(myFontTitle);
		textDescriptionScenarioStep1Activity.setTypeface(myFontTitle);

		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The next screen starts before finish, with the slide transition set in between;
				// both buttons do the same.
				Intent intent = new Intent(ScenarioStep1Activity1.this, ScenarioStep2Activity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				finish();
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ScenarioStep1Activity1.this, ScenarioStep2Activity2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reverses the forward slide when leaving by Back.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

	}

}
