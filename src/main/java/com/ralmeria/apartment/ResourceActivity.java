/*
 * Shows a title and body passed as string resource ids in the titleId and textId extras. It uses
 * the same alldetail layout and font.ttf asset as the page screen.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class ResourceActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alldetail);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		Typeface fnt = Typeface.createFromAsset(getAssets(), "font.ttf");		
		TextView txt_prompt = (TextView)findViewById(R.id.txt_prompt);
		txt_prompt.setTypeface(fnt);
		
		TextView txt_text = (TextView)findViewById(R.id.txt_text);
		txt_text.setTypeface(fnt);
		
		
		if (extras != null)
		{

			int titleId = extras.getInt("titleId");
			int textId = extras.getInt("textId");

			// A value of -1 leaves that view with the text from the layout.
			if (titleId != -1)
			{
				txt_prompt.setText(titleId);
			}
			if (textId != -1)
			{
				txt_text.setText(textId);
			}
		}
	}
}
