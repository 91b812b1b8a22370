/*
 * Maps each picture name to a drawable resource id when its cell is drawn and shows it in a plain
 * ImageView, reusing the recycled view when the grid passes one.
 */
package com.lannovio.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The word's four pictures, named by their drawables.
 */
public class ImageAdapter extends ArrayAdapter<String> {

	public ImageAdapter(Context context, List<String> images) {
		super(context, 0, images);
	}

	public int getImageResource(int i) {
		// A name with no drawable in the app's package resolves to 0.
		return getContext().getResources().getIdentifier(getItem(i), "drawable", getContext().getPackageName());
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
		imageView.setImageResource(getImageResource(i));
		return imageView;
	}
}
