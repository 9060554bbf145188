package com.zendetro.genevacall.sqlite.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database helper class to Create the GenevaCall DataBase, and it copy the data
 * from the assets GenevaCall DataBase to device database
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Matches the value 9 that checkDataBase stores under "db_upgrade". onCreate and onUpgrade
	 * stay empty because the schema and data come from the asset file.
	 */
	private static final int DATABASE_VERSION = 9;
	public static final String DB_NAME = "GenevaCall";
	private String DB_PATH = null;
	private SQLiteDatabase myDataBase;
	private Context myContext;
	private boolean check_updation = false;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// copyDataBase and openDataBase both use DB_PATH + DB_NAME, the file that SQLiteOpenHelper
		// itself opens, so every query through the helper reads the copy.
		this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		Log.v("DatabaseHelper", "DatabaseHelper");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}

	
	/**
	 * Creates an empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {
		System.out.println("createDataBase");
		// checkDataBase may delete the file first, and then returns false so a fresh asset copy is
		// made.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
			Log.v("Database Already Exist", "Database Already Exist");
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {
				System.out.println("copying db");
				copyDataBase();

			} catch (IOException e) {

				// A failed copy removes the empty database created by getReadableDatabase, so the
				// next open copies again, and the error goes to the caller.
				close();
				myContext.deleteDatabase(DB_NAME);
				throw e;

			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;
		
		  SharedPreferences pref =
		  myContext.getSharedPreferences("fighter", Context.MODE_PRIVATE); //get our current database version
		  // The default 8 makes a first run with no stored value count as outdated. Example: no
		  // value → 8 → delete → store 9 → later runs read 9 and keep the file.
		  int db_upgrade = pref.getInt("db_upgrade", 8);
		  
		  
		  
		  System.out.println("db_upgrade ="+db_upgrade);
		  if(db_upgrade <= 8){ //compare the current database version with the new database
		  
			  
		  System.out.println("do update the database"); //if current database version isn't the latest,
		  
			  check_updation=false;
		  
			  try
			  {
		  // Deleting discards everything written to the file, such as completed-topic flags,
		  // because the asset copy replaces it.
		  myContext.deleteDatabase(DB_NAME);
			  }
			  catch(Exception e)
			  {
				  
				              System.out.println("db_upgrade==="+db_upgrade);
			  }
		  SharedPreferences prefup = myContext.getSharedPreferences("fighter", Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = prefup.edit(); editor.putInt("db_upgrade",9); //assign the current
		  // database version to "db_upgrade" in the preferences
		System.out.println("db_upgrade==="+db_upgrade);
		// commit writes synchronously, so the new version is stored before checking continues.
		editor.commit();
		  
		  }else{ //but, if the current database is the latest, do nothing
		  
		  System.out.println("do not upgrade"); }
		  
		  
		 
		try {
			System.out.println("checkDB1");
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READONLY);
			System.out.println("checkDB2");
		} catch (SQLiteException e) {
			System.out.println("checkDB3");
		}

		if (checkDB != null) {

			checkDB.close();

		}

		// A file that exists but fails to open read-only is treated as absent and is overwritten
		// by the copy.
		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	public void copyDataBase() throws IOException {
		Log.v("CopyDataBase Database from Assets",
				"CopyDataBase Database from Assets");
		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		File file = new File(myPath);
		// A missing file, such as one deleted after createDataBase ran, is copied here too.
		if (file.exists() && !file.isDirectory()) {
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} else {
			this.getReadableDatabase();

			try {
				System.out.println("copying db");
				copyDataBase();
				myDataBase = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READWRITE);

			} catch (IOException e) {

				close();
				myContext.deleteDatabase(DB_NAME);
				throw new SQLException("Unable to copy database", e);

			}

		}
	}

	@Override
	public synchronized void close() {

		// myDataBase is opened apart from the helper's own connection, so both are closed.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

}
