/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a plain ad service with only the
 * members the app calls. No network, no real ads.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A full-screen ad. A loaded ad is shown once as a plain full-screen placeholder; closing it
 * (back) tells the listener.
 */
public class InterstitialAd {
	private final Context context;
	private final AdLoader loader = new AdLoader();

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		loader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		loader.listener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loader.load();
	}

	/**
	 * Opens the placeholder if an ad is loaded; does nothing otherwise.
	 */
	public void show() {
		if (!loader.loaded) return;
		loader.loaded = false;
		TextView placeholder = new TextView(context);
		placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
		placeholder.setTextColor(Color.WHITE);
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setText("Ad");
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (loader.listener != null) loader.listener.onAdClosed();
			}
		});
		dialog.show();
		if (loader.listener != null) loader.listener.onAdOpened();
	}
}
