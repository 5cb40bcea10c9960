package com.garbeto.duaemughani.adspack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garbeto.duaemughani.MyMLogger;
import com.garbeto.duaemughani.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Class responsible for administering AdMobs instances.
 *
 * <p>
 * AdMobsHandler class is implemented using <b>"Singleton Pattern"</b>, one instance of this Class
 * is shared through {@link #getInstance()}.
 * </p>
 */
@SuppressLint("Registered")
public class AdMobsHandler extends Activity {
//	Declaration of Self Class name
    
    /**
	 * stores the self class name
	 */
	private final String fromClass = "AdMobsHandler";
    
//	Declaration Self object for Singleton class
    
    /**
	 * Instance object of the current Class to implements Singleton pattern
	 */
	private static AdMobsHandler adMobsHandlerInstance;

//	Declaration of Ads
	
	/**
	 * stores the Interstitial Ad initiated
	 */
	private InterstitialAd interstitialAd = null;
	/**
	 * stores the Banner Ad initiated
	 */
	private AdView adView = null;
	/**
	 * stores the Interstitial Ad initiated for the Click Events
	 */
	private InterstitialAd interstitialAdForClicksEvents = null;

	
//	Constructor of class
    /**
	 * This method is the Constructor of the Current Class
	 */
	public AdMobsHandler(){}

//	Methods of Class
	/**
	 * This method returns the instance of the current class to maintain Singleton Behavior
	 * @return returns Object instance of the current class specifically for required for the Singleton behavior. 
	 */
	public static AdMobsHandler getInstance()
	{
		// The first call creates the shared instance, and later calls return that same object.
		// Objects made with the public constructor are separate and do not share its ad fields.
		if(adMobsHandlerInstance == null)
		{
			adMobsHandlerInstance = new AdMobsHandler();
		}
		return adMobsHandlerInstance;
	}
	
	/**
	 * Method to initiate Banner Ad View
	 * @param activity reference of the current activity
	 * @param bannerAdContainer current activity UI component in which Banner Ad will be shown
	 */
	private void initBannerAd(final Activity activity, final LinearLayout bannerAdContainer)
	{
		// Returns before building anything when the activity is gone or closing, so no banner is
		// added to a finishing screen.
		if(activity==null || activity.isFinishing()) return;
		// Each call builds a new AdView and adds it to the container. The field keeps only the
		// newest, and that is the one onPause, onResume and onDestroy act on.
		adView = new AdView(activity);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
		final LinearLayout.LayoutParams bannerAdParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// bannerAdContainer must be non-null here, because the null check in initBannerAdListener
		// runs only after this line.
		bannerAdContainer.addView(adView, bannerAdParam);
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		adView.loadAd(adRequest);
		initBannerAdListener(activity,bannerAdContainer);
	}
	
	/**
	 * Method to initiate the Listener to monitor the various ad events e.g. on Ad Load, On Ad Failed, On Ad Clicks etc.
	 * @param activity reference of the current activity
	 * @param bannerAdContainer current activity UI component in which Banner Ad will be shown
	 */
	private void initBannerAdListener(final Activity activity, final LinearLayout bannerAdContainer)
	{
		if(activity==null || activity.isFinishing()) return;
		if(adView==null || bannerAdContainer==null) return;
		// This listener drives the container's visibility. It is shown when an ad loads and hidden
		// on failure, open, close or leaving the app.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClicked()
			{
				super.onAdClicked();
				MyMLogger.showMLog("AdX", "Ad Clicked", fromClass, "onAdClicked");
			}
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
				MyMLogger.showMLog("AdX", "Ad Closed", fromClass, "onAdClosed");
				bannerAdContainer.setVisibility(View.GONE);
			}
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);
				MyMLogger.showMLog("AdX", "Ad Failed to Load:::"+errorCode, fromClass, "onAdFailedToLoad");
				bannerAdContainer.setVisibility(View.GONE);
			}
			@Override
			public void onAdImpression()
			{
				super.onAdImpression();
				MyMLogger.showMLog("AdX", "Ad Impression", fromClass, "onAdImpression");
			}
			@Override
			public void onAdLeftApplication()
			{
				super.onAdLeftApplication();
				MyMLogger.showMLog("AdX", "Ad Left Application", fromClass, "onAdLeftApplication");
				bannerAdContainer.setVisibility(View.GONE);
			}
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				MyMLogger.showMLog("AdX", "Ad Loaded", fromClass, "onAdLoaded");
				bannerAdContainer.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				MyMLogger.showMLog("AdX", "Ad Opened", fromClass, "onAdOpened");
				bannerAdContainer.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Method to initiate Interstitial Ad View
	 * @param activity reference of the current activity
	 */
	private void initInterstitialAd(final Activity activity)
	{
		if(activity==null || activity.isFinishing()) return;
		// The field is replaced on every call with showInterstitial set, and onPause clears the
		// listener of only the newest one.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getResources().getString(R.string.fullscreen_ad_unit_id));
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		interstitialAd.loadAd(adRequest);
		initInterstitialAdListener(activity);
	}
	
	/**
	 * Method to initiate the Listener to monitor the various ad events e.g. on Ad Load, On Ad Failed, On Ad Clicks etc.
	 * @param activity reference of the current activity
	 */
	private void initInterstitialAdListener(final Activity activity)
	{
		if(activity==null || activity.isFinishing()) return;
		if(interstitialAd==null) return;
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClicked()
			{
				super.onAdClicked();
				MyMLogger.showMLog("AdInX", "Ad Clicked", fromClass, "onAdClicked");
			}
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
				MyMLogger.showMLog("AdInX", "Ad Closed", fromClass, "onAdClosed");
				
			}
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);
				MyMLogger.showMLog("AdInX", "Ad Failed to Load:::"+errorCode, fromClass, "onAdFailedToLoad");
			}
			@Override
			public void onAdImpression()
			{
				super.onAdImpression();
				MyMLogger.showMLog("AdInX", "Ad Impression", fromClass, "onAdImpression");
			}
			@Override
			public void onAdLeftApplication()
			{
				super.onAdLeftApplication();
				MyMLogger.showMLog("AdInX", "Ad Left Application", fromClass, "onAdLeftApplication");
			}
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				MyMLogger.showMLog("AdInX", "Ad Loaded", fromClass, "onAdLoaded");
				// The interstitial is shown as soon as it loads, with no separate call. If onPause
				// has removed this listener, an ad that finishes loading afterwards is not shown.
				interstitialAd.show();
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				MyMLogger.showMLog("AdInX", "Ad Opened", fromClass, "onAdOpened");
			}
		});
	}
	
	/**
	 * Returns null until initInterstitialAdForClickEvents has run, and the returned ad may still
	 * be loading. Nothing in this class shows it, so the caller must.
	 */
	public InterstitialAd getInterstitialAdForClicksEvents() {
		return interstitialAdForClicksEvents;
	}
	
	/**
	 * Method to initiate Interstitial Ad View to show the ads on the click events
	 * @param activity reference of the current activity
	 */
	public void initInterstitialAdForClickEvents(final Activity activity)
	{
		if(activity==null || activity.isFinishing()) return;
		final InterstitialAd interstitialAdForClick = new InterstitialAd(activity);
		interstitialAdForClick.setAdUnitId(activity.getResources().getString(R.string.fullscreen_ad_unit_id));
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		interstitialAdForClick.loadAd(adRequest);
		// The listener is attached right after loadAd on the same object, and its onAdClosed
		// reuses the same request.
		interstitialAdForClick.setAdListener(new AdListener(){
			@Override
			public void onAdClicked()
			{
				super.onAdClicked();
				MyMLogger.showMLog("AdInX", "Ad Clicked", fromClass, "onAdClicked");
			}
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
				MyMLogger.showMLog("AdInX", "Ad Closed", fromClass, "onAdClosed");
				// reload so the next click event has an ad ready
				interstitialAdForClick.loadAd(adRequest);
			}
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);
				MyMLogger.showMLog("AdInX", "Ad Failed to Load:::"+errorCode, fromClass, "onAdFailedToLoad");
			}
			@Override
			public void onAdImpression()
			{
				super.onAdImpression();
				MyMLogger.showMLog("AdInX", "Ad Impression", fromClass, "onAdImpression");
			}
			@Override
			public void onAdLeftApplication()
			{
				super.onAdLeftApplication();
				MyMLogger.showMLog("AdInX", "Ad Left Application", fromClass, "onAdLeftApplication");
			}
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				MyMLogger.showMLog("AdInX", "Ad Loaded", fromClass, "onAdLoaded");
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				MyMLogger.showMLog("AdInX", "Ad Opened", fromClass, "onAdOpened");
			}
		});
		// Stored on the shared instance rather than on this, so
		// getInstance().getInterstitialAdForClicksEvents() sees it even when this method ran on
		// another instance.
		getInstance().setInterstitialAdForClicksEvents(interstitialAdForClick);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// adView holds only the banner from the latest initBannerAd call.
		if(adView!=null) adView.destroy();
		// The click ad is kept on the static shared instance and holds the activity it was built
		// with, so it is released here rather than kept after the screen is gone.
		getInstance().setInterstitialAdForClicksEvents(null);
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		if(adView!=null)
		{
			// Clearing listeners stops the banner from changing container visibility, the
			// interstitial from showing on load and the click ad from reloading after it closes.
			// onResume does not reattach them, but a new onShowAdMobs call does.
			adView.setAdListener(null);
			adView.pause();
		}
		if(interstitialAd!=null)
		{
			interstitialAd.setAdListener(null);
			MyMLogger.showMLog("pauseAdX", "Ad Listener1 Paused", fromClass, "onPause");
		}
		final InterstitialAd interstitialAdForClicksEvents = getInstance().getInterstitialAdForClicksEvents();
		if(interstitialAdForClicksEvents!=null)
		{
			interstitialAdForClicksEvents.setAdListener(null);
			MyMLogger.showMLog("pauseAdX", "Ad Listener2 Paused", fromClass, "onPause");
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		if(adView!=null) adView.resume();
	}
	
	/**
	 * Method to show the Ads in the respective/ current Activity UI
	 * @param activity Activity class object reference
	 * @param bannerAdContainer LinearLayout of the Activity/ UI layout into which the banner view to be added
	 * @param showInterstitial boolean value to indicate whether to show the interstitial ad or not
	 */
	public void onShowAdMobs(final Activity activity, final LinearLayout bannerAdContainer, final boolean showInterstitial)
	{
		if(activity==null || activity.isFinishing()) return;
		initBannerAd(activity, bannerAdContainer);
		if(showInterstitial)
			initInterstitialAd(activity);
	    // A click-event interstitial is created and loaded on every call, whether or not
	    // showInterstitial is set, and it replaces the stored one.
	    initInterstitialAdForClickEvents(activity);
    }
	
	public void setInterstitialAdForClicksEvents(InterstitialAd interstitialAdForClicksEvents) {
		this.interstitialAdForClicksEvents = interstitialAdForClicksEvents;
	}

}
