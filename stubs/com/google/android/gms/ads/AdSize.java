/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a plain ad service with only the
 * members the app calls. No network, no real ads.
 */
package com.google.android.gms.ads;

/**
 * Size of a banner ad.
 */
public class AdSize {
	/** A banner as wide as the screen. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}
