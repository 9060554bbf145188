/*
 * Shows a fixed version of the scenario's second step. It reuses the scenariostep2 layout, fills
 * the answer text with a hard-coded question repeated three times, and on Next opens
 * ResultScenarioActivity2 and closes itself. Unlike ScenarioStep2Activity, it reads no intent
 * extras and does not register with ArraylistActivity.
 */
package com.zendetro.genevacall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

public class ScenarioStep2Activity2 extends FontActivity {
	private ImageView imageUserAnswerScenarioStep2Activity;
	private TextView textUserAnswerScenarioStep2Activity;
	private Button btnNextScenarioStep2Activity;

	private ScenarioModelClass sc;
	/**
	 * No code in this class assigns positionQuestion, so it keeps Java's int default of 0.
	 */
	private int positionQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenariostep2);
		

		btnNextScenarioStep2Activity = (Button) findViewById(R.id.btnNextScenarioStep2Activity);
		imageUserAnswerScenarioStep2Activity = (ImageView) findViewById(R.id.imageUserAnswerScenarioStep2Activity);
		textUserAnswerScenarioStep2Activity = (TextView) findViewById(R.id.textUserAnswerScenarioStep2Activity);

		textUserAnswerScenarioStep2Activity.setText("Was his idea good? "+" Was his idea good? "+" Was his idea good? ");
		textUserAnswerScenarioStep2Activity.setTypeface(myFontTitle);
		
		btnNextScenarioStep2Activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/**
				 * Go next step
				 * */
				Intent intent = new Intent(ScenarioStep2Activity2.this, ResultScenarioActivity2.class);
				// With positionQuestion at 0, the result screen always receives position 1.
				intent.putExtra("position", positionQuestion + 1);				
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				// finish runs after the transition is set, so pressing back on the result screen
				// skips this step.
				finish();
			}
		});

		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}
