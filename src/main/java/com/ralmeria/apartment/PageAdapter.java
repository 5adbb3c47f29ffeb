/*
 * Feeds search results to a ListView: each SearchActivity.Page becomes a row with one button
 * showing the page title. Tapping the button opens PlantTextActivity for that page. The caller
 * must set the public pages and parentActivity fields before attaching the adapter, since the
 * methods read them.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class PageAdapter extends BaseAdapter
{
	public ArrayList<SearchActivity.Page> pages;
	public Activity parentActivity;

	@Override
	public int getCount()
	{
		// how many in the array
		return pages.size();
	}

	@Override
	public Object getItem(int position)
	{
		// return data object in position
		return pages.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// return data id in position
		return pages.get(position).id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// create the cell
		View v = View.inflate(G.context, R.layout.search_listitem, null);
		// get reference of buttons
		Button btn_page = (Button) v.findViewById(R.id.btn_page);

			Typeface fnt = Typeface.createFromAsset(G.context.getAssets(), "font.ttf");
			btn_page.setTypeface(fnt);		
			btn_page.setText(pages.get(position).title);
		
		

		btn_page.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(G.context, PlantTextActivity.class);
				// Passes the page's own id under the pageid key that PlantTextActivity reads.
				intent.putExtra("pageid", pages.get(position).id);

				parentActivity.startActivity(intent);
			}
		});


		return v;
	}
}
