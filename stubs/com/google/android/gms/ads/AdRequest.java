/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a plain ad service with only the
 * members the app calls. No network, no real ads.
 */
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

	private AdRequest() {}

	/**
	 * Builds an AdRequest.
	 */
	public static class Builder {
		/**
		 * @param deviceId device that is to get test ads; the stand-in serves only test ads anyway
		 * @return this builder
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
