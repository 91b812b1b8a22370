// Stand-in for Google's mobile ads library, which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

public class AdSize {
	public AdSize(int width, int height) {
	}
}
