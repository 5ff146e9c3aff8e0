package net.melsafen.date;

import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import java.util.Date;

/**
 * Formats dates in the calendar of the default locale, such as the Persian calendar under fa-IR.
 */
public class LocaleDateFormat {

	private final SimpleDateFormat format;

	public LocaleDateFormat(String pattern) {
		format = new SimpleDateFormat(pattern, ULocale.getDefault());
	}

	public String format(long millis) {
		return format.format(new Date(millis));
	}
}
