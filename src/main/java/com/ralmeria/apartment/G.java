/*
 * Sets up shared state when the application starts. It fills the static context and the database
 * path that other code reads, and builds the plants database from a bundled SQL script when no
 * database file exists yet. Both statics are set only in onCreate, so they are valid only after
 * the application has been created.
 */
package com.ralmeria.apartment;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The application: holds the context and the database path that the activities and adapters
 * use, and creates the database from assets/plants.sql on the first start.
 */
public class G extends Application
{
	public static Context context;
	public static String databasePath;

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = getApplicationContext();
		databasePath = getDatabasePath("plants.db").getPath();
		// An existing database is kept, so favourites stay set across starts.
		if (!new File(databasePath).exists())
		{
			createDatabase();
		}
	}

	/** Runs plants.sql, whose statements each end with a semicolon at the end of a line. */
	private void createDatabase()
	{
		SQLiteDatabase db = openOrCreateDatabase("plants.db", MODE_PRIVATE, null);
		try (InputStream in = getAssets().open("plants.sql"))
		{
			// The delimiter is a semicolon, optional whitespace, then a newline, so a semicolon in
			// the middle of a line does not split a statement.
			Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
			while (statements.hasNext())
			{
				db.execSQL(statements.next());
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			// Closed in finally, so the handle is released when the script fails as well.
			db.close();
		}
	}
}
