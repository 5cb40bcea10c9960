package com.garbeto.duaemughani.appraterbox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garbeto.duaemughani.R;
import com.vstechlab.easyfonts.EasyFonts;

/**
 * Counts calls to rateApp in private preferences and shows the rating dialog once enough calls
 * have been made, until the user picks No.
 */
public class AppRaterUtility {
 
    private final static int DAYS_UNTIL_PROMPT = 0;//Min number of days
	private final static int LAUNCHES_UNTIL_PROMPT = 3;// Min number of launches
	
	/**
	 * Method which would rate the app.
	 * 
	 * @param context Application context
	 */
	public static void rateApp(Context context)
	{
		final SharedPreferences prefs = context.getSharedPreferences("apprater_devuser" + context.getResources().getString(R.string.app_name)+ "_preference",
				Context.MODE_PRIVATE);
		// Once No has been chosen, this returns before counting, so launch_count stops changing.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
	
		SharedPreferences.Editor editor = prefs.edit();		
		
		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch",0);
		// 0 marks that no first-launch time is stored yet, so the first call records the current
		// time.
		if (date_firstLaunch == 0)
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		
		// Wait for enough launches and time before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) 
		{
			// With DAYS_UNTIL_PROMPT at 0 this check always passes, so only the count gates the
			// dialog. Calls 1 and 2 store counts 1 and 2, and call 3 and every later call show it.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) )
			{
				showRateDialog(context, editor);			
			}
		}
	
		// Commits the counts right after show returns, before any button is pressed. The No button
		// commits again through the same editor.
		editor.commit();
	}
	
	/**
	 * Shows a popup which will give users options of yes, later and No for rating 
	 * @param context Application context
	 * @param editor Shared preference object which would store the user's choice about saving.
	 * */
	private static void showRateDialog(final Context context,
			final SharedPreferences.Editor editor) 
	{		
		final Dialog dialog = new Dialog(context);
		// The dialog is not cancelable, so one of its three buttons must close it.
		dialog.setCancelable(false);
		//removing title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Setting the layout
		dialog.setContentView(R.layout.rater_layout);
		// Setting title
		TextView title = dialog.findViewById(R.id.raterTitle);
	    title.setTypeface(EasyFonts.robotoBold(context));
	    //Setting Message
	    TextView text = dialog.findViewById(R.id.raterText);
	    text.setTypeface(EasyFonts.robotoLight(context));
		//Setting buttons
		Button b_rate = dialog.findViewById(R.id.btn_ratenow);
		b_rate.setTypeface(EasyFonts.robotoLight(context));
		Button b_later = dialog.findViewById(R.id.btn_remindlater);
		b_later.setTypeface(EasyFonts.robotoLight(context));
		Button b_no = dialog.findViewById(R.id.btn_no);
		b_no.setTypeface(EasyFonts.robotoLight(context));

		// Setting listener for No
		b_no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		
		//Setting listener for Rating option
		b_rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Neither this button nor later sets dontshowagain, so the dialog comes back on
				// the next call.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
				dialog.dismiss();
			}
		});
		
		//Setting listener for later option
		b_later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();				
			}
		});
		
		dialog.show();
	}
	
	
}
