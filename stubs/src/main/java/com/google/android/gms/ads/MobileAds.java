// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	/** What every rewarded video pays, as an ad unit's own setting would. */
	private static final String REWARD_TYPE = "coins";
	private static final int REWARD_AMOUNT = 5;

	/** Starts the library. */
	public static void b(Context context, String appId) {
	}

	/** The rewarded video ad. */
	public static RewardedVideoAd a(Context context) {
		return new RewardedVideoAd() {
			private com.google.android.gms.ads.p.c listener;
			private boolean loaded;

			@Override
			public boolean S() {
				return loaded;
			}

			@Override
			public void V(String adUnitId, c request) {
				loaded = true;
			}

			@Override
			public void W(com.google.android.gms.ads.p.c listener) {
				this.listener = listener;
			}

			@Override
			public void y() {
				if (loaded) {
					loaded = false;
					listener.s0(new RewardItem() {
						public String m0() {
							return REWARD_TYPE;
						}

						public int q0() {
							return REWARD_AMOUNT;
						}
					});
					listener.O();
				}
			}

			@Override
			public void T(Context context) {
			}

			@Override
			public void X(Context context) {
			}

			@Override
			public void U(Context context) {
				loaded = false;
				listener = null;
			}
		};
	}
}
