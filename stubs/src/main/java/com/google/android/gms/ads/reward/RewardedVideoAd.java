// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads.reward;

import android.content.Context;

public interface RewardedVideoAd {
    boolean isLoaded();

    void resume(Context context);

    void destroy(Context context);

    void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest request);

    /**
     * Takes the listener; its onRewardedVideoAdFailedToLoad gets an error code and onRewarded a
     * RewardItem.
     */
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void pause(Context context);

    void show();

}
