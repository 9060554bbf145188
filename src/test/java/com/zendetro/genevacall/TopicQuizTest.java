/*
 * Plays the six combatant topics through their screens: the topics list with its disclaimer, a
 * topic's scenario gallery, the question and answer steps, the result and review lists, and the
 * bronze, silver and combatants medals. Quiz.topics reaches the list from the launched home
 * screen, Quiz.play answers a scenario's questions, and rows turns a result or review list into
 * one string that can be compared. The database, read through Quiz.count, and ArraylistActivity's
 * static lists carry state from screen to screen, so each test follows the order in which the app
 * joins the screens. Other tests also use TILES, GALLERY and rows.
 */
package com.zendetro.genevacall;

import static com.zendetro.genevacall.Quiz.text;
import static com.zendetro.genevacall.Quiz.click;
import static com.zendetro.genevacall.Quiz.count;
import static com.zendetro.genevacall.Quiz.open;
import static com.zendetro.genevacall.Quiz.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendetro.genevacall.arraylist.ArraylistActivity;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.medals.BronzeCongratulationsActivity;
import com.zendetro.genevacall.medals.CompletedCombatantsActivity;
import com.zendetro.genevacall.medals.SilverTopicCompletedActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Topics, scenarios, questions, results, review and the topic medals. */
@RunWith(RobolectricTestRunner.class)
public class TopicQuizTest {

	/**
	 * The six topic tiles in the order the all-topics test plays them. Index 0 opens topic 1 and
	 * index 1 opens topic 2, as the marks checked below show.
	 */
	static final int[] TILES = { R.id.fLayoutCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity,
			R.id.fLayoutBASIC_RIGHTSTopicsHomeScreenActivity, R.id.fLayoutTACTICSTopicsHomeScreenActivity,
			R.id.fLayoutWEAPONSTopicsHomeScreenActivity, R.id.fLayoutCHILDRENTopicsHomeScreenActivity,
			R.id.fLayoutHEALTHCARETopicsHomeScreenActivity };
	static final int GALLERY = R.id.galleryConductOfHostilitiesActivity;

	@Before
	public void newProcess() {
		// The disclaimer flag is static, so a value set by an earlier test may carry over.
		// Resetting it gives each test the state of a new process.
		MyApplication.check_for_session = 0;
	}

	static int resId(View view) {
		ImageView image = (ImageView) view;
		// Identifies an image by the resource its drawable was created from, which is how the
		// tests tell the right and wrong icons apart.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** The texts of a result or review list: question, answer and mark of each row. */
	static String rows(Activity result) {
		// Each row is built afresh with getView(i, null) instead of being read from laid-out
		// children, so every item counts whether or not the list has shown it. Any mark other than
		// icon_right reads as wrong; a two-question result, for example, becomes "Q1 ... = NO
		// wrong\nQ2 ... = NO right\n".
		ListView list = (ListView) result.findViewById(R.id.listResultScenarioActivity);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.append(((TextView) row.findViewById(R.id.textSummaryListRowResutlScenario)).getText()).append(" = ")
					.append(((TextView) row.findViewById(R.id.textAnswerListRowResutlScenario)).getText())
					.append(resId(row.findViewById(R.id.imageRemarkListRowResutlScenario)) == R.drawable.icon_right ? " right" : " wrong")
					.append("\n");
		}
		return rows.toString();
	}

	@Test
	public void topicsListTheSixTopicsInTheStoredLanguageAndShowTheDisclaimerOnce() {
		// Arabic is stored before the home screen launches, so the topic names come out in Arabic.
		Quiz.useLanguage(R.string.language_Arabic);
		TopicsHomeScreenActivityCR topics = Quiz.topics();
		assertEquals("سير العمليات العدائية", text(topics, R.id.textCONDUCT_OF_HOSTILITIESTopicsHomeScreenActivity));
		assertEquals("الرعاية الصحية", text(topics, R.id.textHEALTHCARETopicsHomeScreenActivity));
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(disclaimer.isShowing());
		assertEquals("Disclaimer", shadowOf(disclaimer).getTitle().toString());
		disclaimer.dismiss();

		// A second visit in the same process adds no dialog, so the total shown stays at the one
		// disclaimer.
		Quiz.topics();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aTopicListsItsScenariosWithItsHeaderPicture() {
		ConductOfHostilitiesActivity scenarios = open(Quiz.topics(), TILES[0], ConductOfHostilitiesActivity.class);
		assertEquals("CONDUCT OF HOSTILITIES", text(scenarios, R.id.textConductOfHostilities));
		assertEquals(R.drawable.conduct_main, resId(scenarios.findViewById(R.id.imageTopicHeaderConductOfHostilitiesActivity)));
		Gallery gallery = (Gallery) scenarios.findViewById(GALLERY);
		// Topic 1 has two scenarios. The second one's name and picture come from its gallery row,
		// and the picture is set as the row's background.
		assertEquals(2, gallery.getAdapter().getCount());
		View second = gallery.getAdapter().getView(1, null, gallery);
		assertEquals("THE BRIDGE", ((TextView) second.findViewById(R.id.textGalleryConductOfHostilitiesActivity)).getText().toString());
		assertEquals(R.drawable.conduct_2,
				shadowOf(second.findViewById(R.id.imageGalleryConductOfHostilitiesActivity).getBackground()).getCreatedFromResId());
	}

	@Test
	public void leavingTheScenarioListClosesItsDatabase() {
		ActivityController<ConductOfHostilitiesActivity> scenarios = Robolectric.buildActivity(ConductOfHostilitiesActivity.class).setup();
		// Reaches the screen's helper through its db field, then the helper's open database
		// through myDataBase. The database is kept so it can be checked after the screen is gone.
		SQLiteDatabase opened = Quiz.field(Quiz.field(scenarios.get(), "db"), "myDataBase");
		// Back followed by destroy must close that database.
		scenarios.get().onBackPressed();
		scenarios.pause().stop().destroy();
		assertFalse(opened.isOpen());
	}

	@Test
	public void aScenarioPlaysQuestionByQuestionAndAWrongAnswerOffersTryAgainAndMarksNothing() {
		Activity scenarios = open(Quiz.topics(), TILES[1], ConductOfHostilitiesActivity.class);
		Activity step1 = start(Quiz.tap(scenarios, GALLERY, 0));
		// Topic 2's first scenario begins at Q1 with its own picture.
		assertEquals("Q1 GIVE HIM WATER AND FOOD?", text(step1, R.id.textQuestionScenarioStep1Activity));
		assertEquals(R.drawable.topic2_1a, resId(step1.findViewById(R.id.imgScenarioStep1Activity)));

		// No is the wrong answer to Q1, so step 2 shows the explanation with the wrong icon. No to
		// Q2 is right, so that step shows the correct icon.
		Activity step2 = open(step1, R.id.btnNoYesNo, ScenarioStep2Activity.class);
		assertEquals("Wrong. Captured fighters must receive food, water and care.",
				text(step2, R.id.textUserAnswerScenarioStep2Activity));
		assertEquals(R.drawable.btn_wrong, resId(step2.findViewById(R.id.imageUserAnswerScenarioStep2Activity)));

		step1 = open(step2, R.id.btnNextScenarioStep2Activity, ScenarioStep1Activity.class);
		assertEquals("Q2 BEAT HIM TO GET INFORMATION?", text(step1, R.id.textQuestionScenarioStep1Activity));
		step2 = open(step1, R.id.btnNoYesNo, ScenarioStep2Activity.class);
		assertEquals(R.drawable.btn_correct, resId(step2.findViewById(R.id.imageUserAnswerScenarioStep2Activity)));

		Activity result = open(step2, R.id.btnNextScenarioStep2Activity, ResultScenarioActivity.class);
		assertEquals("SCENARIO 1", text(result, R.id.textScenarioResultScenarioActivity));
		// The result lists each answer with its mark, and Try Again shows because one answer was
		// wrong.
		assertEquals("Q1 GIVE HIM WATER AND FOOD? = NO wrong\nQ2 BEAT HIM TO GET INFORMATION? = NO right\n", rows(result));
		assertEquals(View.VISIBLE, result.findViewById(R.id.btnTryAgainResultScenarioActivity).getVisibility());
		assertEquals(ConductOfHostilitiesActivity.class.getName(),
				click(result, R.id.btnTryAgainResultScenarioActivity).getComponent().getClassName());
		// Try Again empties both static lists of ArraylistActivity and leaves no question or
		// scenario marked done.
		assertTrue(Quiz.<List<?>>field(ArraylistActivity.class, "activities").isEmpty());
		assertTrue(Quiz.<List<?>>field(ArraylistActivity.class, "scenarioActivities").isEmpty());
		assertEquals(0, count("select count(*) from QuestionTable where isAnswerCompleted = 1"));
		assertEquals(0, count("select count(*) from ScenarioTable where isScenarioCompleted = 1"));
	}

	@Test
	public void allRightMarksTheScenarioAndItsLastScenarioTheTopicThenBronzeGoesOnToSilver() {
		Activity scenarios = open(Quiz.topics(), TILES[1], ConductOfHostilitiesActivity.class);
		Activity result = Quiz.play(scenarios, GALLERY, 0, -1);
		// With every answer right, Try Again is hidden.
		assertEquals(View.GONE, result.findViewById(R.id.btnTryAgainResultScenarioActivity).getVisibility());

		Activity bronze = open(result, R.id.btnContinueResultScenarioActivity, BronzeCongratulationsActivity.class);
		// Continue is what writes the marks: both answers of scenario 3, the scenario itself, and
		// topic 2, which this scenario completes.
		assertEquals(2, count("select count(*) from QuestionTable where isAnswerCompleted = 1 and scenario_id = 3"));
		assertEquals(1, count("select isScenarioCompleted from ScenarioTable where id = 3"));
		assertEquals(1, count("select isTopicConmpleted from TopicCategoryTable where id = 2"));

		// With the topic complete, bronze leads to the topic's silver and then back to the topics
		// list.
		Activity silver = open(bronze, R.id.btnContinueCongratulationsActivity, SilverTopicCompletedActivity.class);
		open(silver, R.id.btnContinueCongratulationsActivity, TopicsHomeScreenActivityCR.class);
	}

	@Test
	public void bronzeGoesBackToTheScenariosWhileTheTopicIsNotCompleteAndACompletedScenarioOpensItsReview() {
		Activity scenarios = open(Quiz.topics(), TILES[0], ConductOfHostilitiesActivity.class);
		Activity bronze = open(Quiz.play(scenarios, GALLERY, 0, -1), R.id.btnContinueResultScenarioActivity,
				BronzeCongratulationsActivity.class);
		// One done scenario still leaves topic 1 open, so bronze returns to the gallery.
		assertEquals(0, count("select isTopicConmpleted from TopicCategoryTable where id = 1"));
		scenarios = open(bronze, R.id.btnContinueCongratulationsActivity, ConductOfHostilitiesActivity.class);

		// The completed scenario at position 0 now opens ReviewScenarioActivity with its name and
		// the answers given.
		Activity review = start(Quiz.tap(scenarios, GALLERY, 0));
		assertTrue(review instanceof ReviewScenarioActivity);
		assertEquals("THE VILLAGE", text(review, R.id.textScenarioResultScenarioActivity));
		assertEquals("Q1 ATTACK THE VILLAGE? = NO right\nQ2 WARN THE CIVILIANS FIRST? = YES right\n", rows(review));
	}

	@Test
	public void allSixTopicsLeadToTheCombatantsGoldAndUnlockTheCommanderTile() {
		TopicsHomeScreenActivityCR topics = Quiz.topics();
		for (int t = 0; t < TILES.length; t++) {
			// Until the last topic is done, the commander picture starts nothing and shows the
			// TO_UNLOCK toast.
			topics.findViewById(R.id.pictureCOMMANDERTopicsHomeScreenActivity).performClick();
			assertNull(shadowOf(topics).getNextStartedActivity());
			assertEquals(topics.getString(R.string.TO_UNLOCK), ShadowToast.getTextOfLatestToast());

			Activity scenarios = open(topics, TILES[t], ConductOfHostilitiesActivity.class);
			Activity after;
			// Plays positions 0, 1, 2 and onward in order. The loop ends only when bronze's button
			// opens SilverTopicCompletedActivity, which happens once the topic's last scenario is
			// done; otherwise it goes on from the gallery that bronze returned to.
			for (int p = 0;; p++) {
				Activity bronze = open(Quiz.play(scenarios, GALLERY, p, -1), R.id.btnContinueResultScenarioActivity,
						BronzeCongratulationsActivity.class);
				after = start(click(bronze, R.id.btnContinueCongratulationsActivity));
				if (after instanceof SilverTopicCompletedActivity) {
					break;
				}
				scenarios = after;
			}
			// For the first five topics, silver leads back to the topics list. After the sixth, it
			// opens CompletedCombatantsActivity, which leads on to the commander.
			Activity next = start(click(after, R.id.btnContinueCongratulationsActivity));
			if (t < TILES.length - 1) {
				topics = (TopicsHomeScreenActivityCR) next;
			} else {
				assertTrue(next instanceof CompletedCombatantsActivity);
				open(next, R.id.btnContinueCongratulationsActivity, ComanderScenarioActivity.class);
			}
		}
		// A new topics screen now opens the commander from its picture, so the unlock is kept.
		open(Quiz.topics(), R.id.pictureCOMMANDERTopicsHomeScreenActivity, ComanderScenarioActivity.class);
	}
}
