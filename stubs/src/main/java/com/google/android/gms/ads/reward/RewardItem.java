// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.p.a_2;

/** m0() is the reward's type, q0() its amount. */
public interface RewardItem extends a_2 {
}
