package com.garbeto.duaemughani;

import android.util.Log;

/**
 * Class responsible for the application's log lines.
 */
public class MyMLogger {

	/**
	 * Method to write one log line naming where it comes from
	 * @param tag tag the line is logged under
	 * @param message text of the line
	 * @param fromClass name of the class that logs it
	 * @param fromMethod name of the method that logs it
	 */
	public static void showMLog(String tag, String message, String fromClass, String fromMethod)
	{
		Log.d(tag, fromClass + "." + fromMethod + ": " + message);
	}
}
