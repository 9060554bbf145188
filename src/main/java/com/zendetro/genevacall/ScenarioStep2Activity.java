/*
 * Shows the second step of a scenario question: the explanation for the answer the user picked,
 * the scenario picture, and a correct or wrong badge. It reads the question index, the chosen
 * answer and an image name from the launching intent, then looks the question up in the static
 * lists held by ArraylistClass. After the last question, the Next button goes to
 * ResultScenarioActivity; otherwise it goes to ScenarioStep1Activity with the next index. Either
 * way it calls ArraylistActivity to clear the registered scenario screens.
 */
package com.zendetro.genevacall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.constant.CapitalLetter;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.util.HashMap;

public class ScenarioStep2Activity extends FontActivity {
	/**
	 * imageUserAnswer shows the correct or wrong badge, and imgScenario shows the scenario picture
	 * named in the intent.
	 */
	private ImageView imageUserAnswerScenarioStep2Activity, imgScenarioStep2Activity;
	private TextView textUserAnswerScenarioStep2Activity;
	private Button btnNextScenarioStep2Activity;

	/**
	 * Starts as an empty model and is replaced by the list entry for positionQuestion when that
	 * entry can be read.
	 */
	private ScenarioModelClass sc;
	private int positionQuestion;
	private String strScenarioImageName = null, answerDescription;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenariostep2);
		// Add this activity to the list for cleanup later
		ArraylistActivity.addScenarioActivity(this);

		btnNextScenarioStep2Activity = (Button) findViewById(R.id.btnNextScenarioStep2Activity);
		imageUserAnswerScenarioStep2Activity = (ImageView) findViewById(R.id.imageUserAnswerScenarioStep2Activity);
		textUserAnswerScenarioStep2Activity = (TextView) findViewById(R.id.textUserAnswerScenarioStep2Activity);
		imgScenarioStep2Activity = (ImageView) findViewById(R.id.imgScenarioStep2Activity);

		textUserAnswerScenarioStep2Activity.setTypeface(myFontTitle);
		
		sc = new ScenarioModelClass();
		// All three blocks below are skipped when no position extra was sent, so the screen then
		// keeps its layout defaults.
		positionQuestion = getIntent().getIntExtra("position", -1); // -1 is for when the value is not found
		answerDescription = getIntent().getStringExtra("ANSWER_DES");
		strScenarioImageName = getIntent().getStringExtra("IMAGE_NAME");

		// Both the position and a non-empty list are needed before get(positionQuestion) is
		// called, so the explanation text stays blank when scenario1ArrayClass has not been
		// filled.
		if (positionQuestion != -1 && !ArraylistClass.scenario1ArrayClass.isEmpty()) {
			sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);
			// Only the exact word YES, in any letter case, picks the yes-explanation; any other
			// string picks the no-explanation.
			if (answerDescription.equalsIgnoreCase("YES")) {
				textUserAnswerScenarioStep2Activity.setText(CapitalLetter.toCapitalLetter(sc.getUserAnswerYES()));
			} else {
				System.out.println("sc.getUserAnswerNO()+++ " + sc.getUserAnswerNO());
				textUserAnswerScenarioStep2Activity.setText(CapitalLetter.toCapitalLetter(sc.getUserAnswerNO()));
			}

		}

		// The picture is set only when the previous screen passed an image name, and that name is
		// the same one forwarded on Next.
		if (positionQuestion != -1 && strScenarioImageName != null) {
			try {
				// getIdentifier looks up a drawable with this name in the app's own package and
				// returns 0 when there is none.
				imgScenarioStep2Activity.setImageResource(getResources().getIdentifier(strScenarioImageName, "drawable",
						getPackageName()));
			} catch (OutOfMemoryError e) {
			} catch (NullPointerException e) {
			} catch (Exception e) {
			}
		}

		if (positionQuestion != -1) {
			// Each entry of scenario1HashMapArrayClass holds, at the same index as the question
			// list, the expected answer under OrignalResult and the user's answer under Result.
			HashMap<String, String> hashMap = ArraylistClass.scenario1HashMapArrayClass.get(positionQuestion);
			String OrignalResult = hashMap.get("OrignalResult");
			String Result =  hashMap.get("Result");
			Log.v("OrignalResult", OrignalResult);
			Log.v("Result",Result);
			// The comparison ignores case, so OrignalResult "Yes" and Result "YES" show
			// btn_correct, while "Yes" and "No" show btn_wrong.
			if(OrignalResult.equalsIgnoreCase(Result)){
				imageUserAnswerScenarioStep2Activity.setImageResource(R.drawable.btn_correct);
			}else{
				imageUserAnswerScenarioStep2Activity.setImageResource(R.drawable.btn_wrong);
			}
			
		}

		btnNextScenarioStep2Activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/**
				 * IF scenario is finished
				 */
				if (ArraylistClass.scenario1ArrayClass.size() - 1 == positionQuestion) {

					/**
					 * Go to ResultScenarioActivity.java
					 * */

					Intent intent = new Intent(ScenarioStep2Activity.this, ResultScenarioActivity.class);
					// Example: with five questions the last index is 4, so tapping Next on
					// position 4 opens the result screen with position 5.
					intent.putExtra("position", positionQuestion + 1);
					intent.putExtra("IMAGE_NAME", strScenarioImageName);
					startActivity(intent);
					finish(); // kill current activity

					/**
					 * Scenario is completed, ResultScenarioActivity is shown,
					 * so finish all the scenario activities
					 */
					ArraylistActivity.clearAllScenarioActivity();

				} else { /*
						 * If Scenario is not completed continue to question
						 * and answers
						 */

					/**
					 * Go to ScenarioStep1Activity.java
					 * */
					Intent intent = new Intent(ScenarioStep2Activity.this, ScenarioStep1Activity.class);
					// Example: on position 2 of five questions, Next opens step one for question
					// 3.
					intent.putExtra("position", positionQuestion + 1);
					intent.putExtra("IMAGE_NAME", strScenarioImageName);
					startActivity(intent);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

					ArraylistActivity.clearAllScenarioActivity(); /*
																 * finish all
																 * activity or
																 * step one or
																 * step two
																 * (scenario)
																 */
				}

			}
		});

		
		// homeHeaderButton is not declared in this class, so the field comes from FontActivity;
		// this screen's layout must contain that id.
		homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
		homeHeaderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ScenarioStep2Activity.this, HomeScreenActivity.class);
				// CLEAR_TOP removes every activity stacked above an existing HomeScreenActivity in
				// the task, so the scenario screens are not left behind it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

			}
		});
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The right-side animations reverse the left-side ones used when moving forward.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the scenario picture from its view when the screen is destroyed, so the view no
		// longer holds the drawable.
		imgScenarioStep2Activity.setImageDrawable(null);
	}
}
