package com.garbeto.duaemughani;

import android.os.Bundle;

import com.garbeto.duaemughani.adspack.AdMobsHandler;
import com.garbeto.duaemughani.appraterbox.AppRaterUtility;

/**
 * Launcher activity: shows the ads of its screen and counts the launch for the rating dialog.
 */
public class MainActivity extends AdMobsHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		onShowAdMobs(this, findViewById(R.id.bannerAdContainer), true);
		AppRaterUtility.rateApp(this);
	}
}
