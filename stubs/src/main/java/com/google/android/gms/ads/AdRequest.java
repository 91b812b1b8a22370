// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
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
