/*
 * Checks that the package declares exactly one launcher activity and that the application class is
 * G. Launching that activity must show the main screen's title and its four buttons. The test
 * prints a one-line summary of the screen and counts the rows that the SQL script loaded.
 */
package com.ralmeria.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does; README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherOpensMainScreen() throws Exception
	{
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(G.context.getPackageName());
		// Setting the package keeps launchers from other packages out of the count.
		List<ResolveInfo> found = G.context.getPackageManager().queryIntentActivities(launch, 0);
		assertEquals(1, found.size());
		assertTrue(RuntimeEnvironment.getApplication() instanceof G);

		// The activity class is found by name from the resolved entry, so the test follows
		// whatever launcher is declared.
		Class<?> cls = Class.forName(found.get(0).activityInfo.name);
		// The launch intent is passed in, so the activity receives it as its starting intent.
		Activity main = Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
		StringBuilder screen = new StringBuilder(main.getClass().getSimpleName());
		for (int id : new int[] {R.id.textView1, R.id.btn_plant, R.id.btn_search, R.id.btn_other, R.id.btn_resource})
		{
			screen.append(" | ").append(((TextView) main.findViewById(id)).getText());
		}
		System.out.println("Started " + screen);
		// Each part is joined by " | ", starting with the activity's simple class name.
		assertEquals("ApartmentPlantsActivity | " + main.getString(R.string.hello) + " | Plants | Search | Other apps | Resources",
				screen.toString());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(G.databasePath, null, SQLiteDatabase.OPEN_READONLY);
		// One query returns both counts in a single row: 10 buttons and 7 pages.
		Cursor c = db.rawQuery("SELECT (SELECT COUNT(*) FROM BUTTON), (SELECT COUNT(*) FROM PAGE)", null);
		c.moveToFirst();
		assertEquals(10, c.getInt(0));
		assertEquals(7, c.getInt(1));
		c.close();
		db.close();
	}
}
