/*
 * Builds the letter tiles once, into the caller's list, only when it arrives empty: one tile per
 * keyword letter, then random fillers up to 12, shuffled. Tiles are never removed; hiding swaps in
 * an item with shown false, so positions stay fixed and slots can point back at them.
 */
package com.lannovio.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.eomer.eomerESTONIA.R;
import com.lannovio.models.SuggestItem;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The letter tiles: the keyword's letters and random others, kept in the list that it is given.
 */
public class SuggestAdapter extends ArrayAdapter<SuggestItem> {
	/** Two rows of gv3. */
	private static final int TILE_COUNT = 12;

	private final String keyword;
	private final List<SuggestItem> items;

	public SuggestAdapter(Context context, String keyword, List<SuggestItem> items) {
		super(context, R.layout.item_suggest, R.id.tvSuggest, items);
		this.keyword = keyword;
		this.items = items;
		if (items.isEmpty()) {
			Random random = new Random();
			// Each occurrence gets its own tile, so KASS gives two S tiles.
			for (char letter : keyword.toCharArray()) {
				items.add(new SuggestItem(letter, true));
			}
			// Fillers skip every keyword letter but may repeat each other; a keyword of 12 or more
			// letters gets none.
			while (items.size() < TILE_COUNT) {
				char letter = (char) ('A' + random.nextInt(26));
				if (keyword.indexOf(letter) < 0) {
					items.add(new SuggestItem(letter, true));
				}
			}
			Collections.shuffle(items, random);
		}
	}

	private void setShown(int i, boolean shown) {
		items.set(i, new SuggestItem(items.get(i).getLetter(), shown));
		notifyDataSetChanged();
	}

	public void hideItem(int i) {
		setShown(i, false);
	}

	public void restoreItem(int i) {
		setShown(i, true);
	}

	/** Hides a showing tile with this letter, which has gone to a slot. */
	public void revealLetter(char letter) {
		// Hides only the first showing match and does nothing when none shows.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isShown() && items.get(i).getLetter() == letter) {
				hideItem(i);
				return;
			}
		}
	}

	private boolean isExtra(SuggestItem item) {
		return item.isShown() && keyword.indexOf(item.getLetter()) < 0;
	}

	public boolean canRemove() {
		for (SuggestItem item : items) {
			if (isExtra(item)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Notifies the grid once per hidden tile; tiles holding keyword letters always stay.
	 */
	public void removeLetters() {
		for (int i = 0; i < items.size(); i++) {
			if (isExtra(items.get(i))) {
				hideItem(i);
			}
		}
	}

	public List<SuggestItem> getItems() {
		return items;
	}
}
