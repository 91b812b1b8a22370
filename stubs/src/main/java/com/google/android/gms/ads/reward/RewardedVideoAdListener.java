// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.p.a_2;
import com.google.android.gms.ads.p.c;

/** O() is called when the ad closes. */
public interface RewardedVideoAdListener extends c {
	void onRewardedVideoAdFailedToLoad(int errorCode);

	void onRewarded(RewardItem item);

	@Override
	default void r0(int errorCode) {
		onRewardedVideoAdFailedToLoad(errorCode);
	}

	@Override
	default void s0(a_2 item) {
		onRewarded((RewardItem) item);
	}
}
