// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.p.b_2;

/** S() loaded?, y() shows; T, X and U resume, pause and destroy. */
public interface RewardedVideoAd extends b_2 {
	default void loadAd(String adUnitId, AdRequest request) {
		V(adUnitId, request);
	}

	default void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		W(listener);
	}
}
