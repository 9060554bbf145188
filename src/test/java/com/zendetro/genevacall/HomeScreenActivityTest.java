/*
 * Starts the home screen as the launcher would, then checks its first-start language, the language
 * buttons and how the scenario progress preference behaves when the screen is recreated and when
 * the app is left. The other tests reuse launch. Because launch resolves the MAIN/LAUNCHER intent
 * through the manifest, a change of launcher activity fails here first.
 */
package com.zendetro.genevacall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start and the language buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

	/** Starts the app as the launcher does: through the manifest's MAIN/LAUNCHER entry. */
	static HomeScreenActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		// Resolving the intent first proves that the manifest names HomeScreenActivity as the
		// launcher activity, not merely that the class can be started.
		assertEquals(HomeScreenActivity.class.getName(), info.activityInfo.name);
		return Robolectric.buildActivity(HomeScreenActivity.class, main).setup().get();
	}

	private static String about(HomeScreenActivity home) {
		return Quiz.text(home, R.id.textDescriptionHomeScreenActivity);
	}

	@Test
	public void firstStartOpensTheHomeScreenInEnglish() {
		HomeScreenActivity home = launch();
		assertTrue(about(home).startsWith("You are a member of an organization"));
		// getCreatedFromResId shows that the English button got its selected drawable.
		assertEquals(R.drawable.btn_english_selected,
				shadowOf(home.findViewById(R.id.btnEnglishHomeScreenActivity).getBackground()).getCreatedFromResId());
	}

	@Test
	public void languageButtonStoresTheLanguageAndRelaunchesTheHomeScreenInIt() {
		HomeScreenActivity home = launch();
		home.findViewById(R.id.btnFranchiseHomeScreenActivity).performClick();

		assertEquals("Français", PreferenceManager.getDefaultSharedPreferences(home).getString("language", null));
		assertEquals("Language changed", ShadowToast.getTextOfLatestToast());
		// The button finishes this screen and starts a new one. Building a screen from that intent
		// shows the French text, so the language is applied when the screen is created.
		assertTrue(home.isFinishing());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());

		HomeScreenActivity again = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().get();
		assertTrue(about(again).startsWith("Vous êtes membre"));
		assertEquals(R.drawable.btn_francais_selected,
				shadowOf(again.findViewById(R.id.btnFranchiseHomeScreenActivity).getBackground()).getCreatedFromResId());
	}

	@Test
	public void turningTheHomeScreenKeepsTheScenarioProgressAndLeavingTheAppClearsIt() {
		SharedPreferences progress = RuntimeEnvironment.getApplication().getSharedPreferences("ConductOfHostilities", 0);
		// Stores position 1, so a cleared value reads back as the -1 default.
		progress.edit().putInt("position", 1).commit();
		ActivityController<HomeScreenActivity> home = Robolectric.buildActivity(HomeScreenActivity.class).setup();
		// A recreate, as when the device is turned, must keep the stored position.
		home.recreate();
		assertEquals(1, progress.getInt("position", -1));

		// Back followed by destroy is a real exit, and it clears the stored position.
		home.get().onBackPressed();
		home.pause().stop().destroy();
		assertEquals(-1, progress.getInt("position", -1));
	}
}
