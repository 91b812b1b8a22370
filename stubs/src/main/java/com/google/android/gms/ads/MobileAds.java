// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
	/** What every rewarded video pays, as an ad unit's own setting would. */
	private static final String REWARD_TYPE = "coins";
	private static final int REWARD_AMOUNT = 5;

	public static void initialize(Context context, String appId) {
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd() {
			private RewardedVideoAdListener listener;
			private boolean loaded;

			@Override
			public boolean isLoaded() {
				return loaded;
			}

			@Override
			public void loadAd(String adUnitId, AdRequest request) {
				// Calls no onRewardedVideoAdLoaded, unlike the real ad.
				loaded = true;
			}

			@Override
			public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
				this.listener = listener;
			}

			@Override
			public void show() {
				if (loaded) {
					loaded = false;
					// Only onRewarded and onRewardedVideoAdClosed fire, synchronously; the real ad
					// also reports opened, started and completed.
					listener.onRewarded(new RewardItem() {
						public String getType() {
							return REWARD_TYPE;
						}

						public int getAmount() {
							return REWARD_AMOUNT;
						}
					});
					listener.onRewardedVideoAdClosed();
				}
			}

			@Override
			public void resume(Context context) {
			}

			@Override
			public void pause(Context context) {
			}

			@Override
			public void destroy(Context context) {
				loaded = false;
				listener = null;
			}
		};
	}
}
