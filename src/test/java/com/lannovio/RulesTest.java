/*
 * Checks the word data and both adapters without an activity: each adapter gets a new empty list,
 * so it builds its own slots or tiles and every step can be traced.
 */
package com.lannovio;

import static org.junit.Assert.*;

import android.content.Context;

import com.lannovio.adapters.SolutionAdapter;
import com.lannovio.adapters.SuggestAdapter;
import com.lannovio.data.ModelRepository;
import com.lannovio.models.Model;
import com.lannovio.models.SolutionItem;
import com.lannovio.models.SuggestItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules that play rests on: the word data's pools and the adapters of slots and tiles. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Robolectric's application gives access to the packaged assets and resources.
	 */
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void getModelsKeepsPoolsApart() {
		ModelRepository repository = new ModelRepository(context);
		List<String> pool2 = new ArrayList<>();
		for (Model model : repository.getModels(2)) {
			pool2.add(model.getKeyword());
		}
		// Words come back in file order, and an unused pool gives an empty list rather than an
		// error.
		assertEquals(List.of("KALA", "AKEN"), pool2);
		assertEquals(5, repository.getModels(1).size());
		assertTrue(repository.getModels(3).isEmpty());
	}

	@Test
	public void slotsFillTheFirstEmptyAndSolveOnlyTheKeyword() {
		SolutionAdapter slots = new SolutionAdapter(context, "KASS", new ArrayList<>());
		// For KASS, K, A and S fill slots 0 to 2; removing slot 1 frees it, X takes it as the
		// first empty slot, and S takes slot 3.
		slots.addLetter('K', 3);
		slots.addLetter('A', 0);
		slots.addLetter('S', 1);
		slots.removeLetter(1);
		slots.addLetter('X', 5);
		slots.addLetter('S', 7);
		assertEquals("[K, X, S, S]", slots.getItems().toString());
		// Slot 1 keeps X's tile index 5.
		assertEquals(5, slots.getItem(1).getSuggestIndex());
		assertTrue(slots.isFull());
		// Full, but X sits where A belongs; putting A back at slot 1 solves it.
		assertFalse(slots.isSolved());
		slots.removeLetter(1);
		assertFalse(slots.isFull());
		slots.addLetter('A', 0);
		assertTrue(slots.isSolved());
	}

	@Test
	public void revealFillsTheFirstEmptyOrReplacesTheFirstWrongUnlockedSlot() {
		SolutionAdapter slots = new SolutionAdapter(context, "MAJA", new ArrayList<>());
		slots.addLetter('M', 0);
		// With M in slot 0, the reveal fills the first empty slot, 1, with A and locks it.
		assertEquals('A', slots.getRevealLetter());
		assertTrue(slots.isLocked(1));
		slots.addLetter('Q', 4);
		slots.addLetter('Z', 6);
		// Q at 2 and Z at 3 are both wrong; only slot 2, the first unlocked wrong one, gets J, and
		// the result pairs J with Q's tile index 4.
		SolutionItem displaced = slots.getRevealItem();
		assertEquals('J', displaced.getLetter());
		assertEquals(4, displaced.getSuggestIndex());
		assertEquals("[M, A, J, Z]", slots.getItems().toString());
		assertTrue(slots.isLocked(2));
		assertFalse(slots.isLocked(3));
	}

	@Test
	public void tilesHoldTheKeywordAndRemoveOnlyTheRest() {
		SuggestAdapter tiles = new SuggestAdapter(context, "VESI", new ArrayList<>());
		// toString reads like [V, E, S, ...]; splitting on non-word runs and joining keeps only
		// shown letters, since hidden tiles print as empty.
		String letters = String.join("", tiles.getItems().toString().split("\\W+"));
		assertEquals(12, letters.length());
		for (char letter : "VESI".toCharArray()) {
			// Each keyword letter appears exactly once, since fillers skip keyword letters.
			assertEquals(1, letters.length() - letters.replace(String.valueOf(letter), "").length());
		}
		tiles.revealLetter('E');
		assertTrue(tiles.canRemove());
		tiles.removeLetters();
		assertFalse(tiles.canRemove());
		letters = String.join("", tiles.getItems().toString().split("\\W+"));
		assertEquals(3, letters.length());
		assertFalse(letters.contains("E"));
	}
}
