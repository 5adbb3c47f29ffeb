/*
 * Shows one Page row: its Text as HTML with a highlighted first line, and its IMAGE blob as a
 * picture above a text view. The page id comes from the pageid extra sent by PlantAdapter or
 * PageAdapter.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class PlantTextActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alldetail);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		int pageid = extras.getInt("pageid");

		Typeface fnt = Typeface.createFromAsset(getAssets(), "font.ttf");
		TextView txt_prompt = (TextView) findViewById(R.id.txt_prompt);
		txt_prompt.setTypeface(fnt);

		TextView txt_text = (TextView) findViewById(R.id.txt_text);
		txt_text.setTypeface(fnt);
		TextView txt_image = (TextView) findViewById(R.id.txt_image);

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(G.databasePath, null);

		
		String query = "SELECT Text, IMAGE FROM Page WHERE ID = " + String.valueOf(pageid);
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		String txt = c.getString(0);
		byte[] poster = c.getBlob(1);

		// first line is shown as a blue bold heading
		String strTmp;
		// Each line gets a trailing <br />, so "Fern\nWater weekly" becomes the bold blue "Fern"
		// with two breaks after it, leaving a blank line, then "Water weekly<br />".
		String[] str = txt.split("\n");
		str[0] = "<font color='blue'><b>" + str[0] + "</b></font><br />";
		strTmp = "";
		for (int i = 0; i < str.length; i++)
		{
			strTmp += str[i];
			strTmp += "<br />";
		}
		txt_text.setText(Html.fromHtml(strTmp));

		Drawable iw = new BitmapDrawable(BitmapFactory.decodeByteArray(poster, 0, poster.length));

		// The bounds are twice the bitmap's minimum size, so the image is drawn at double scale.
		// setCompoundDrawables needs bounds set first, unlike
		// setCompoundDrawablesWithIntrinsicBounds.
		iw.setBounds(0, 0, iw.getMinimumWidth() * 2, iw.getMinimumHeight() * 2);
		txt_image.setCompoundDrawables(null, iw, null, null);

		db.close();
		c.close();
	}
}
