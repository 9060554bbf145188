/*
 * Shows the feedback for a scenario question after the user has answered it on
 * ComanderScenarioStep1Activity. It takes the position, the chosen answer and the image name from
 * the intent. It shows the model's matching Yes or No answer text, and a correct or wrong badge
 * computed from the answer map that step 1 stored. The Next button either loops back to step 1
 * with the following position or, after the last question, opens ComanderResultScenarioActivity.
 */
package com.zendetro.genevacall.comander;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.constant.CapitalLetter;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.util.HashMap;

/**
 * <p>
 * This class create a ScenarioStep2Activity at run time. This
 * ScenarioStep2Activity is use to show the answer text of a scenario level 1
 * question according to selected anwser(yes or no), and whether it was correct.
 * </p>
 */
public class ComanderScenarioStep2Activity extends FontActivity {

    private Button btnNextScenarioStep2Activity;
    private ScenarioModelClass sc;
    private TextView textUserAnswerScenarioStep2Activity;
    private int positionQuestion;
    private String answerDescription;
    private ImageView imageUserAnswerScenarioStep2Activity, imgScenarioStep2Activity;
    private String strScenarioImageName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenariostep2);

        // Unlike step 1, this screen registers without clearing first, so it joins the step 1
        // activity already in the registry.
        ArraylistActivity.addScenarioActivity(this);

        btnNextScenarioStep2Activity = (Button) findViewById(R.id.btnNextScenarioStep2Activity);
        imageUserAnswerScenarioStep2Activity = (ImageView) findViewById(R.id.imageUserAnswerScenarioStep2Activity);
        textUserAnswerScenarioStep2Activity = (TextView) findViewById(R.id.textUserAnswerScenarioStep2Activity);
        imgScenarioStep2Activity = (ImageView) findViewById(R.id.imgScenarioStep2Activity);

        textUserAnswerScenarioStep2Activity.setTypeface(myFontTitle);

        sc = new ScenarioModelClass();

        // These three extras come from step 1; ANSWER_DES holds the literal "YES" or "NO".
        positionQuestion = getIntent().getIntExtra("position", -1);
        answerDescription = getIntent().getStringExtra("ANSWER_DES");
        strScenarioImageName = getIntent().getStringExtra("IMAGE_NAME");
        Log.v("ScenarioStep2Activity positionQuestion ", String.valueOf(positionQuestion));
        if (positionQuestion != -1 && (!ArraylistClass.scenario1ArrayClass.isEmpty())) {
            sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);
            try {
                // Anything other than "YES", in any case, falls to the No text; a null ANSWER_DES
                // throws here and is swallowed by the catch below, leaving the text empty.
                if (answerDescription.equalsIgnoreCase("YES")) {
                    textUserAnswerScenarioStep2Activity.setText(CapitalLetter.toCapitalLetter(sc.getUserAnswerYES()));
                } else {
                    System.out.println("sc.getUserAnswerNO()+++ " + sc.getUserAnswerNO());
                    textUserAnswerScenarioStep2Activity.setText(CapitalLetter.toCapitalLetter(sc.getUserAnswerNO()));
                }

            } catch (StringIndexOutOfBoundsException e) {
            } catch (Exception e) {
            }
        }

        // The image name is reused from step 1 so the scenario picture stays on screen; decoding
        // errors are ignored as in step 1.
        if (positionQuestion != -1 && strScenarioImageName != null) {
            try {
                imgScenarioStep2Activity.setImageResource(getResources().getIdentifier(strScenarioImageName, "drawable",
                        getPackageName()));
            } catch (OutOfMemoryError e) {
            } catch (NullPointerException e) {
            } catch (Exception e) {
            }

        }

        if (positionQuestion != -1) {
            // This block has no try and reads "OrignalResult" and "Result" straight away, so step
            // 1 must have stored an entry with both keys at this index before starting this
            // screen.
            HashMap<String, String> ans = ArraylistClass.scenario1HashMapArrayClass.get(positionQuestion);

            String OrignalResult = ans.get("OrignalResult");
            String Result = ans.get("Result");
            Log.v("OrignalResult", OrignalResult);
            Log.v("Result", Result);

            // Both values are resource strings for YES or NO, so a case-insensitive match means
            // the user's choice equals the expected answer.
            if (OrignalResult.equalsIgnoreCase(Result)) {
                imageUserAnswerScenarioStep2Activity.setImageResource(R.drawable.btn_correct);
            } else {
                imageUserAnswerScenarioStep2Activity.setImageResource(R.drawable.btn_wrong);

            }
        }

        btnNextScenarioStep2Activity.setOnClickListener(new View.OnClickListener() {

            /**
             *<p>
             * If current question is not the last, then current question is moved
             * to next question.
             *</p>
             *  
             *<p> 
             * If current question is last then ComanderResultScenarioActivity is shown.
             *</p>
             */
            @Override
            public void onClick(View v) {
                // The last question is at index size - 1, for example index 4 of 5 questions; any
                // other index moves on to the next question.
                if ((ArraylistClass.scenario1ArrayClass.size() - 1) == positionQuestion) {
                    Intent intent = new Intent(ComanderScenarioStep2Activity.this,
                            ComanderResultScenarioActivity.class);
                    // Position + 1 equals the number of questions here, for example 5 after the
                    // fifth of five, and is passed with the last image name to the result screen.
                    intent.putExtra("position", positionQuestion + 1);
                    intent.putExtra("IMAGE_NAME", strScenarioImageName);
                    startActivity(intent);
                    finish();
                    ArraylistActivity.clearAllScenarioActivity();
                } else {
                    Intent intent = new Intent(ComanderScenarioStep2Activity.this,
                            ComanderScenarioStep1Activity.class);
                    // The next question index goes to a new step 1, for example position 2 leads
                    // to a screen showing "Q4".
                    intent.putExtra("position", positionQuestion + 1);
                    intent.putExtra("IMAGE_NAME", strScenarioImageName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                    // This screen finishes and the registry is cleared after the next screen has
                    // been started; the new step 1 also clears it in its own onCreate.
                    finish();
                    ArraylistActivity.clearAllScenarioActivity();

                }

            }
        });

        // Same home behaviour as in step 1: clear back to the home screen and finish this one.
        homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
        homeHeaderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(ComanderScenarioStep2Activity.this, HomeScreenActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });
    }

    /**
     * Going back returns to the step 1 screen still on the stack, with the reverse animations.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scenario image reference when the screen is destroyed.
        imgScenarioStep2Activity.setImageDrawable(null);
    }

}
