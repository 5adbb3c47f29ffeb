/*
 * Turns a list of Story rows into list items with two buttons: a title button that navigates and a
 * favorite button that toggles the FAVORITE column. A title tap opens ButtonActivity one level
 * down when the story has no page (pageId -1), and PlantTextActivity otherwise. ButtonActivity
 * sets the stories list and parentActivity before attaching the adapter.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

class PlantAdapter extends BaseAdapter
{
	public ArrayList<Story> stories;
	public Activity parentActivity;

	@Override
	public int getCount()
	{
		// how many in the array
		return stories.size();
	}

	@Override
	public Object getItem(int position)
	{
		// return data object in position
		return stories.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// return data id in position
		return stories.get(position).id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// create the cell
		View v = View.inflate(G.context, R.layout.members_listitem, null);
		Story story = stories.get(position);
		// get reference of buttons
		Button btn = (Button) v.findViewById(R.id.button1);

		Typeface fnt = Typeface.createFromAsset(G.context.getAssets(), "font.ttf");
		btn.setTypeface(fnt);

		btn.setText(stories.get(position).title);

		Button btnFave = (Button) v.findViewById(R.id.button2);
		// Entries without a page are sub-menus, so their favorite button is hidden but keeps its
		// space, and its background is still chosen below.
		if(story.pageId == -1)
			btnFave.setVisibility(View.INVISIBLE);
		if(story.favorite)
			btnFave.setBackgroundResource(R.drawable.fav);
		else btnFave.setBackgroundResource(R.drawable.unfave);

		btnFave.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The flag is read back from the database, so repeated toggles follow the stored
				// value; story.favorite follows it so that a rebuilt row shows the new state.
				boolean chk = false;
				Story story = stories.get(position);
				// The row is fetched again by id. Only column 3, FAVORITE, is used, and any value
				// above zero counts as set.
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(G.databasePath, null);
				String query = "SELECT ID, TITLE, IFNULL(PAGEID,-1) PAGEID, FAVORITE";
				query += " FROM BUTTON WHERE ID=" + String.valueOf(story.id);
				Cursor c = db.rawQuery(query, null);
				c.moveToFirst();			
				chk = (c.getInt(3) > 0);
				if (chk)
				{
					// v is the tapped favorite button, so its background flips at once to match
					// the value written next.
					Button b = (Button)v;
					b.setBackgroundResource(R.drawable.unfave);
					query = "UPDATE BUTTON SET FAVORITE = 0 WHERE ID = " + String.valueOf(story.id);
					db.execSQL(query);

				}
				else
				{
					Button b = (Button)v;
					b.setBackgroundResource(R.drawable.fav);
					query = "UPDATE BUTTON SET FAVORITE = 1 WHERE ID = " + String.valueOf(story.id);
					db.execSQL(query);
				}
				story.favorite = !chk;
				c.close();
				db.close();
			}
		});

		btn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Story story = stories.get(position);
				// pageId -1 comes from the IFNULL in ButtonActivity's query and marks an entry
				// with children. A story with id 7 and pageId -1 opens ButtonActivity with id 7,
				// which lists rows whose PARENTID is 7.
				if(story.pageId == -1)
				{
					Intent intent = new Intent(G.context, ButtonActivity.class);
					intent.putExtra("id", story.id);
					parentActivity.startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(G.context, PlantTextActivity.class);
					intent.putExtra("pageid", story.pageId);
					parentActivity.startActivity(intent);
				}
			}
		});


		return v;
	}
}
