package com.zendetro.genevacall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendetro.genevacall.arraylist.ArraylistClass;
import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: follows the intents the screens start, as the app joins them. */
final class Quiz {

	private Quiz() {
	}

	/** Starts the activity that an intent started by a screen names. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void useLanguage(int language) {
		MyApplication.updateLanguage(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(language));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks a view and returns the intent the screen started. */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps an item of a gallery or grid and returns the intent the screen started. */
	static Intent tap(Activity activity, int id, int position) {
		((AdapterView<?>) activity.findViewById(id)).performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T open(Activity activity, int id, Class<T> expected) {
		Intent intent = click(activity, id);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(intent);
	}

	/** The topics screen as "go to quiz" on the home screen opens it. */
	static TopicsHomeScreenActivityCR topics() {
		return open(HomeScreenActivityTest.launch(), R.id.go_toquiz, TopicsHomeScreenActivityCR.class);
	}

	/**
	 * Plays the scenario at the given position of a scenario list (gallery or grid) through its
	 * questions, answering each right unless its index is the wrong one, and returns the results.
	 */
	static Activity play(Activity scenarios, int listId, int position, int wrongIndex) {
		Activity step1 = start(tap(scenarios, listId, position));
		for (int i = 0;; i++) {
			boolean yesIsRight = ArraylistClass.scenario1ArrayClass.get(i).getAnswer() == 1;
			boolean yes = (i == wrongIndex) != yesIsRight;
			Activity step2 = start(click(step1, yes ? R.id.btnYesYesNo : R.id.btnNoYesNo));
			Activity next = start(click(step2, R.id.btnNextScenarioStep2Activity));
			if (i == ArraylistClass.scenario1ArrayClass.size() - 1) {
				return next;
			}
			step1 = next;
		}
	}

	/** A private field of an object, or a static one of a class, that no screen shows. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			java.lang.reflect.Field f = cls.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static int count(String sql) {
		Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}
}
