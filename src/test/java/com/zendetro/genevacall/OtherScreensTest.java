/*
 * Covers screens the main quiz path doesn't pass through: the fixed-tile and grid topic screens,
 * the second scenario gallery with its own step and result screens, the choice between silver and
 * gold, MainActivity, and HelperSharedPreferences. Each test starts its screen directly with
 * Robolectric and follows the started intents with the Quiz helpers. Two tests change the database
 * first: one creates it, and one marks every commander scenario done.
 */
package com.zendetro.genevacall;

import static com.zendetro.genevacall.Quiz.text;
import static com.zendetro.genevacall.Quiz.click;
import static com.zendetro.genevacall.Quiz.count;
import static com.zendetro.genevacall.Quiz.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Menu;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.zendetro.genevacall.SharedPreferences.HelperSharedPreferences;
import com.zendetro.genevacall.comander.ComanderScenarioActivity;
import com.zendetro.genevacall.medals.BronzeCongratulationsActivity;
import com.zendetro.genevacall.medals.GoldCongratulationsActivity;
import com.zendetro.genevacall.medals.SilverCongratulationsActivity;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens outside the main flow, and HelperSharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void fixedTopicsOpenTheTopicTheSampleTopicAndTheCommander() {
		Activity topics = Robolectric.setupActivity(TopicsHomeScreenActivity.class);
		assertEquals("Weapons", text(topics, R.id.textWEAPONSTopicsHomeScreenActivity));
		// Only the first tile opens ConductOfHostilitiesActivity, and the loop checks that every
		// other tile opens ConductOfHostilitiesActivity2. Quiz.click takes each started intent off
		// the screen, so the same screen can be clicked again.
		open(topics, TopicQuizTest.TILES[0], ConductOfHostilitiesActivity.class);
		for (int t = 1; t < TopicQuizTest.TILES.length; t++) {
			assertEquals(ConductOfHostilitiesActivity2.class.getName(),
					click(topics, TopicQuizTest.TILES[t]).getComponent().getClassName());
		}
		open(topics, R.id.fLayoutCOMMANDERTopicsHomeScreenActivity, ComanderScenarioActivity.class);
	}

	@Test
	public void theTopicGridListsTheTopicsAndOpensATopicsScenarios() {
		Activity topics = Robolectric.setupActivity(TopicsHomeScreenActivity1.class);
		GridView grid = (GridView) topics.findViewById(R.id.gridViewTopicsHomeScreenActivity);
		assertEquals(6, grid.getAdapter().getCount());
		// Grid position 3 is the weapons topic, and its scenario list shows the name in capitals.
		Activity scenarios = Quiz.start(Quiz.tap(topics, R.id.gridViewTopicsHomeScreenActivity, 3));
		assertEquals(ConductOfHostilitiesActivity.class, scenarios.getClass());
		assertEquals("WEAPONS", text(scenarios, R.id.textConductOfHostilities));
	}

	@Test
	public void theSampleFlowGoesFromItsGalleryThroughItsStepsToTheBronzeMedal() {
		Activity gallery = Robolectric.setupActivity(ConductOfHostilitiesActivity2.class);
		// Position 2 of the second gallery leads through the "2" variants of the step and result
		// screens, and its result leads to bronze.
		Activity step1 = Quiz.start(Quiz.tap(gallery, R.id.galleryConductOfHostilitiesActivity, 2));
		assertTrue(text(step1, R.id.textQuestionScenarioStep1Activity).endsWith(" WAS HIS IDEA GOOD?"));
		Activity step2 = open(step1, R.id.btnYesYesNo, ScenarioStep2Activity2.class);
		Activity result = open(step2, R.id.btnNextScenarioStep2Activity, ResultScenarioActivity2.class);
		open(result, R.id.btnContinueResultScenarioActivity, BronzeCongratulationsActivity.class);
	}

	@Test
	public void silverGoesOnToGoldOnlyWhenAllCommanderScenariosAreComplete() {
		CommanderTest.commander(); // the commander list, as the screens fill it before this one
		// While any commander scenario is still open, silver's button leads back to the commander
		// grid.
		Activity silver = Robolectric.setupActivity(SilverCongratulationsActivity.class);
		open(silver, R.id.btnContinueCongratulationsActivity, ComanderScenarioActivity.class);

		// Marking every scenario with topicTableId 7 as done turns the same button into the way to
		// gold.
		new DatabaseHelper(app).getWritableDatabase().execSQL("update ScenarioTable set isScenarioCompleted = 1 where topicTableId = 7");
		silver = Robolectric.setupActivity(SilverCongratulationsActivity.class);
		open(silver, R.id.btnContinueCongratulationsActivity, GoldCongratulationsActivity.class);
	}

	@Test
	public void mainActivityAddsItsTwoRowsOnceTheDatabaseIsInPlaceAndShowsItsMenu() throws Exception {
		// The database file is created before MainActivity starts.
		new DatabaseHelper(app).createDataBase();
		// MainActivity is created three times here: by setup, by recreate and as a second
		// instance. Exactly two rows starting with W exist afterwards, not one pair per creation.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(2, count("select count(*) from Scenario2 where question like 'W%'"));
		assertNotNull(main.getActionBar());
		// A PopupMenu supplies an empty Menu to pass to onCreateOptionsMenu, which must return
		// true and add the settings item.
		Menu menu = new PopupMenu(main, main.getWindow().getDecorView()).getMenu();
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(app.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void helperSharedPreferencesStoresAStringAndAnIntTogether() {
		// Before any write, the readers return their defaults: "default" for the string and -1 for
		// the position.
		assertEquals("default", HelperSharedPreferences.getScenario1SharedPreferencesString(app, "Scenario1"));
		assertEquals(-1, HelperSharedPreferences.getScenario1SharedPreferencesPosition(app, "Position1"));
		HelperSharedPreferences.putScenario1SharedPreferencesIn(app, "Scenario1", "bronze", "Position1", 3);
		assertEquals("bronze", HelperSharedPreferences.getScenario1SharedPreferencesString(app, "Scenario1"));
		// The int is read straight from the "Scenario" preferences file, which shows where the
		// helper stores it.
		assertEquals(3, app.getSharedPreferences("Scenario", Context.MODE_PRIVATE).getInt("Position1", -1));
	}
}
