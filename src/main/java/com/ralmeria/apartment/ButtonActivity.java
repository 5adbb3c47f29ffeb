/*
 * Lists one level of the BUTTON table. The id extra picks the parent, each row becomes a Story,
 * and PlantAdapter turns the list into rows whose taps open deeper levels or pages.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class ButtonActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plants);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		int id = extras.getInt("id");
		
		ListView lst = (ListView) findViewById(R.id.listView1);
		
		ArrayList<Story> stories = new ArrayList<Story>();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(G.databasePath, null);
		// IFNULL turns a missing PAGEID into -1, which PlantAdapter reads as an entry that opens a
		// sub-list. An id of -1 selects rows with no parent; any other id selects that parent's
		// children, so id 5 gives PARENTID = 5.
		String query = "SELECT ID, TITLE, IFNULL(PAGEID,-1) PAGEID, FAVORITE FROM BUTTON WHERE PARENTID";
		if(id == -1)
			query += " IS NULL";
		else query += " = " + String.valueOf(id);
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		while(!c.isAfterLast())
		{
			Story s = new Story();
			s.id = c.getInt(0);
			s.title = c.getString(1);
			s.pageId = c.getInt(2);
			s.favorite = (c.getInt(3) > 0);
			stories.add(s);
			c.moveToNext();
		}
		c.close();
		db.close();

		PlantAdapter adapter = new PlantAdapter();
		adapter.stories = stories;		
		adapter.parentActivity = this;

		// assign adapter
		lst.setAdapter(adapter);
	}
}
