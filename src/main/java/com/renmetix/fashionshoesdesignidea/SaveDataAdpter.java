/*
 * Lists the plain files (directories are filtered out) of the app's folder once, in the
 * constructor, sorts them and keeps them in files, which MySavedArtActivity copies into listFile
 * for the viewers. The grid then reads count, items and cells from that fixed array, decoding each
 * cell's bitmap from its file whenever getView runs.
 */
package com.renmetix.fashionshoesdesignidea;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

/**
 * Grid adapter over the image files in the app's folder, <external storage>/<save_name>, in name
 * order; a missing folder has none.
 */
public class SaveDataAdpter extends BaseAdapter 
{
	Context context;
	File[] files;

	public SaveDataAdpter(Context context)
	{
		this.context = context;
		File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.save_name));
		files = dir.listFiles(new FileFilter() {

			@Override
			public boolean accept(File file) {
				return file.isFile();
			}
		});
		// listFiles gives null when the folder is missing or cannot be listed; the empty array
		// makes getCount 0 and listFile empty instead.
		if (files == null)
		{
			files = new File[0];
		}
		// File order is by path, and all share one folder, so this is name order: a.jpg, b.jpg,
		// c.jpg become positions 0, 1, 2.
		Arrays.sort(files);
	}

	@Override
	public int getCount() 
	{
		return files.length;
	}

	@Override
	public Object getItem(int position) 
	{
		return files[position];
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A recycled cell is reused and only gets its size, crop and bitmap reset.
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 400));
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath()));
		return imageView;
	}
}
