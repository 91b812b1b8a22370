// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads.reward;

/**
 * Type of the item passed to RewardedVideoAdListener.onRewarded.
 */
public interface RewardItem {
    String getType();

    int getAmount();

}
