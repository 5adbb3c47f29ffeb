/*
 * Searches page text as the user types. load() runs a LIKE query joining PAGE to the BUTTON rows
 * that point at each page, copies the rows into Page objects, and sets a new PageAdapter on the
 * list. It runs once in onCreate with the field's current text and again on every text change.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

public class SearchActivity extends Activity
{
	class Page
	{
		int id;
		String text;
		String title;
	};

	private void load()
	{
		ListView lst = (ListView) findViewById(R.id.lst_search);
		EditText txt_search = (EditText) findViewById(R.id.txt_search);

		ArrayList<Page> pages = new ArrayList<Page>();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(G.databasePath, null);
		// Doubling each single quote keeps a typed apostrophe inside the SQL string literal, so
		// don't becomes don''t.
		String text = txt_search.getText().toString().replace("'", "''");
		// A page that several BUTTON rows point at appears once per row, each with that row's
		// title. An empty search matches every page whose text is not null.
		String query = "SELECT PAGE.ID,PAGE.TEXT,BUTTON.TITLE FROM PAGE INNER JOIN BUTTON ON PAGE.ID=BUTTON.PAGEID";
		query += " WHERE PAGE.TEXT LIKE '%" + text + "%'";

		// get items from DATABASE into array
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			Page p = new Page();
			p.id = c.getInt(0);
			p.text = c.getString(1);
			p.title = c.getString(2);
			pages.add(p);
			c.moveToNext();
		}
		c.close();
		db.close();

		PageAdapter adapter = new PageAdapter();
		adapter.pages = pages;
		adapter.parentActivity = this;
		lst.setAdapter(adapter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		load();

		EditText txt_search = (EditText) findViewById(R.id.txt_search);
		txt_search.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				load();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}
}
