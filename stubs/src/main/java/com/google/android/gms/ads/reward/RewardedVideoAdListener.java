// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdOpened();

    /**
     * Error codes arrive as plain integers; this interface defines no meanings for them.
     */
    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem item);

    void onRewardedVideoCompleted();

    void onRewardedVideoStarted();

}
