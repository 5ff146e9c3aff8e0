package net.melsafen.log;

import android.util.Log;

/**
 * Writes to android.util.Log under the logger's name.
 */
public class Logger {

	private final String name;

	Logger(String name) {
		this.name = name;
	}

	public void error(String message, Throwable throwable) {
		Log.e(name, message, throwable);
	}
}
