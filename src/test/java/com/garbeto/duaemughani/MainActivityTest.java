/*
 * Runs the app under Robolectric, starting it from the package's launch intent. It checks the
 * banner and full-screen ads and how they answer the activity's pause, resume and destroy, then
 * the rating dialog across repeated launches. Ad answers are posted to the main looper, so each
 * check first runs idle() to deliver them before asserting. The rating checks depend on launch
 * counts kept in shared preferences, which carry over between launches within one test.
 */
package com.garbeto.duaemughani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbeto.duaemughani.adspack.AdMobsHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vstechlab.easyfonts.EasyFonts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host does and follows each of its jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Launches the app from the package's launch intent and lets the ads answer.
	 */
	private static ActivityController<MainActivity> launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher entry is not MainActivity.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		// Without this, no ad has answered yet: no banner state, no full-screen ad, no listener
		// callbacks.
		idle();
		return controller;
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static LinearLayout banner(MainActivity activity)
	{
		return activity.findViewById(R.id.bannerAdContainer);
	}

	/**
	 * @return the rating dialog showing now, or null
	 */
	private static Dialog ratingDialog()
	{
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Other shown dialogs, such as ad placeholders, lack the rater title, so only the
			// rating dialog matches.
			if (dialog.isShowing() && dialog.findViewById(R.id.raterTitle) != null) return dialog;
		}
		return null;
	}

	@Test
	public void startShowsTheBannerOnceLoadedAndHidesItOnFailure()
	{
		LinearLayout container = banner(launch().get());
		AdView adView = (AdView) container.getChildAt(0);
		assertEquals(View.VISIBLE, container.getVisibility());

		// An empty ad unit id makes the next load fail with error 1, which must hide the
		// container.
		adView.setAdUnitId("");
		adView.loadAd(new AdRequest.Builder().build());
		idle();
		assertEquals(View.GONE, container.getVisibility());
	}

	@Test
	public void fullScreenAdOpensOnceLoaded()
	{
		launch();
		// The one shown dialog is the full-screen ad, opened once its load answered.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void clickEventAdOpensAndLoadsAgainAfterClosing()
	{
		launch();
		InterstitialAd clickAd = AdMobsHandler.getInstance().getInterstitialAdForClicksEvents();
		clickAd.show();
		Dialog opened = ShadowDialog.getLatestDialog();
		// Two dialogs: the full-screen ad from launch plus this one.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(opened.isShowing());

		opened.dismiss();
		idle();
		clickAd.show();
		// show() does nothing unless an ad is loaded, so this third dialog proves that closing the
		// ad started a new load.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pauseClearsTheListenersAndResumeAndDestroyReachTheBanner()
	{
		ActivityController<MainActivity> controller = launch();
		LinearLayout container = banner(controller.get());
		AdView adView = (AdView) container.getChildAt(0);
		InterstitialAd clickAd = AdMobsHandler.getInstance().getInterstitialAdForClicksEvents();
		AdRequest request = new AdRequest.Builder().build();

		controller.pause();
		adView.setAdUnitId("");
		adView.loadAd(request);
		clickAd.show();
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		clickAd.show();
		// Still two: after pause nothing reloaded the click ad, so the second show() is ignored.
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		controller.resume();
		idle();
		// The failed load from while paused did not hide the banner.
		assertEquals(View.VISIBLE, container.getVisibility());
		final int[] answers = {0};
		AdListener counter = new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				answers[0]++;
			}
		};
		adView.setAdListener(counter);
		adView.loadAd(request);
		idle();
		// Exactly one answer shows that the banner's loads are not held after resume.
		assertEquals(1, answers[0]);

		controller.pause().stop().destroy();
		adView.setAdListener(counter);
		adView.loadAd(request);
		adView.resume();
		idle();
		// After destroy, a destroyed loader drops every answer, even after resume(), so the count
		// stays at one.
		assertEquals(1, answers[0]);
	}

	@Test
	public void ratingDialogFromTheThirdLaunchUntilNo()
	{
		launch();
		launch();
		// Launches one and two show no rating dialog.
		assertNull(ratingDialog());

		MainActivity activity = launch().get();
		Dialog dialog = ratingDialog();
		assertEquals(EasyFonts.robotoBold(activity), ((TextView) dialog.findViewById(R.id.raterTitle)).getTypeface());
		assertEquals(EasyFonts.robotoLight(activity), ((TextView) dialog.findViewById(R.id.raterText)).getTypeface());
		// "Remind later" closes the dialog but keeps it coming back on the next launch.
		dialog.findViewById(R.id.btn_remindlater).performClick();
		assertNull(ratingDialog());

		activity = launch().get();
		ratingDialog().findViewById(R.id.btn_ratenow).performClick();
		assertNull(ratingDialog());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// "Rate now" opens the app's store page as a VIEW intent.
		assertEquals("https://play.google.com/store/apps/details?id=com.garbeto.duaemughani", store.getDataString());

		launch();
		ratingDialog().findViewById(R.id.btn_no).performClick();
		assertNull(ratingDialog());
		SharedPreferences prefs = activity.getSharedPreferences(
				"apprater_devuser" + activity.getString(R.string.app_name) + "_preference", Context.MODE_PRIVATE);
		// After "No", the launch count stays as it is.
		long launches = prefs.getLong("launch_count", 0);
		launch();
		assertNull(ratingDialog());
		// An unchanged count shows that launches are no longer counted once the user said no.
		assertEquals(launches, prefs.getLong("launch_count", 0));
	}
}
