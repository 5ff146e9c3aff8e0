/*
 * Sets up process-wide state when the application starts. The instance and a typeface loaded from
 * assets go into static fields, which stay null until onCreate runs. CrashHandler becomes the
 * default handler for uncaught exceptions.
 */
package net.melsafen.building;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.gms.analytics.Tracker;

import net.melsafen.building.ui.CrashHandler;

/**
 * The application: holds itself, the app typeface and the analytics tracker, and reports uncaught
 * exceptions through CrashHandler.
 */
public class ManyarApp extends Application {

	public static ManyarApp me;
	public static Typeface typeface;

	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		me = this;
		typeface = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans.ttf");
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
	}

	public static Typeface getTypeface() {
		return typeface;
	}

	public static Typeface getAppTypeface() {
		return typeface;
	}

	/**
	 * Synchronized so that concurrent first calls create a single Tracker.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null)
			tracker = new Tracker();
		return tracker;
	}
}
