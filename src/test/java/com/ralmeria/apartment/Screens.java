/*
 * Test helpers that walk through the app as a user does. A click is performed, and the intent it
 * recorded on the activity's shadow is read back and checked against the expected class. That
 * intent is then used to build and resume the next screen. Rows are built directly by the list's
 * adapter.
 */
package com.ralmeria.apartment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Moves through the app as a user does: clicks, then opens the screen that the click started. */
class Screens
{
	static Activity main()
	{
		return Robolectric.setupActivity(ApartmentPlantsActivity.class);
	}

	/** Clicks the view and returns the intent that this started from the activity. */
	static Intent click(Activity from, View view)
	{
		view.performClick();
		// Returns null when the click started nothing. Reading the intent also removes it, so each
		// started intent is returned only once.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Clicks the view and returns the intent that it started, which must be for the given class. */
	static Intent started(Activity from, View view, Class<? extends Activity> cls)
	{
		Intent intent = click(from, view);
		// If the click started nothing, intent is null and this line throws NullPointerException.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Clicks the view and opens the screen that the click started, which must be of the given class. */
	static <T extends Activity> T open(Activity from, View view, Class<T> cls)
	{
		return Robolectric.buildActivity(cls, started(from, view, cls)).setup().get();
	}

	/** The row at the position, as the list's adapter makes it. */
	static View row(ListView list, int position)
	{
		// A null convertView makes the adapter build a fresh row on every call.
		return list.getAdapter().getView(position, null, list);
	}
}
