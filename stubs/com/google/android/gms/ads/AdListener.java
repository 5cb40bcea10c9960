/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a plain ad service with only the
 * members the app calls. No network, no real ads.
 */
package com.google.android.gms.ads;

/**
 * Receives the answers of an ad; every callback does nothing until overridden.
 */
public abstract class AdListener {
	public void onAdClicked() {}
	public void onAdClosed() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdImpression() {}
	public void onAdLeftApplication() {}
	public void onAdLoaded() {}
	public void onAdOpened() {}
}
