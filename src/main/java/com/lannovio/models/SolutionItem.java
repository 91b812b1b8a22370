/*
 * A slot value that never changes once built; adapters swap in new items. suggestIndex is -1 when
 * the letter came from no tile, as for empty and revealed slots.
 */
package com.lannovio.models;

/**
 * One answer slot: its letter (0 while empty), the letter tile it came from, and whether a
 * reveal locked it.
 */
public class SolutionItem {
	private char letter;
	private int suggestIndex;
	private boolean locked;

	public SolutionItem(char letter, int suggestIndex, boolean locked) {
		this.letter = letter;
		this.suggestIndex = suggestIndex;
		this.locked = locked;
	}

	public char getLetter() {
		return letter;
	}

	public int getSuggestIndex() {
		return suggestIndex;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isEmpty() {
		return letter == 0;
	}

	/** The text the slot shows. */
	@Override
	public String toString() {
		// ArrayAdapter shows this text, so an empty slot renders as an empty cell.
		return isEmpty() ? "" : String.valueOf(letter);
	}
}
