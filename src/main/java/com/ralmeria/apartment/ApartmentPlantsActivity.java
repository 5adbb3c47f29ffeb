/*
 * Shows the home screen, a prompt and four menu buttons in the font.ttf asset, and sends each
 * button to its own screen. The activity listens to all four buttons, so onClick switches on the
 * view id to build one Intent; an id outside the four cases leaves it null and nothing starts.
 */
package com.ralmeria.apartment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ApartmentPlantsActivity extends Activity implements View.OnClickListener
{
	private Typeface fnt;

	/**
	 * Needs fnt already loaded, which is why onCreate creates it before these calls.
	 */
	private void setFont(int id)
	{		
		Button btn = (Button)findViewById(id);
		btn.setTypeface(fnt);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		fnt = Typeface.createFromAsset(getAssets(), "font.ttf");
		TextView txtprompt = (TextView)findViewById(R.id.textView1);
		txtprompt.setTypeface(fnt);
		
		
		findViewById(R.id.btn_plant).setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		findViewById(R.id.btn_other).setOnClickListener(this);
		findViewById(R.id.btn_resource).setOnClickListener(this);

		setFont(R.id.btn_plant);
		setFont(R.id.btn_search);
		setFont(R.id.btn_other);
		setFont(R.id.btn_resource);
	}

	public void onClick(View v)
	{
		int id = v.getId();
		Intent intent = null;
		switch (id)
		{
		case R.id.btn_plant:
			
			intent = new Intent(this, ButtonActivity.class);
			// The id -1 makes ButtonActivity list the top-level rows, those whose PARENTID is
			// NULL.
			intent.putExtra("id", -1);
			break;
		case R.id.btn_search:
			intent = new Intent(this, SearchActivity.class);
			break;
		case R.id.btn_other:
			intent = new Intent(this, OtherActivity.class);
			break;
		case R.id.btn_resource:
			intent = new Intent(this, ResourceActivity.class);
			intent.putExtra("titleId", R.string.resource);
			intent.putExtra("textId", R.string.det_resource);
			break;
		}

		if (intent != null)
		{
			startActivity(intent);
		}
	}
}
