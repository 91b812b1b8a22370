// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads;

public class AdSize {
	public AdSize(int width, int height) {
	}
}
