/*
 * Drives the plant features against the real bundled database. It browses the nested button
 * levels, reads a styled page with a scaled image, toggles favourites and checks the BUTTON table,
 * filters search results as text is typed, and launches other apps or their store listing. The
 * helpers build rows directly through the adapter, so assertions see what a freshly built row
 * would show. Favourites are read back by title from the database file at G.databasePath.
 */
package com.ralmeria.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PlantJobsTest
{
	/**
	 * Every test starts from the main screen, so the top level is reached the same way a user
	 * reaches it.
	 */
	private static ButtonActivity plants()
	{
		Activity main = Screens.main();
		return Screens.open(main, main.findViewById(R.id.btn_plant), ButtonActivity.class);
	}

	private static ListView list(Activity screen, int id)
	{
		return (ListView) screen.findViewById(id);
	}

	/**
	 * Each call builds a new row view, so a button returned by one call is a different object from
	 * the button returned by a later call for the same row.
	 */
	private static Button button(ListView list, int position, int id)
	{
		return (Button) Screens.row(list, position).findViewById(id);
	}

	/** The titles of the list's rows, joined by commas. */
	private static String titles(ListView list, int id)
	{
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// For three rows with titles A, B and C, this appends "A", then ", B", then ", C".
			all.append(i == 0 ? "" : ", ").append(button(list, i, id).getText());
		}
		return all.toString();
	}

	/** Opens the child level or the page behind the row's title button. */
	private static <T extends Activity> T openRow(Activity screen, int position, Class<T> cls)
	{
		return Screens.open(screen, button(list(screen, R.id.listView1), position, R.id.button1), cls);
	}

	/**
	 * Reads FAVORITE from the first BUTTON row with that exact title. The title must exist, or
	 * getInt on the empty cursor throws.
	 */
	private static int favorite(String title)
	{
		SQLiteDatabase db = SQLiteDatabase.openDatabase(G.databasePath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT FAVORITE FROM BUTTON WHERE TITLE = ?", new String[] {title});
		c.moveToFirst();
		int value = c.getInt(0);
		c.close();
		db.close();
		return value;
	}

	private static int background(Button button)
	{
		// Compares the resource that the background was created from, because two loads of the
		// same drawable are different objects.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void browseTheTree()
	{
		ButtonActivity root = plants();
		// The third top-level entry opens a page rather than a level, as readAPage shows.
		assertEquals("Low light plants, Bright window plants, Watering basics", titles(list(root, R.id.listView1), R.id.button1));
		ButtonActivity lowLight = openRow(root, 0, ButtonActivity.class);
		assertEquals("Snake plant, ZZ plant, Ferns", titles(list(lowLight, R.id.listView1), R.id.button1));
		ButtonActivity ferns = openRow(lowLight, 2, ButtonActivity.class);
		assertEquals("Boston fern, Maidenhair fern", titles(list(ferns, R.id.listView1), R.id.button1));
		// Rows on the last level open pages, not levels, so only the started intent is checked
		// here: Maidenhair fern is page 5.
		Intent page = Screens.started(ferns, button(list(ferns, R.id.listView1), 1, R.id.button1), PlantTextActivity.class);
		assertEquals(5, page.getIntExtra("pageid", 0));
		assertEquals("Jade plant, Aloe vera", titles(list(openRow(root, 1, ButtonActivity.class), R.id.listView1), R.id.button1));
	}

	@Test
	public void readAPage()
	{
		PlantTextActivity page = openRow(plants(), 2, PlantTextActivity.class);
		TextView text = (TextView) page.findViewById(R.id.txt_text);
		// The page text starts with the title, a blank line and then the body, and line breaks in
		// the stored text appear as newlines.
		assertTrue(text.getText().toString().startsWith("Watering basics\n\nMost houseplants die"));
		assertTrue(text.getText().toString().contains("too little.\nPush a finger"));
		Spanned spanned = (Spanned) text.getText();
		// The bold span starts at index 0 and ends exactly at the title's length, so only the
		// title is bold; the check at index 20 confirms the body has no bold.
		StyleSpan bold = spanned.getSpans(0, 1, StyleSpan.class)[0];
		assertEquals(Typeface.BOLD, bold.getStyle());
		assertEquals("Watering basics".length(), spanned.getSpanEnd(bold));
		assertEquals(Color.BLUE, spanned.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(0, spanned.getSpans(20, 21, StyleSpan.class).length);

		Drawable image = ((TextView) page.findViewById(R.id.txt_image)).getCompoundDrawables()[1];
		// The bitmap is 60 pixels wide, and its bounds are twice its intrinsic size, so the image
		// is drawn at double size.
		assertEquals(60, ((BitmapDrawable) image).getBitmap().getWidth());
		assertEquals(2 * image.getIntrinsicWidth(), image.getBounds().width());
		assertEquals(2 * image.getIntrinsicHeight(), image.getBounds().height());
	}

	@Test
	public void markAndUnmarkAFavourite()
	{
		ButtonActivity lowLight = openRow(plants(), 0, ButtonActivity.class);
		ListView rows = list(lowLight, R.id.listView1);
		assertEquals(R.drawable.fav, background(button(rows, 0, R.id.button2)));
		// Ferns opens a level, and its favourite button is hidden.
		assertEquals(View.INVISIBLE, button(rows, 2, R.id.button2).getVisibility());

		Button zz = button(rows, 1, R.id.button2);
		assertEquals(View.VISIBLE, zz.getVisibility());
		assertEquals(R.drawable.unfave, background(zz));
		// Each click switches both the icon and the FAVORITE value between 1 and 0.
		zz.performClick();
		assertEquals(R.drawable.fav, background(zz));
		assertEquals(1, favorite("ZZ plant"));
		// A row built again, as when it scrolls back into view, shows the new state.
		assertEquals(R.drawable.fav, background(button(rows, 1, R.id.button2)));
		zz.performClick();
		assertEquals(R.drawable.unfave, background(zz));
		assertEquals(0, favorite("ZZ plant"));

		// A favourite stays set when the app starts again.
		zz.performClick();
		// Running onCreate again repeats the startup check. The file already exists, so the script
		// is not run again and the flag that was set survives.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(1, favorite("ZZ plant"));
		// A tree opened fresh from the main screen reads the favourite back from the database.
		assertEquals(R.drawable.fav, background(button(list(openRow(plants(), 0, ButtonActivity.class), R.id.listView1), 1, R.id.button2)));
	}

	@Test
	public void searchAsYouType()
	{
		Activity main = Screens.main();
		SearchActivity search = Screens.open(main, main.findViewById(R.id.btn_search), SearchActivity.class);
		EditText box = (EditText) search.findViewById(R.id.txt_search);
		// An empty box lists all seven pages, the same count as the PAGE table in StartTest.
		assertEquals(7, list(search, R.id.lst_search).getAdapter().getCount());
		box.setText("fern");
		assertEquals("Boston fern, Maidenhair fern", titles(list(search, R.id.lst_search), R.id.btn_page));
		// A query containing an apostrophe still returns results, two pages here.
		box.setText("it's");
		assertEquals("Snake plant, Jade plant", titles(list(search, R.id.lst_search), R.id.btn_page));
		Intent page = Screens.started(search, button(list(search, R.id.lst_search), 1, R.id.btn_page), PlantTextActivity.class);
		// The second match, Jade plant, opens page 6.
		assertEquals(6, page.getIntExtra("pageid", 0));
		box.setText("orchid");
		// A query that matches nothing leaves the list empty.
		assertEquals(0, list(search, R.id.lst_search).getAdapter().getCount());
	}

	@Test
	public void openOtherAppsOrTheirStoreListing()
	{
		Activity main = Screens.main();
		OtherActivity other = Screens.open(main, main.findViewById(R.id.btn_other), OtherActivity.class);
		int[] ids = {R.id.btn_medicaltreasure1, R.id.btn_medicaltreasure2, R.id.btn_localfoods, R.id.btn_shortstories};
		String[] packages = {"com.treasure.medical", "com.treasure2.medical", "com.foods.local", "com.storiesshort"};
		ShadowPackageManager phone = shadowOf(other.getPackageManager());
		for (int i = 0; i < ids.length; i++)
		{
			// With no app installed for the package, the click opens the store listing for that
			// package.
			Intent store = Screens.click(other, other.findViewById(ids[i]));
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("bazaar://details?id=" + packages[i], store.getDataString());

			// Registering a launcher activity for the package makes the same button start that
			// activity instead.
			ComponentName app = new ComponentName(packages[i], packages[i] + ".Main");
			phone.addActivityIfNotPresent(app);
			IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
			launcher.addCategory(Intent.CATEGORY_LAUNCHER);
			phone.addIntentFilterForActivity(app, launcher);
			Intent launch = Screens.click(other, other.findViewById(ids[i]));
			assertEquals(app, launch.getComponent());
		}
	}
}
