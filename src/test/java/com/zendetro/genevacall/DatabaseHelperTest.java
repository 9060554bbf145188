/*
 * Checks DatabaseHelper the way the quiz screens use it: createDataBase, then openDataBase, then
 * queries on the readable database. One test reads the seven topics of a first copy. The other
 * marks topic 1 done and reopens to see that the mark was kept, then deletes the file to show that
 * the next open starts again from an unmarked copy.
 */
package com.zendetro.genevacall;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.zendetro.genevacall.sqlite.helper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The asset database as every quiz screen opens it: create, then open. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private DatabaseHelper open() throws Exception {
		DatabaseHelper db = new DatabaseHelper(app);
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	private static String firstTopic(DatabaseHelper db) {
		// Joins the topic's name and its completion flag into one string, e.g. "Conduct of
		// hostilities:0" for an untouched copy.
		Cursor c = db.getReadableDatabase().rawQuery(
				"select CategoryNameEng || ':' || isTopicConmpleted from TopicCategoryTable where id = 1", null);
		c.moveToFirst();
		String topic = c.getString(0);
		c.close();
		return topic;
	}

	@Test
	public void firstOpenCopiesTheAssetAndTheTopicsCanBeRead() throws Exception {
		DatabaseHelper db = open();
		Cursor c = db.getReadableDatabase().rawQuery("select count(*) from TopicCategoryTable", null);
		c.moveToFirst();
		assertEquals(7, c.getInt(0));
		c.close();
		assertEquals("Conduct of hostilities:0", firstTopic(db));
	}

	@Test
	public void progressStaysAcrossOpensAndTheResetStartsFromAFreshCopy() throws Exception {
		DatabaseHelper db = open();
		ContentValues done = new ContentValues();
		done.put("isTopicConmpleted", 1);
		db.getReadableDatabase().update("TopicCategoryTable", done, "id=1", null);
		db.close();

		// This second createDataBase must leave the existing file in place, or the mark set above
		// would be lost.
		db = open();
		assertEquals("Conduct of hostilities:1", firstTopic(db));
		db.close();

		// Deleting the file is what makes the next createDataBase copy the asset afresh, with the
		// flag back at 0.
		app.deleteDatabase(DatabaseHelper.DB_NAME);
		assertEquals("Conduct of hostilities:0", firstTopic(open()));
	}
}
