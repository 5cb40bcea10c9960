/*
 * Stand-in for the EasyFonts library, which is not served here: the two Roboto faces the app asks
 * for, taken from the machine's own fonts, with no font files.
 */
package com.vstechlab.easyfonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Roboto faces.
 */
public class EasyFonts {

	public static Typeface robotoBold(Context context) {
		return Typeface.create("sans-serif", Typeface.BOLD);
	}

	public static Typeface robotoLight(Context context) {
		return Typeface.create("sans-serif-light", Typeface.NORMAL);
	}
}
