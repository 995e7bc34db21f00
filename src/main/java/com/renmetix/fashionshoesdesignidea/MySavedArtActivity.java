package com.renmetix.fashionshoesdesignidea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

/**
 * Start screen: a grid of the images in the app's folder. Tapping one opens it in its viewer,
 * which restarts this screen on leaving, so listFile is reloaded each time.
 */
public class MySavedArtActivity extends Activity 
{
	/** The listed image files, in the grid's order; the viewers read their paths. */
	protected static Object[] listFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_list);

		SaveDataAdpter adpter = new SaveDataAdpter(this);
		listFile = adpter.files;
		GridView grid = findViewById(R.id.gridView);
		grid.setAdapter(adpter);
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				Utils.position1 = position;
				startActivity(new Intent(MySavedArtActivity.this, viewer()));
			}
		});
	}

	/** The viewer that a tapped image opens in. */
	Class<?> viewer() 
	{
		return ViewSavedImage.class;
	}
}
