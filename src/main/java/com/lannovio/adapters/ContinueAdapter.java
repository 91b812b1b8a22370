/*
 * Lists the keyword one character per row: splitting on "" turns "KALA" into K, A, L, A.
 */
package com.lannovio.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The solved answer's letters.
 */
public class ContinueAdapter extends ArrayAdapter<String> {

	public ContinueAdapter(Context context, String keyword) {
		super(context, android.R.layout.simple_list_item_1, keyword.split(""));
	}
}
