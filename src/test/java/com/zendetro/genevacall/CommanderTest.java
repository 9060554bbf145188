/*
 * Drives the commander topic under Robolectric. It opens ComanderScenarioActivity, plays its
 * scenarios with Quiz.play and follows each started intent to the next screen, checking the
 * database through Quiz.count. The tests cover the intro dialog, the five-item grid, the silver
 * and gold medals, the certificate's buttons and the About reset. Progress carries from step to
 * step in the shared preferences and in the copied database, so the order of screens inside each
 * test matters.
 */
package com.zendetro.genevacall;

import static com.zendetro.genevacall.Quiz.text;
import static com.zendetro.genevacall.Quiz.click;
import static com.zendetro.genevacall.Quiz.count;
import static com.zendetro.genevacall.Quiz.open;
import static com.zendetro.genevacall.Quiz.start;
import static com.zendetro.genevacall.TopicQuizTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zendetro.genevacall.comander.ComanderResultScenarioActivity;
import com.zendetro.genevacall.comander.ComanderReviewScenarioActivity;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.general.AboutUs;
import com.zendetro.genevacall.general.ContactUsActivity;
import com.zendetro.genevacall.medals.FinalScreenCertificate;
import com.zendetro.genevacall.medals.GoldCongratulationsActivity;
import com.zendetro.genevacall.medals.SilverCommanderScenarioActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The commander topic through to the certificate, and the reset on About. */
@RunWith(RobolectricTestRunner.class)
public class CommanderTest {

	static final int GRID = R.id.gridViewComanderScenarioActivity;

	static Activity commander() {
		return Robolectric.setupActivity(ComanderScenarioActivity.class);
	}

	/**
	 * Counts the shown dialogs before and after a commander screen starts, so a dialog left over
	 * from an earlier screen doesn't count. The && stops before the title is read when no new
	 * dialog appeared.
	 */
	static boolean introShows() {
		int before = ShadowDialog.getShownDialogs().size();
		commander();
		return ShadowDialog.getShownDialogs().size() > before
				&& "Commander".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/**
	 * Idling the main looper runs whatever the click queued, so the button's effects are in place
	 * before the test's next step.
	 */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theIntroShowsUntilOkIsPressedOnce() {
		assertTrue(introShows());
		// Cancelling the intro does not stop it from showing on the next start; only the positive
		// button does, as the last check shows.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		assertTrue(introShows());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(introShows());
	}

	@Test
	public void theGridListsTheCommanderScenariosAndACompletedOneOpensItsReview() {
		Activity grid = commander();
		GridView view = (GridView) grid.findViewById(GRID);
		// The grid holds five commander scenarios, and index 4, the last, is the surrender.
		assertEquals(5, view.getAdapter().getCount());
		assertEquals("The surrender", ((TableObjects) view.getAdapter().getItem(4)).getTableObjectsName());

		// A wrongIndex of -1 matches no question, so every answer is right and the result's
		// Continue leads to silver.
		Activity silver = open(Quiz.play(grid, GRID, 0, -1), R.id.btnContinueResultScenarioActivity,
				SilverCommanderScenarioActivity.class);
		Activity back = open(silver, R.id.btnContinueCongratulationsActivity, ComanderScenarioActivity.class);
		GridView backView = (GridView) back.findViewById(GRID);
		// Position 1's view is built inside the view made for completed position 0, as a scrolling
		// grid reuses rows. Its image must come back empty, so a completed mark isn't carried onto
		// an unfinished scenario.
		View reused = backView.getAdapter().getView(1, backView.getAdapter().getView(0, null, backView), backView);
		assertNull(((ImageView) reused.findViewById(R.id.imageGridComanderScenarioActivity)).getDrawable());
		// Tapping the completed scenario opens its review instead of the questions.
		Activity review = start(Quiz.tap(back, GRID, 0));
		assertTrue(review instanceof ComanderReviewScenarioActivity);
		assertEquals("Q1 ORDER YOUR FIGHTERS TO SPARE CIVILIANS? = YES right\nQ2 IGNORE A REPORT OF LOOTING? = NO right\n",
				rows(review));
	}

	@Test
	public void allFiveCommanderScenariosLeadToGoldAndTheCertificate() {
		Activity grid = commander();
		Activity silver = null;
		// Each of the five scenarios is played from a freshly reopened grid. Silver leads back to
		// the grid after each of the first four; after the fifth, silver is kept so its button can
		// be shown to lead to gold.
		for (int p = 0; p < 5; p++) {
			Activity result = Quiz.play(grid, GRID, p, -1);
			assertTrue(result instanceof ComanderResultScenarioActivity);
			silver = open(result, R.id.btnContinueResultScenarioActivity, SilverCommanderScenarioActivity.class);
			if (p < 4) {
				grid = open(silver, R.id.btnContinueCongratulationsActivity, ComanderScenarioActivity.class);
			}
		}
		Activity gold = open(silver, R.id.btnContinueCongratulationsActivity, GoldCongratulationsActivity.class);
		Activity certificate = open(gold, R.id.btnContinueCongratulationsActivity, FinalScreenCertificate.class);
		assertEquals(AboutUs.class.getName(),
				click(certificate, R.id.btnAboutLawOfWarFinalScreenCertificate).getComponent().getClassName());
		assertEquals(ContactUsActivity.class.getName(),
				click(certificate, R.id.btnContactUsFinalScreenCertificate).getComponent().getClassName());
	}

	@Test
	public void aWrongCommanderAnswerOffersTryAgainAndMarksNothing() {
		// Position 1 with wrongIndex 1 answers that scenario's second question wrongly.
		Activity result = Quiz.play(commander(), GRID, 1, 1);
		assertEquals(ComanderScenarioActivity.class.getName(),
				click(result, R.id.btnTryAgainResultScenarioActivity).getComponent().getClassName());
		// A failed run leaves every scenario unmarked.
		assertEquals(0, count("select count(*) from ScenarioTable where isScenarioCompleted = 1"));
	}

	@Test
	public void resetYesStartsTheQuizOverAndBringsTheIntroBackWhileNoChangesNothing() {
		// Pressing OK first hides the intro, so its return after the reset can be seen.
		assertTrue(introShows());
		answer(DialogInterface.BUTTON_POSITIVE);
		// Continue is clicked here but not followed. That click alone marks the scenario done, as
		// the count of 1 shows.
		Quiz.play(commander(), GRID, 0, -1).findViewById(R.id.btnContinueResultScenarioActivity).performClick();
		assertEquals(1, count("select count(*) from ScenarioTable where isScenarioCompleted = 1"));

		AboutUs about = Robolectric.setupActivity(AboutUs.class);
		about.findViewById(R.id.btn_reset).performClick();
		// Answering No keeps the database file and leaves the intro hidden.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DB_NAME).exists());
		assertFalse(introShows());

		about.findViewById(R.id.btn_reset).performClick();
		// Answering Yes stores FirstTime as false, removes the database file and brings the intro
		// back. The database that the next commander screen then uses has no completed scenario.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(about).getBoolean("FirstTime", true));
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DB_NAME).exists());
		assertTrue(introShows());
		assertEquals(0, count("select count(*) from ScenarioTable where isScenarioCompleted = 1"));
	}
}
