/*
 * Asks one scenario question and records the user's yes or no before moving on to
 * ScenarioStep2Activity. The question comes from ArraylistClass.scenario1ArrayClass at the
 * "position" extra. Each answer is written as a map into ArraylistClass.scenario1HashMapArrayClass
 * at that same index, together with the correct answer. onCreate resets the scenario activities
 * tracked by ArraylistActivity and registers itself first. This activity is not finished when it
 * starts the next step, so Back returns to it.
 */
package com.zendetro.genevacall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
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

public class ScenarioStep1Activity extends FontActivity {

    private TextView textQuestionScenarioStep1Activity, textDescriptionScenarioStep1Activity;

    private Button btnYes, btnNo;
    /**
     * Model of the current question, replaced from the shared list in onCreate and again on each
     * button press.
     */
    private ScenarioModelClass sc;
    private int positionQuestion;
    private ImageView imgScenarioStep1Activity;
    /**
     * Drawable resource name of the scenario image, forwarded to the next step; it stays null when
     * no question is loaded.
     */
    private String strScenarioImageName = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenariostep1);

        // Clears the activities tracked for the scenario flow and registers this one, so it starts
        // the tracked set.
        ArraylistActivity.clearAllScenarioActivity();
        ArraylistActivity.addScenarioActivity(this);

        btnYes = (Button) findViewById(R.id.btnYesYesNo);
        btnNo = (Button) findViewById(R.id.btnNoYesNo);

        textQuestionScenarioStep1Activity = (TextView) findViewById(R.id.textQuestionScenarioStep1Activity);

        textDescriptionScenarioStep1Activity = (TextView) findViewById(R.id.textDescriptionScenarioStep1Activity);

        imgScenarioStep1Activity = (ImageView) findViewById(R.id.imgScenarioStep1Activity);

        sc = new ScenarioModelClass();

        // -1 marks a missing extra; with it, or with an empty question list, the screen shows only
        // the layout's defaults and both buttons do nothing.
        positionQuestion = getIntent().getIntExtra("position", -1);
        Log.v("ScenarioStep1Activity positionQuestion ", String.valueOf(positionQuestion));

        if (positionQuestion != -1 && !ArraylistClass.scenario1ArrayClass.isEmpty()) {

            sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);

            // The label is "Q" plus the one-based position in green, then the upper-cased question
            // in white; position 2 shows "Q3 " before the question.
            SpannableStringBuilder stringToDisplay = new SpannableStringBuilder(); // used to have a few different colors in one TextView
            String greenText = "Q" + String.valueOf(positionQuestion + 1) + " ";
            SpannableString greenSpannable = new SpannableString(greenText);
            greenSpannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor(getResources().getString(R.color.Green))), 0,
                    greenText.length(), 0);
            stringToDisplay.append(greenSpannable);

            String whiteText = sc.getQuestion().toUpperCase();
            SpannableString whiteSpannable = new SpannableString(whiteText);
            whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, whiteText.length(), 0);
            stringToDisplay.append(whiteSpannable);
            textQuestionScenarioStep1Activity.setText(stringToDisplay, TextView.BufferType.SPANNABLE);

            // The description passes through CapitalLetter.toCapitalLetter before display.
            textDescriptionScenarioStep1Activity.setText(CapitalLetter.toCapitalLetter(sc.getDescription()));

            textQuestionScenarioStep1Activity.setTypeface(myFontTitle);
            textDescriptionScenarioStep1Activity.setTypeface(myFontTitle);

            // Arabic text is right-aligned in both views.
            if(language.equals(getResources().getString(R.string.language_Arabic))){
                textQuestionScenarioStep1Activity.setGravity(Gravity.RIGHT);
                textDescriptionScenarioStep1Activity.setGravity(Gravity.RIGHT);
            }

            strScenarioImageName = sc.getImage_mobile();

            // The image name is resolved to a drawable id by name at run time; any error,
            // including running out of memory while loading it, is swallowed and the question
            // still shows.
            if (strScenarioImageName != null) {
                // Show the drawable resource named by the scenario
                try {
                    imgScenarioStep1Activity.setImageResource(getResources().getIdentifier(strScenarioImageName, "drawable", getPackageName()));

                } catch (OutOfMemoryError exception) {

                } catch (NullPointerException exception) {

                } catch (Exception exception) {

                }
            }
            System.out.println("strScenarioImageName " + strScenarioImageName);
        }

        // Yes and No differ only in the Result value and the ANSWER_DES extra.
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (positionQuestion != -1 && !ArraylistClass.scenario1ArrayClass.isEmpty()) {
                    sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);

                    String mainResult = String.valueOf(sc.getAnswer());
                    Log.v("mainResult", mainResult);

                    // Result holds the localized YES chosen by the user, and OrignalResult holds
                    // the correct answer: an answer of 1 maps to YES, anything else to NO.
                    // Example: answer 0 and a tap on Yes store Result YES and OrignalResult NO.
                    HashMap<String, String> hashMapScenario1 = new HashMap<String, String>();
                    hashMapScenario1.put("ID", String.valueOf(positionQuestion));
                    hashMapScenario1.put("Result", getResources().getString(R.string.YES));

                    if (mainResult.equalsIgnoreCase("1")) {
                        hashMapScenario1.put("OrignalResult", getResources().getString(R.string.YES));
                    } else {
                        hashMapScenario1.put("OrignalResult", getResources().getString(R.string.NO));
                    }
                    // List.add(index, item) inserts the map and shifts later entries;
                    // positionQuestion must be no greater than the current list size, so answers
                    // recorded in order 0, 1, 2 land at their own index.
                    ArraylistClass.scenario1HashMapArrayClass.add(positionQuestion, hashMapScenario1);
                    // The position, the choice as "YES" or "NO" and the image name go to the next
                    // step; this screen stays open beneath it.
                    Intent intent = new Intent(ScenarioStep1Activity.this, ScenarioStep2Activity.class);
                    intent.putExtra("position", positionQuestion);
                    intent.putExtra("ANSWER_DES", "YES");
                    intent.putExtra("IMAGE_NAME", strScenarioImageName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (positionQuestion != -1 && !ArraylistClass.scenario1ArrayClass.isEmpty()) {
                    sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);

                    String mainResult = String.valueOf(sc.getAnswer());
                    Log.v("mainResult", mainResult);

                    HashMap<String, String> hashMapScenario1 = new HashMap<String, String>();
                    hashMapScenario1.put("ID", String.valueOf(positionQuestion));
                    // Same as Yes, but stores the localized NO as the user's result.
                    hashMapScenario1.put("Result", getResources().getString(R.string.NO));
                    if (mainResult.equalsIgnoreCase("1")) {
                        hashMapScenario1.put("OrignalResult", getResources().getString(R.string.YES));
                    } else {
                        hashMapScenario1.put("OrignalResult", getResources().getString(R.string.NO));
                    }
                    ArraylistClass.scenario1HashMapArrayClass.add(positionQuestion, hashMapScenario1);

                    Intent intent = new Intent(ScenarioStep1Activity.this, ScenarioStep2Activity.class);
                    intent.putExtra("position", positionQuestion);
                    intent.putExtra("ANSWER_DES", "NO");
                    intent.putExtra("IMAGE_NAME", strScenarioImageName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

                }
            }
        });

        homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
        homeHeaderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScenarioStep1Activity.this, HomeScreenActivity.class);
                // Returns to the home screen, removes the activities above it and finishes this
                // one.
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
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the image drawable when the activity ends so the view no longer holds the bitmap.
        imgScenarioStep1Activity.setImageDrawable(null);
    }

}
