// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * Ignores the argument; the real builder keeps it.
		 */
		public Builder addTestDevice(String device) {
			return this;
		}

		public Builder setRequestAgent(String agent) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
