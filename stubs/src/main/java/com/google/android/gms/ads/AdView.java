// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The banner: once an ad is loaded, a plain grey strip that says "Ad". */
public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/**
	 * Fills at once; the real load is asynchronous.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(0xFFB0BEC5);
		setText("Ad");
	}
}
