/*
 * Shows four buttons that each open another installed app, or fall back to that app's store page.
 * Each anonymous listener asks the package manager for the app's launch intent and starts it. If
 * that throws, it starts an ACTION_VIEW intent for a details link with the same package id. If
 * that throws too, the tap does nothing. onCreate applies the font.ttf asset to the prompt and the
 * four buttons.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class OtherActivity extends Activity implements View.OnClickListener {
	private Typeface fnt;

	/**
	 * Sets the shared font on one button; fnt is loaded in onCreate before the four calls at its
	 * end.
	 */
	private void setFont(int id)
	{		
		Button btn = (Button)findViewById(id);
		btn.setTypeface(fnt);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other);
		fnt = Typeface.createFromAsset(getAssets(), "font.ttf");
		TextView txt_prompt = (TextView) findViewById(R.id.txt_prompt);
		txt_prompt.setTypeface(fnt);

		findViewById(R.id.btn_medicaltreasure1).setOnClickListener(    new  View.OnClickListener() {

		    public void onClick(View v) {

		        Intent LaunchIntent = null;

		        // getLaunchIntentForPackage returns null when the package is not installed, and
		        // starting a null intent throws, so control reaches the catch and the store link.
		        try {
		             LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.treasure.medical");
		      startActivity(LaunchIntent);
		    } catch (Exception e)
		    {
		      try
		      {
		        // If no installed app handles this link, startActivity throws
		        // ActivityNotFoundException, which the empty catch swallows.
		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.treasure.medical"));
		      startActivity(intent);
		      }
		      catch (Exception e2){}
		    }

		    }
		});
		
		
		findViewById(R.id.btn_medicaltreasure2).setOnClickListener(    new  View.OnClickListener() {

		    public void onClick(View v) {

		        Intent LaunchIntent = null;

		        try {
		             LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.treasure2.medical");
		      startActivity(LaunchIntent);
		    } catch (Exception e)
		    {
		      try
		      {
		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.treasure2.medical"));
		      startActivity(intent);
		      }
		      catch (Exception e2){}
		    }

		    }
		});

		
		findViewById(R.id.btn_localfoods).setOnClickListener(    new  View.OnClickListener() {

		    public void onClick(View v) {

		        Intent LaunchIntent = null;

		        try {
		             LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.foods.local");
		      startActivity(LaunchIntent);
		    } catch (Exception e)
		    {
		      try
		      {
		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.foods.local"));
		      startActivity(intent);
		      }
		      catch (Exception e2){}
		    }

		    }
		});

		
		findViewById(R.id.btn_shortstories).setOnClickListener(    new  View.OnClickListener() {

		    public void onClick(View v) {

		        Intent LaunchIntent = null;

		        try {
		             LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.storiesshort");
		      startActivity(LaunchIntent);
		    } catch (Exception e)
		    {
		      try
		      {
		        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.storiesshort"));
		      startActivity(intent);
		      }
		      catch (Exception e2){}
		    }

		    }
		});
		
		setFont(R.id.btn_medicaltreasure1);
		setFont(R.id.btn_medicaltreasure2);
		setFont(R.id.btn_localfoods);
		setFont(R.id.btn_shortstories);
	}

	public void onClick(View v) {
	}
}
