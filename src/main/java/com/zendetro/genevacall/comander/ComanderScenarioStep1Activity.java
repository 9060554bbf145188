/*
 * Shows one scenario question, selected by the "position" extra, and records the user's Yes or No
 * answer. The question is drawn as a green "Qn " prefix followed by the upper-cased question text
 * in white, with the description and an optional drawable underneath. Either button stores a map
 * at index position in ArraylistClass.scenario1HashMapArrayClass with the chosen result and the
 * expected result. It then starts ComanderScenarioStep2Activity with the same position, the choice
 * and the image name. Both activities read from the shared list
 * ArraylistClass.scenario1ArrayClass, indexed by that position.
 */
package com.zendetro.genevacall.comander;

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

import com.zendetro.genevacall.HomeScreenActivity;
import com.zendetro.genevacall.R;
import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.constant.CapitalLetter;
import com.zendetro.genevacall.fonts.FontActivity;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.util.HashMap;

/* 
 <p>
 This class create a ScenarioStep1Activity at run time. This ScenarioStep1Activity
 is use to show a question of scenario level 1.
 Scenario question have two answer yes and no.
 </p>
 */

public class ComanderScenarioStep1Activity extends FontActivity {

    private Button btnYes, btnNo;

    private TextView textQuestionScenarioStep1Activity, textDescriptionScenarioStep1Activity;
    private ScenarioModelClass sc;
    /**
     * Zero-based index into ArraylistClass.scenario1ArrayClass; -1 means no "position" extra was
     * passed, and then no question is shown and both answer buttons do nothing.
     */
    private int positionQuestion;
    private ImageView imgScenarioStep1Activity;

    /**
     * Stays null when no question is loaded; it is forwarded to step 2 as IMAGE_NAME so the same
     * picture appears there.
     */
    private String strScenarioImageName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenariostep1);

        // The registry is cleared before this screen registers itself, so each new question starts
        // a fresh list of scenario activities.
        ArraylistActivity.clearAllScenarioActivity();
        ArraylistActivity.addScenarioActivity(this);

        btnYes = (Button) findViewById(R.id.btnYesYesNo);
        btnNo = (Button) findViewById(R.id.btnNoYesNo);
        textQuestionScenarioStep1Activity = (TextView) findViewById(R.id.textQuestionScenarioStep1Activity);
        textDescriptionScenarioStep1Activity = (TextView) findViewById(R.id.textDescriptionScenarioStep1Activity);
        imgScenarioStep1Activity = (ImageView) findViewById(R.id.imgScenarioStep1Activity);

        sc = new ScenarioModelClass();

        // With the default of -1, a missing extra skips the whole display block below.
        positionQuestion = getIntent().getIntExtra("position", -1);
        Log.v("ScenarioStep1Activity positionQuestion ", String.valueOf(positionQuestion));
        if (positionQuestion != -1) {
            try {
                // With an empty list, get(positionQuestion) is not attempted and the views keep
                // their layout contents; any other exception while filling the views is caught and
                // ignored.
                if (!ArraylistClass.scenario1ArrayClass.isEmpty()) {
                    sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);

                    SpannableStringBuilder mystrBuilder = new SpannableStringBuilder();

                    // String for question no
                    String green = "Q" + String.valueOf(positionQuestion + 1) + " ";
                    // The question number is one-based, for example position 0 gives "Q1 " and
                    // position 4 gives "Q5 ", and the span covers the whole prefix.
                    SpannableString greenSpannable = new SpannableString(green);
                    greenSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(getResources().getString(
                            R.color.Green))), 0, green.length(), 0);
                    mystrBuilder.append(greenSpannable);

                    // String for question
                    String white = sc.getQuestion().toUpperCase();
                    SpannableString whiteSpannable = new SpannableString(white);
                    whiteSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, white.length(), 0);
                    mystrBuilder.append(whiteSpannable);
                    textQuestionScenarioStep1Activity.setText(mystrBuilder, TextView.BufferType.SPANNABLE);

                    // The description goes through CapitalLetter.toCapitalLetter rather than
                    // toUpperCase, so unlike the question it is not fully upper-cased.
                    textDescriptionScenarioStep1Activity.setText(CapitalLetter.toCapitalLetter(sc.getDescription()));

                    // set font
                    textQuestionScenarioStep1Activity.setTypeface(myFontTitle);
                    textDescriptionScenarioStep1Activity.setTypeface(myFontTitle);

                    // Arabic: right-aligned text
                    if (language.equals(getResources().getString(R.string.language_Arabic))) {
                        textQuestionScenarioStep1Activity.setGravity(Gravity.RIGHT);
                        textDescriptionScenarioStep1Activity.setGravity(Gravity.RIGHT);
                    }

                    // The image is looked up by resource name in the drawable folder at run time,
                    // so the model stores a name rather than a resource id.
                    strScenarioImageName = sc.getImage_mobile();
                    if (strScenarioImageName != null) {
                        try {
                            // getIdentifier returns 0 when no drawable has that name; errors while
                            // decoding or setting the image, including OutOfMemoryError, are
                            // caught so the question still shows.
                            imgScenarioStep1Activity.setImageResource(getResources().getIdentifier(
                                    strScenarioImageName, "drawable", getPackageName()));
                        } catch (OutOfMemoryError e) {
                        } catch (NullPointerException e) {
                        } catch (Exception e) {
                        }

                    }
                    System.out.println("strScenarioImageName " + strScenarioImageName);
                }
            } catch (StringIndexOutOfBoundsException e) {
            } catch (Exception e) {
            }

        }

        // The question is fetched again from the shared list at click time rather than taken from
        // the fields set during display.
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (positionQuestion != -1 && !ArraylistClass.scenario1ArrayClass.isEmpty()) {
                    sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);

                    // The stored answer is turned into a string and compared with "1" without
                    // regard to case: "1" means the expected answer is Yes, and any other value
                    // means No.
                    String mainResult = String.valueOf(sc.getAnswer());
                    Log.v("mainResult", mainResult);
                    HashMap<String, String> ans = new HashMap<String, String>();
                    ans.put("ID", String.valueOf(positionQuestion));
                    ans.put("Result", getResources().getString(R.string.YES));
                    if (mainResult.equalsIgnoreCase("1"))
                        ans.put("OrignalResult", getResources().getString(R.string.YES));
                    else
                        ans.put("OrignalResult", getResources().getString(R.string.NO));
                    // Step 2 reads this entry back with get(positionQuestion) and compares
                    // "Result" with "OrignalResult", so the entry must sit at the same index as
                    // the question.
                    ArraylistClass.scenario1HashMapArrayClass.add(positionQuestion, ans);

                    // Step 2 takes the question index, the choice as the literal "YES" or "NO",
                    // and the image name from these extras.
                    Intent intent = new Intent(ComanderScenarioStep1Activity.this, ComanderScenarioStep2Activity.class);
                    intent.putExtra("position", positionQuestion);
                    intent.putExtra("ANSWER_DES", "YES");
                    intent.putExtra("IMAGE_NAME", strScenarioImageName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }

            }
        });

        // Mirrors the Yes handler, except that "Result" is the NO string and ANSWER_DES is "NO".
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (positionQuestion != -1 && !ArraylistClass.scenario1ArrayClass.isEmpty()) {
                    sc = ArraylistClass.scenario1ArrayClass.get(positionQuestion);
                    String mainResult = String.valueOf(sc.getAnswer());
                    Log.v("mainResult", mainResult);

                    HashMap<String, String> ans = new HashMap<String, String>();
                    ans.put("ID", String.valueOf(positionQuestion));
                    ans.put("Result", getResources().getString(R.string.NO));
                    if (mainResult.equalsIgnoreCase("1"))
                        ans.put("OrignalResult", getResources().getString(R.string.YES));
                    else
                        ans.put("OrignalResult", getResources().getString(R.string.NO));
                    ArraylistClass.scenario1HashMapArrayClass.add(positionQuestion, ans);

                    Intent intent = new Intent(ComanderScenarioStep1Activity.this, ComanderScenarioStep2Activity.class);
                    intent.putExtra("position", positionQuestion);
                    intent.putExtra("ANSWER_DES", "NO");
                    intent.putExtra("IMAGE_NAME", strScenarioImageName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }
            }
        });

        // homeHeaderButton is an inherited field, assigned here from this layout.
        homeHeaderButton = (Button) findViewById(R.id.homeHeaderButton);
        homeHeaderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(ComanderScenarioStep1Activity.this, HomeScreenActivity.class);
                // CLEAR_TOP with NEW_TASK returns to an existing home screen and removes the
                // activities above it instead of stacking another copy; this screen also finishes
                // itself.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

    }

    /**
     * Backing out plays the right-hand animations, the reverse of the left-hand ones used when
     * moving forward.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the drawable drops this view's reference to the possibly large scenario image
        // when the screen is destroyed.
        imgScenarioStep1Activity.setImageDrawable(null);
    }

}
