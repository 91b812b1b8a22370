/*
 * Keeps the answer slots in the caller's list, filling it only when it arrives empty, so a saved
 * list is reused as it is. Letters go into the first empty slot with their tile index, and reveals
 * write the keyword's letter and lock the slot. Each change swaps in a new item and notifies the
 * grid.
 */
package com.lannovio.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eomer.eomerESTONIA.R;
import com.lannovio.models.SolutionItem;

import java.util.List;

/**
 * The answer slots, one per letter of the keyword, kept in the list that it is given.
 */
public class SolutionAdapter extends ArrayAdapter<SolutionItem> {
	private static final int COLOR_SLOT = 0xFFFFFFFF;
	private static final int COLOR_LOCKED = 0xFF81C784;

	private final String keyword;
	private final List<SolutionItem> items;

	public SolutionAdapter(Context context, String keyword, List<SolutionItem> items) {
		super(context, R.layout.item_solution, R.id.tvSolution, items);
		this.keyword = keyword;
		this.items = items;
		if (items.isEmpty()) {
			for (int i = 0; i < keyword.length(); i++) {
				// An empty slot: char 0, no tile (-1), unlocked.
				items.add(new SolutionItem((char) 0, -1, false));
			}
		}
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		View view = super.getView(i, convertView, parent);
		view.setBackgroundColor(isLocked(i) ? COLOR_LOCKED : COLOR_SLOT);
		return view;
	}

	private void set(int i, SolutionItem item) {
		items.set(i, item);
		notifyDataSetChanged();
	}

	/**
	 * Gives -1 when every slot holds a letter, which isFull relies on.
	 */
	private int firstEmpty() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEmpty()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Needs an empty slot: on a full answer firstEmpty gives -1 and List.set throws, so callers
	 * must check isFull first.
	 */
	public void addLetter(char letter, int suggestIndex) {
		set(firstEmpty(), new SolutionItem(letter, suggestIndex, false));
	}

	/**
	 * Clears the slot even if it is locked; keeping locked letters is up to the caller.
	 */
	public void removeLetter(int i) {
		set(i, new SolutionItem((char) 0, -1, false));
	}

	public boolean isLocked(int i) {
		return items.get(i).isLocked();
	}

	public boolean isFull() {
		return firstEmpty() < 0;
	}

	/**
	 * Compares slot by slot, so for KASS the slots K, X, S, S fail at index 1.
	 */
	public boolean isSolved() {
		if (!isFull()) {
			return false;
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getLetter() != keyword.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	/** Puts the right letter in the first empty slot and locks it. */
	public char getRevealLetter() {
		// Same precondition as addLetter: with no empty slot i is -1 and set throws. No tile is
		// hidden here.
		int i = firstEmpty();
		set(i, new SolutionItem(keyword.charAt(i), -1, true));
		return keyword.charAt(i);
	}

	/**
	 * Puts the right letter in the first unlocked slot that holds a wrong one and locks it. The item
	 * returned holds the letter revealed and the tile of the letter it displaced; null when no slot
	 * is wrong.
	 */
	public SolutionItem getRevealItem() {
		// Empty slots count as wrong, since char 0 never equals a keyword letter. For MAJA with M,
		// A (locked), Q, Z, slot 2 gets J locked and the result pairs J with Q's tile index.
		for (int i = 0; i < items.size(); i++) {
			SolutionItem item = items.get(i);
			if (!item.isLocked() && item.getLetter() != keyword.charAt(i)) {
				set(i, new SolutionItem(keyword.charAt(i), -1, true));
				return new SolutionItem(keyword.charAt(i), item.getSuggestIndex(), false);
			}
		}
		return null;
	}

	public List<SolutionItem> getItems() {
		return items;
	}
}
