// Stand-in for Google's mobile ads library, which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** The ad was closed. */
	public void f() {
	}

	public void k() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
