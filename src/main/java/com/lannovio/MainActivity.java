/*
 * Runs a picture word puzzle screen: a grid of images, a row of answer slots and a grid of letter
 * choices. Coins are spent on hints and earned from levels and rewarded videos. loadState restores
 * level, coins, pool, model list and in-progress slots from the "my_data" preferences, picks the
 * current model and calls setupLevelViews, which rebinds every view and adapter to the shared item
 * lists. Taps move letters between the adapters, and once the solution adapter reports solved, a
 * continue dialog leads to levelUp. onStop saves the same keys through saveProgress, and a handler
 * timer started in onStart drives interstitial ads.
 */
package com.lannovio;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eomer.eomerESTONIA.R;
import com.lannovio.adapters.ContinueAdapter;
import com.lannovio.adapters.ImageAdapter;
import com.lannovio.adapters.SolutionAdapter;
import com.lannovio.adapters.SuggestAdapter;
import com.lannovio.models.Model;
import com.lannovio.models.SolutionItem;
import com.lannovio.models.SuggestItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseGameActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RewardedVideoAdListener {
	GridView gridImages;
	TextView levelText;
	TextView coinText;
	GridView gridSolution;
	GridView gridSuggest;
	ImageView zoomImage;
	RelativeLayout zoomLayout;
	Dialog dialog;
	Model currentModel;
	private Handler handler = new Handler();

	private RewardedVideoAd adManager;

	private AdView adView;
	SolutionAdapter solutionAdapter;
	SuggestAdapter suggestAdapter;
	ImageAdapter imageAdapter;
	/**
	 * Shared with the solution and suggest adapters built in setupLevelViews, so loadState's
	 * restored items and levelUp's clears reach the screen.
	 */
	List<SolutionItem> solutionItems = new ArrayList<>();
	List<SuggestItem> suggestItems = new ArrayList<>();
	/**
	 * Models not yet solved in the current pool; levelUp removes each solved one.
	 */
	List<Model> models = new ArrayList<>();

	/**
	 * Fallback coin count: what resetProgress stores, and the default when no "coin" or "COINS"
	 * entry is stored.
	 */
	public static int DEFAULT_COINS = 10;

	/**
	 * Reads the activity's own preference file under "COINS", which is separate from the "my_data"
	 * file where loadState and saveProgress keep "coin".
	 */
	private int getCoins() {
		return getPreferences(MODE_PRIVATE).getInt("COINS", DEFAULT_COINS);
	}

	private void saveCoins(int coin) {
		SharedPreferences.Editor preferences = getPreferences(MODE_PRIVATE).edit();
		preferences.putInt("COINS", coin);
		preferences.apply();
	}

	/**
	 * If level has caught up with the remaining model count, progress is reset and reloaded from
	 * pool 1. Otherwise the player gains a coin and a level, the solved model leaves the list and
	 * a random remaining one becomes current. With level 3 and 5 models, level becomes 4 and 4
	 * models remain; on the next win, 4 >= 4 triggers the reset.
	 */
	private void levelUp() {
		if (level >= models.size()) {
			resetProgress();
			loadState();
		} else {
			coins = coins + 1;
			level = level + 1;
			// An empty list advances to the next pool and fetches its models from the repository.
			if (models.isEmpty()) {
				poolId += 1;
				models = repository.getModels(poolId);
			} else if (models.contains(currentModel)) {
				// Clearing the shared item lists lets the new adapters start the next keyword with
				// empty slots.
				models.remove(currentModel);
				solutionItems.clear();
				suggestItems.clear();
			}
			if (models.size() > 0) {
				currentModel = models.get(random.nextInt(models.size()));
			}
			setupLevelViews();
		}

		// Runs after the layout has been set again, since setContentView replaced the view that
		// held the previous banner.
		MobileAds.initialize(this, getString(R.string.admob_app_id));
		adView = findViewById(R.id.adView);
		// load ad to banner fron adView
		adView.loadAd(new AdRequest.Builder().build());
	}

	// tamashis dasasruli matchis gadamowmeba
	private void checkAndShowWin() {
		if (solutionAdapter.isSolved()) {
			showContinueDialog();
		}
	}
	
	/**
	 * Replaces the whole layout, so every view field and listener is bound again. New adapters are
	 * built over the current model's keyword and the shared item lists, and all taps then route to
	 * onClick and onItemClick.
	 */
	private void setupLevelViews() {
		setContentView(R.layout.activity_main);
		Log.d("SOLUTION", currentModel.getKeyword() + "" + poolId);
		levelText = findViewById(R.id.tvLevel);
		coinText = findViewById(R.id.tvCoin);
		zoomLayout = findViewById(R.id.rZoom);
		zoomImage = findViewById(R.id.ivZoom);
		gridImages = findViewById(R.id.gv1);
		gridSolution = findViewById(R.id.gv2);
		gridSuggest = findViewById(R.id.gv3);
		gridImages.setOnItemClickListener(this);
		gridSolution.setOnItemClickListener(this);
		gridSuggest.setOnItemClickListener(this);
		zoomImage.setOnClickListener(this);
		zoomLayout.setOnClickListener(this);
		findViewById(R.id.ivRemove).setOnClickListener(this);
		findViewById(R.id.ivReveal).setOnClickListener(this);
		findViewById(R.id.button99).setOnClickListener(this);
		imageAdapter = new ImageAdapter(this, currentModel.getImages());
		solutionAdapter = new SolutionAdapter(this, currentModel.getKeyword(), solutionItems);
		suggestAdapter = new SuggestAdapter(this, currentModel.getKeyword(), suggestItems);
		if (imageAdapter != null)
			gridImages.setAdapter(imageAdapter);
		if (solutionAdapter != null)
			gridSolution.setAdapter(solutionAdapter);
		if (suggestAdapter != null)
			gridSuggest.setAdapter(suggestAdapter);
		levelText.setText("" + level);
		coinText.setText("" + coins);
	}

	// Reschedules itself and periodically shows (or reloads) the interstitial
	private Runnable coinTimer = new Runnable() {
		@Override
		public void run() {
			// Reposting first keeps the cycle running; 2500000 ms is about 41.7 minutes between
			// interstitial attempts.
			handler.postDelayed(this, 2500000L);
			showInterstitialOrLoad();
		}
	};

	/**
	 * The dialog is not cancelable, so its continue button, handled in onClick, is the way on to
	 * levelUp. The sound player releases itself when playback ends.
	 */
	private void showContinueDialog() {
		MediaPlayer mp = MediaPlayer.create(context, R.raw.applause);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
		colorDrawable.setAlpha(180);

		dialog.getWindow().setBackgroundDrawable(colorDrawable);
		dialog.setContentView(R.layout.dialog_continue);
		dialog.findViewById(R.id.btnContinue).setOnClickListener(this);


		GridView gridView = dialog.findViewById(R.id.gvContinue);
		ContinueAdapter continueAdapter = new ContinueAdapter(this, currentModel.getKeyword());
		gridView.setVisibility(View.INVISIBLE);


		TextView textView = dialog.findViewById(R.id.tvResult);
		// Shows the answer with its characters separated by spaces
		String txt = "";
		String initTxt = currentModel.getKeyword();
		// Splitting on the empty string yields one string per character, so a keyword "abc"
		// becomes "a b c " with a trailing space.
		String[] txtParts = initTxt.split("");
		for (String part : txtParts) {
			txt += part + " ";
		}

		textView.setText(txt);
		dialog.show();
	}

	InterstitialAd interstitialAd;

	/**
	 * Loads into whichever instance the field holds, so callers assign a fresh one from
	 * createInterstitial first.
	 */
	private void loadInterstitial() {
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		builder.setRequestAgent("android_studio:ad_template");
		interstitialAd.loadAd(builder.build());
	}

	/**
	 * Skips the request while an ad is already loaded; this is called at startup and after each
	 * video closes.
	 */
	private void loadRewardedVideo() {
		if (!adManager.isLoaded()) {
			adManager.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
		}
	}

	private InterstitialAd createInterstitial() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.saatianiInterstitiali));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// A shown interstitial is not shown again: the field gets a new instance that
				// starts loading for the next timer tick.
				MainActivity.this.interstitialAd = createInterstitial();
				loadInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdLoaded() {
			}
		});
		return interstitialAd;
	}

	/**
	 * On the first tick after onStart nothing has loaded yet, so this branch creates and loads an
	 * ad, and a later tick shows it.
	 */
	private void showInterstitialOrLoad() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			interstitialAd = createInterstitial();
			loadInterstitial();
		}
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		Toast.makeText(this, rewardItem.getType() + "+" + rewardItem.getAmount(), Toast.LENGTH_SHORT).show();
		// With getCoins() 10, getAmount() 5 and coins 3, this saves 18 under COINS, while coins and the
		// label become 8.
		saveCoins(getCoins() + rewardItem.getAmount() + coins);
		coinText.setText("" + (rewardItem.getAmount() + coins));
		coins += rewardItem.getAmount();
	}

	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideo();
	}

	/**
	 * Does nothing when no video has finished loading.
	 */
	public void startVideoAdd(View v) {
		if (adManager.isLoaded()) {
			adManager.show();
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoAdLoaded() {

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	/**
	 * Each dialog helper overwrites the dialog field, so dismiss in onClick acts on the one most
	 * recently shown.
	 */
	private void showRemoveDialog() {
		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_remove);
		dialog.findViewById(R.id.bRemove).setOnClickListener(this);
		dialog.findViewById(R.id.bCancel).setOnClickListener(this);
		dialog.show();
	}

	private void showRevealDialog() {
		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_reveal);
		dialog.findViewById(R.id.bReveal).setOnClickListener(this);
		dialog.findViewById(R.id.bCancel).setOnClickListener(this);
		dialog.show();
	}
	private void showHintDialog() {
		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.traki);
		dialog.findViewById(R.id.bCancel).setOnClickListener(this);
		dialog.show();
	}

	/**
	 * Leaves coins untouched and returns false when the player is short: with 1 coin,
	 * spendCoins(2) fails. Only the in-memory count and its label change; saveProgress stores it
	 * later.
	 */
	private boolean spendCoins(int value) {
		if (coins < value) {
			return false;
		}
		coins -= value;
		coinText.setText("" + coins);
		return true;
	}

	/**
	 * Keys must match those written by saveProgress and resetProgress. The lists are appended to,
	 * so they must be empty beforehand, as at creation or after resetProgress.
	 */
	protected void loadState() {
		level = preferences.getInt("level", 1);
		coins = preferences.getInt("coin", DEFAULT_COINS);
		poolId = preferences.getInt("poolId", 1);
		String modelsJson = preferences.getString("models", null);
		String solution = preferences.getString("keyword", null);
		String solutionJson = preferences.getString("solution1", null);
		String suggestJson = preferences.getString("suggest", null);
		if (modelsJson == null) {
			// After resetProgress has removed "models", the list is rebuilt from the repository
			// for the stored poolId.
			modelsJson = buildModelsJson();
		}
		models.addAll(Arrays.asList(gson.fromJson(modelsJson, Model[].class)));
		// An empty model list throws here.
		currentModel = models.get(random.nextInt(models.size()));

		// A saved keyword means a level was in progress, so its slot and suggestion items come
		// back. The model with that keyword then replaces the random pick; if several match, the
		// last one wins.
		if (solution != null) {
			this.solutionItems.addAll(Arrays.asList(gson.fromJson(solutionJson, SolutionItem[].class)));
			this.suggestItems.addAll(Arrays.asList(gson.fromJson(suggestJson, SuggestItem[].class)));
			for (Model model : models) {
				if (model.getKeyword().equals(solution)) {
					currentModel = model;
				}
			}

		}
		setupLevelViews();
	}

	/**
	 * Serializes the adapters' current items rather than the lists directly. It commits
	 * synchronously so the state is written before the activity stops.
	 */
	void saveProgress() {
		String solutionJson = gson.toJson(solutionAdapter.getItems());
		String suggestJson = gson.toJson(suggestAdapter.getItems());
		String modelsJson = gson.toJson(models.toArray(new Model[models.size()]));
		if (!solutionJson.isEmpty() || !suggestJson.isEmpty() || !modelsJson.isEmpty()) {
			preferences = getSharedPreferences("my_data", MODE_PRIVATE);
			SharedPreferences.Editor edit = preferences.edit();
			edit.putInt("level", level);
			edit.putInt("coin", coins);
			edit.putInt("poolId", poolId);
			edit.putString("solution1", solutionJson);
			edit.putString("suggest", suggestJson);
			edit.putString("keyword", currentModel.getKeyword());
			edit.putString("models", modelsJson);
			edit.commit();
		}
	}
	/**
	 * Puts level, coins and pool back to their defaults and drops the in-progress keys, so the
	 * next loadState rebuilds pool 1 and picks a new random model.
	 */
	void resetProgress() {
		preferences = getSharedPreferences("my_data", MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("level", 1);
		edit.putInt("coin", DEFAULT_COINS);
		edit.putInt("poolId", 1);
		edit.remove("solution1");
		edit.remove("suggest");
		edit.remove("keyword");
		edit.remove("models");
		edit.commit();
		// loadState adds onto the in-memory lists, so they start empty too.
		models.clear();
		solutionItems.clear();
		suggestItems.clear();
	}

	@Override
	public void onClick(View view) {
		// Hint actions dismiss their dialog first and do nothing more unless 2 coins can be spent.
		switch (view.getId()) {
			case R.id.bReveal:
				dialog.dismiss();
				if (spendCoins(2)) {
					// With every slot filled, the item from getRevealItem has its letter sent back
					// to its suggestion index before that letter is revealed.
					if (solutionAdapter.isFull()) {
						SolutionItem solutionItem = solutionAdapter.getRevealItem();
						suggestAdapter.restoreItem(solutionItem.getSuggestIndex());
						suggestAdapter.revealLetter(solutionItem.getLetter());
					} else {
						suggestAdapter.revealLetter(solutionAdapter.getRevealLetter());
					}
					checkAndShowWin();
				}
				break;
			case R.id.ivReveal:
				showRevealDialog();
				break;
			case R.id.bCancel:
				dialog.dismiss();
				break;
			case R.id.ivRemove:
				showRemoveDialog();
				break;
			case R.id.bRemove:
				dialog.dismiss();
				if (spendCoins(2)) {
					if (suggestAdapter.canRemove()) {
						suggestAdapter.removeLetters();
					}
				}
				break;
			case R.id.btnContinue:
				dialog.dismiss();
				levelUp();
				break;
			// Closing the zoomed image restores the image grid that a gv1 tap hid.
			case R.id.ivZoom:
				gridImages.setVisibility(View.VISIBLE);
				zoomLayout.setVisibility(View.INVISIBLE);
				break;
			case R.id.button99 :
				showHintDialog();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		switch (adapterView.getId()) {
			case R.id.gv1:
				zoomImage.setImageResource(imageAdapter.getImageResource(i));
				zoomLayout.setVisibility(View.VISIBLE);
				gridImages.setVisibility(View.INVISIBLE);
				break;
			case R.id.gv2:
				// Only filled, unlocked slots react: the letter returns to the suggestion position
				// it came from and the slot is cleared.
				TextView textViewSolution = view.findViewById(R.id.tvSolution);
				String solution = textViewSolution.getText().toString();
				if (!solution.isEmpty()) {
					if (!solutionAdapter.isLocked(i)) {
						SolutionItem solutionItem = solutionAdapter.getItem(i);
						int suggestIndex = solutionItem.getSuggestIndex();
						suggestAdapter.restoreItem(suggestIndex);
						solutionAdapter.removeLetter(i);
					}
				}
				break;

			case R.id.gv3:
				TextView textViewSuggest = view.findViewById(R.id.tvSuggest);
				String suggest = textViewSuggest.getText().toString();
				// Passing the suggestion index i lets a later slot tap restore the letter to the
				// same place. The win check runs after every suggestion tap.
				if (!(solutionAdapter.isFull())) {
					if (!suggest.isEmpty()) {
						solutionAdapter.addLetter(suggest.charAt(0), i);
						suggestAdapter.hideItem(i);
					}
				}
				checkAndShowWin();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class has already cached the models JSON, so loadState finds it. adManager is
		// set before loadRewardedVideo uses it.
		super.onCreate(savedInstanceState);
		adManager = MobileAds.getRewardedVideoAdInstance(this);
		adManager.setRewardedVideoAdListener(this);
		loadState();
		loadRewardedVideo();
	}

	@Override
	protected void onStop() {
		// State is saved on every stop, and the timer is removed so no interstitial is shown while
		// the screen is hidden.
		saveProgress();
		super.onStop();
		handler.removeCallbacks(coinTimer);


	}

	@Override
	public void onDestroy() {
		// Pause, resume and destroy are forwarded to the rewarded video ad.
		adManager.destroy(this);
		super.onDestroy();
	}


	@Override
	public void onPause() {
		adManager.pause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		adManager.resume(this);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new handler is made on each start, and a zero delay runs the ad timer at once.
		handler = new Handler();
		handler.postDelayed(coinTimer, 0);

	}

}
