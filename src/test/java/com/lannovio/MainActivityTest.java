/*
 * Drives MainActivity through Robolectric by clicking views and grid items, then checks cell
 * texts, fields and dialogs. Helpers read each grid through its adapter and join cell texts with
 * commas, so whole grids compare as one string. Robolectric gives each test a fresh application,
 * so every test begins at a first start; the restore test rebuilds the activity after destroying
 * it.
 */
package com.lannovio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.eomer.eomerESTONIA.R;
import com.lannovio.models.Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		// Gives every media source a 250 ms duration and no preparation delay, so any MediaPlayer
		// set up during a test finds media info in the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
		// setup runs create, start, postCreate and resume and makes the activity visible.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void resetMedia() {
		// The media info provider is static and would otherwise carry into later tests.
		ShadowMediaPlayer.resetStaticState();
	}

	String keyword() {
		return activity.currentModel.getKeyword();
	}

	/**
	 * Builds a fresh cell view from the adapter instead of reading a laid-out child, so any
	 * position can be read; the cast holds only where the cell view is itself a TextView.
	 */
	String text(int grid, int i) {
		GridView gridView = activity.findViewById(grid);
		return ((TextView) gridView.getAdapter().getView(i, null, gridView)).getText().toString();
	}

	/**
	 * Each cell adds its text and a comma, so four empty slots read ",,,," and a hidden tile adds
	 * just ",".
	 */
	String texts(int grid) {
		String all = "";
		for (int i = 0; i < ((GridView) activity.findViewById(grid)).getCount(); i++) {
			all += text(grid, i) + ",";
		}
		return all;
	}

	void tap(int grid, int i) {
		GridView gridView = activity.findViewById(grid);
		// Fires the grid's item click listener with position and id both i.
		gridView.performItemClick(gridView.getAdapter().getView(i, null, gridView), i, i);
	}

	/** Taps a showing tile with this letter, or one the answer doesn't hold when letter is 0. */
	int tapTile(char letter) {
		// Scans the 12 tiles built for short keywords; an empty text marks a hidden tile, and
		// letter 0 picks the first showing tile whose letter the keyword lacks.
		for (int i = 0; i < 12; i++) {
			String tile = text(R.id.gv3, i);
			if (!tile.isEmpty() && (letter == 0 ? keyword().indexOf(tile.charAt(0)) < 0 : tile.charAt(0) == letter)) {
				tap(R.id.gv3, i);
				return i;
			}
		}
		throw new AssertionError("no tile " + letter);
	}

	/**
	 * A repeated letter reaches a second tile, since the first one is hidden once tapped.
	 */
	void spell(String letters) {
		for (char letter : letters.toCharArray()) {
			tapTile(letter);
		}
	}

	Dialog click(int id) {
		// Looks the id up in the latest dialog while it shows, else in the activity, so one helper
		// clicks both; the result is the latest dialog, which may be one this click opened, or
		// null if none was ever shown.
		View view = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				? ShadowDialog.getLatestDialog().findViewById(id) : activity.findViewById(id);
		view.performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Empty slots, one per letter, and tiles that hold every letter of the word. */
	void assertFreshWord() {
		// One comma per empty slot, e.g. ",,,," for four letters; the tile check tests presence,
		// not count.
		assertEquals(",".repeat(keyword().length()), texts(R.id.gv2));
		String tiles = texts(R.id.gv3);
		for (char letter : keyword().toCharArray()) {
			assertTrue(tiles.contains(letter + ","));
		}
	}

	void win() {
		// Spelling the whole keyword opens the win dialog, whose Continue button click then finds.
		spell(keyword());
		click(R.id.btnContinue);
	}

	@Test
	public void firstStartStoresPoolOneAndShowsLevelOne() {
		// Pool 1 holds five words, and a first start saves them all as JSON under models.
		Model[] stored = activity.gson.fromJson(activity.preferences.getString("models", null), Model[].class);
		assertEquals(5, stored.length);
		assertEquals("1", ((TextView) activity.findViewById(R.id.tvLevel)).getText().toString());
		assertEquals("10", ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString());
		assertEquals(4, ((GridView) activity.findViewById(R.id.gv1)).getCount());
		assertFreshWord();
	}

	@Test
	public void zoomShowsThePictureAndGoesBack() {
		// Tapping a picture swaps the grid for the zoomed view; tapping ivZoom swaps back.
		tap(R.id.gv1, 2);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rZoom).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.gv1).getVisibility());
		activity.findViewById(R.id.ivZoom).performClick();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.rZoom).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gv1).getVisibility());
	}

	@Test
	public void spellMovesLettersBetweenTilesAndSlots() {
		String tiles = texts(R.id.gv3);
		tapTile(keyword().charAt(0));
		assertEquals(String.valueOf(keyword().charAt(0)), text(R.id.gv2, 0));
		tap(R.id.gv2, 0);
		assertEquals("", text(R.id.gv2, 0));
		// Tiles read exactly as before, so the letter went back to the tile it came from.
		assertEquals(tiles, texts(R.id.gv3));
	}

	@Test
	public void spellIgnoresEmptyTilesEmptyAndLockedSlotsAndAFullAnswer() {
		String tiles = texts(R.id.gv3);
		// Tapping an empty slot changes nothing.
		tap(R.id.gv2, 0);
		assertEquals(tiles, texts(R.id.gv3));
		click(R.id.ivReveal);
		click(R.id.bReveal);
		// A locked slot keeps its letter when tapped.
		tap(R.id.gv2, 0);
		assertEquals(String.valueOf(keyword().charAt(0)), text(R.id.gv2, 0));
		int emptied = tapTile((char) 0);
		String slots = texts(R.id.gv2);
		// A tile emptied by a tap does nothing when tapped again.
		tap(R.id.gv3, emptied);
		assertEquals(slots, texts(R.id.gv2));
		// Fills the remaining slots with letters the answer lacks, so it is full but wrong; one
		// more tile tap then changes nothing.
		while (!activity.solutionAdapter.isFull()) {
			tapTile((char) 0);
		}
		tiles = texts(R.id.gv3);
		tapTile((char) 0);
		assertEquals(tiles, texts(R.id.gv3));
	}

	@Test
	public void winShowsTheAnswerAndContinueLevelsUp() {
		String solved = keyword();
		spell(solved);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Letters are spaced: "KALA" becomes " K A L A " by replace and "K A L A " after
		// substring(1), trailing space included.
		assertEquals(solved.replace("", " ").substring(1), ((TextView) dialog.findViewById(R.id.tvResult)).getText().toString());
		click(R.id.btnContinue);
		assertFalse(dialog.isShowing());
		assertEquals(2, activity.level);
		// A win pays one coin, 10 to 11.
		assertEquals("11", ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString());
		// Level-up loads a different word with fresh slots and tiles, and by then the banner shows
		// its ad text.
		assertNotEquals(solved, keyword());
		assertFreshWord();
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void levelUpDrawsFromTheWholeList() {
		// Only nextInt(int) is fixed, to bound - 1, so the word drawn is the last in models; other
		// Random methods stay random.
		activity.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		win();
		assertSame(activity.models.get(activity.models.size() - 1), activity.currentModel);
	}

	@Test
	public void reachingTheWordsLeftResetsToAFreshWord() {
		win();
		win();
		win();
		// Each win drops a word (five to four after one, as the restore test shows); after the
		// third the game is back to level 1, 10 coins and all five words.
		assertEquals(1, activity.level);
		assertEquals(10, activity.coins);
		assertEquals(5, activity.models.size());
		assertFreshWord();
	}

	@Test
	public void revealPlacesAndLocksARightLetterForTwoCoins() {
		Dialog dialog = click(R.id.ivReveal);
		// Cancel closes the dialog and spends nothing, as the later 10 to 8 shows.
		click(R.id.bCancel);
		assertFalse(dialog.isShowing());
		click(R.id.ivReveal);
		click(R.id.bReveal);
		// A reveal costs two coins; one tile is hidden, leaving 11 shown letters, since each shown
		// tile is one character.
		assertEquals(8, activity.coins);
		assertEquals(String.valueOf(keyword().charAt(0)), text(R.id.gv2, 0));
		assertTrue(activity.solutionAdapter.isLocked(0));
		assertEquals(11, texts(R.id.gv3).replace(",", "").length());
	}

	@Test
	public void revealWithAFullWrongAnswerGivesAWrongLetterBack() {
		for (int i = 0; i < keyword().length(); i++) {
			// Fills every slot with letters the answer lacks, so slot 0 is wrong and unlocked.
			tapTile((char) 0);
		}
		String wrong = text(R.id.gv2, 0);
		click(R.id.ivReveal);
		click(R.id.bReveal);
		assertEquals(String.valueOf(keyword().charAt(0)), text(R.id.gv2, 0));
		// The displaced wrong letter shows again among the tiles.
		assertTrue(texts(R.id.gv3).contains(wrong + ","));
	}

	@Test
	public void revealCanCompleteTheWord() {
		spell(keyword().substring(0, keyword().length() - 1));
		click(R.id.ivReveal);
		click(R.id.bReveal);
		// Revealing the last missing letter solves the word and opens the win dialog.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).isShown());
	}

	@Test
	public void tooFewCoinsSpendAndRevealNothing() {
		// One coin is below the two each help costs, so neither help changes coins, slots or the
		// 12 shown tiles.
		activity.coins = 1;
		click(R.id.ivReveal);
		click(R.id.bReveal);
		click(R.id.ivRemove);
		click(R.id.bRemove);
		assertEquals(1, activity.coins);
		assertEquals("", text(R.id.gv2, 0));
		assertEquals(12, texts(R.id.gv3).replace(",", "").length());
	}

	@Test
	public void removeTakesAwayTheTilesTheAnswerDoesNotNeed() {
		Dialog dialog = click(R.id.ivRemove);
		click(R.id.bCancel);
		assertFalse(dialog.isShowing());
		click(R.id.ivRemove);
		click(R.id.bRemove);
		// Removal costs two coins and hides every tile not in the keyword, leaving one shown tile
		// per keyword letter, duplicates included.
		assertEquals(8, activity.coins);
		assertEquals(keyword().length(), texts(R.id.gv3).replace(",", "").length());
	}

	@Test
	public void hintDialogOpensAndCancels() {
		Dialog dialog = click(R.id.button99);
		assertTrue(dialog.isShowing());
		click(R.id.bCancel);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void stopSavesAndTheNextStartRestores() {
		win();
		// Puts the keyword's second letter into slot 0, so slots and tiles differ from a fresh
		// word before the restart.
		tapTile(keyword().charAt(1));
		String keyword = keyword();
		String slots = texts(R.id.gv2);
		String tiles = texts(R.id.gv3);
		// The new activity must restore level, coins, pool, remaining words, current word, slots
		// and tiles from what the first one saved.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertEquals(2, activity.level);
		assertEquals(11, activity.coins);
		assertEquals(1, activity.poolId);
		assertEquals(4, activity.models.size());
		assertEquals(keyword, keyword());
		assertEquals(slots, texts(R.id.gv2));
		assertEquals(tiles, texts(R.id.gv3));
	}

	@Test
	public void rewardedVideoAddsItsRewardAndLoadsTheNext() {
		activity.findViewById(R.id.bVideo).performClick();
		// The rewarded ad pays five of type coins, toasted as type+amount and added to 10.
		assertEquals("coins+5", ShadowToast.getTextOfLatestToast());
		assertEquals("15", ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString());
		// A second show pays too, so the next rewarded ad was loaded after the first closed.
		activity.findViewById(R.id.bVideo).performClick();
		assertEquals(20, activity.coins);
	}

	@Test
	public void interstitialLoadsAtStartAndIsReplacedAfterShowing() {
		Object first = activity.interstitialAd;
		assertTrue(activity.interstitialAd.isLoaded());
		// Runs every main-looper task due within 2,500,000 ms; the field then holds a new
		// interstitial, loaded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500_000));
		assertNotSame(first, activity.interstitialAd);
		assertTrue(activity.interstitialAd.isLoaded());
	}

	@Test
	public void lifecycleReachesTheRewardedAd() throws Exception {
		List<String> calls = new ArrayList<>();
		// Swaps the private adManager for a dynamic proxy that records method names; Proxy needs
		// that type to be an interface, and returning null suits only methods without a primitive
		// result.
		Field field = MainActivity.class.getDeclaredField("adManager");
		field.setAccessible(true);
		field.set(activity, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {field.getType()},
				(proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				}));
		controller.pause().resume().pause().stop().destroy();
		// stop forwards nothing; pause, resume and destroy each reach the manager once per call.
		assertEquals(List.of("pause", "resume", "pause", "destroy"), calls);
	}
}
