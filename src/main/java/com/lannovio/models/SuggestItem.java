/*
 * A tile value replaced, not changed, when hidden or restored; a hidden tile keeps its letter, so
 * restoring brings the same letter back.
 */
package com.lannovio.models;

/**
 * One letter tile and whether it still shows its letter.
 */
public class SuggestItem {
	private char letter;
	private boolean shown;

	public SuggestItem(char letter, boolean shown) {
		this.letter = letter;
		this.shown = shown;
	}

	public char getLetter() {
		return letter;
	}

	public boolean isShown() {
		return shown;
	}

	/** The text the tile shows. */
	@Override
	public String toString() {
		return shown ? String.valueOf(letter) : "";
	}
}
