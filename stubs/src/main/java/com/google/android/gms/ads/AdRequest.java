// Stand-in for Google's mobile ads library, which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

public class AdRequest extends c {

	public static class Builder {
		/** Takes a test device. */
		public Builder c(String device) {
			return this;
		}

		/** Takes a request agent. */
		public Builder i(String agent) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
