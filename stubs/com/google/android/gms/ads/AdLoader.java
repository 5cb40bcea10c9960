/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a plain ad service with only the
 * members the app calls. No network, no real ads.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The loading that AdView and InterstitialAd share: a load is answered later on the main looper,
 * to the listener set by then, loaded when the ad unit id is set and not empty, else failed with
 * error 1 (invalid request). Answers are held while paused and dropped once destroyed.
 */
class AdLoader {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Runnable> held = new ArrayList<Runnable>();
	String adUnitId;
	AdListener listener;
	boolean loaded;
	private boolean paused;
	private boolean destroyed;

	void load() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				answer(this);
			}
		});
	}

	private void answer(Runnable answer) {
		if (destroyed) return;
		if (paused) {
			held.add(answer);
			return;
		}
		loaded = adUnitId != null && !adUnitId.isEmpty();
		if (listener == null) return;
		if (loaded) listener.onAdLoaded();
		else listener.onAdFailedToLoad(1);
	}

	void pause() {
		paused = true;
	}

	void resume() {
		paused = false;
		for (Runnable answer : held) handler.post(answer);
		held.clear();
	}

	void destroy() {
		destroyed = true;
		held.clear();
	}
}
