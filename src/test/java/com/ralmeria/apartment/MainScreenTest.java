/*
 * Checks the main screen's four buttons under Robolectric. Each click must start the expected
 * activity with the expected extras, and the resources screen must show the strings that those
 * extras name. A titleId of -1 must leave the layout's own title in place.
 */
package com.ralmeria.apartment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	@Test
	public void eachButtonStartsItsScreen()
	{
		Activity main = Screens.main();
		Intent plants = Screens.started(main, main.findViewById(R.id.btn_plant), ButtonActivity.class);
		// The plants button passes id -1, and PlantJobsTest shows that this opens the top level of
		// the tree.
		assertEquals(-1, plants.getIntExtra("id", 0));
		// No extras are checked for search and other apps; open only asserts the activity class
		// and builds the screen.
		Screens.open(main, main.findViewById(R.id.btn_search), SearchActivity.class);
		Screens.open(main, main.findViewById(R.id.btn_other), OtherActivity.class);
		Intent resource = Screens.started(main, main.findViewById(R.id.btn_resource), ResourceActivity.class);
		assertEquals(R.string.resource, resource.getIntExtra("titleId", 0));
		assertEquals(R.string.det_resource, resource.getIntExtra("textId", 0));
	}

	@Test
	public void resourcesScreenShowsItsStrings()
	{
		Activity main = Screens.main();
		Activity screen = Screens.open(main, main.findViewById(R.id.btn_resource), ResourceActivity.class);
		assertEquals(screen.getString(R.string.resource), text(screen, R.id.txt_prompt));
		assertEquals(screen.getString(R.string.det_resource), text(screen, R.id.txt_text));

		// -1 keeps the layout's own text for that view.
		Intent keep = new Intent(main, ResourceActivity.class).putExtra("titleId", -1).putExtra("textId", R.string.det_resource);
		// setup runs create, start and resume, so the views are filled before they are read.
		screen = Robolectric.buildActivity(ResourceActivity.class, keep).setup().get();
		// With titleId -1 the prompt keeps R.string.name, which the layout sets, while the text
		// still comes from textId.
		assertEquals(screen.getString(R.string.name), text(screen, R.id.txt_prompt));
		assertEquals(screen.getString(R.string.det_resource), text(screen, R.id.txt_text));
	}

	/**
	 * Casts without a check, so the id must name a TextView on that screen.
	 */
	private static String text(Activity screen, int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
