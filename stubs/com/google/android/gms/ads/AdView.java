/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a plain ad service with only the
 * members the app calls. No network, no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner ad, shown as one plain solid bar.
 */
public class AdView extends View {
	private final AdLoader loader = new AdLoader();

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(255, 193, 7));
		setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public void setAdSize(AdSize adSize) {}

	public void setAdUnitId(String adUnitId) {
		loader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		loader.listener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loader.load();
	}

	public void pause() {
		loader.pause();
	}

	public void resume() {
		loader.resume();
	}

	public void destroy() {
		loader.destroy();
	}
}
