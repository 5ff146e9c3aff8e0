/*
 * Reports screen views and crashes to the analytics tracker held by the application object.
 * trackException renders the throwable chain into an in-memory buffer through writeStackTrace and
 * sends it as a fatal exception hit. trackScreen sets the screen name and, when a URI is given,
 * campaign parameters before sending a screen view.
 */
package net.melsafen.building.crash;

import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;

import net.melsafen.building.ManyarApp;

public class CrashReporter {

	// Writes the trace of the throwable and at most nine of its causes
	public static void writeStackTrace(PrintWriter w, Throwable throwable) {
		int limit = 10;
		// The limit counts down from ten, so a long cause chain, or one that loops back on itself,
		// stops after ten entries instead of running forever.
		for (Throwable t = throwable; t != null && limit != 0; t = t.getCause(), limit--) {
			StackTraceElement[] trace = t.getStackTrace();
			w.printf("%s: %s\r\n", t.getClass().getName(),
					t.getMessage() != null ? t.getMessage() : "");
			for (StackTraceElement traceElement : trace) {
				w.printf("\tat %s.%s(%s:%d)\r\n", traceElement.getClassName(), traceElement
						.getMethodName(), traceElement.getFileName(), traceElement.getLineNumber());
			}
		}
	}

	public static void trackScreen(String screenName) {
		trackScreen(screenName, null);
	}

	public static void trackScreen(String screenName, Uri uri) {
		Tracker t = ManyarApp.me.getTracker();
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(screenName);
		if (uri != null) {
			// A URI that already has a referrer is passed as is. Otherwise the whole query is
			// URL-encoded into one referrer value, e.g. ?a=1&b=2 becomes ?referrer=a%3D1%26b%3D2.
			// With no query, encoding throws, and the screen view is sent without campaign
			// parameters.
			if (uri.getQueryParameter("referrer") != null) {
				t.setCampaignParamsOnNextHit(uri);
			} else {
				// wrap the whole query into a referrer parameter
				try {
					t.setCampaignParamsOnNextHit(Uri.parse(uri.getScheme() + "://"
							+ uri.getHost()
							+ uri.getPath()
							+ "?referrer="
							+ URLEncoder.encode(uri.getQuery(), "utf-8")));
				} catch (Exception e) {
				}
			}
		}
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public static void trackException(Throwable throwable) {
		StringWriter sw = new StringWriter();
		PrintWriter w = new PrintWriter(sw);
		CrashReporter.writeStackTrace(w, throwable);
		// Flushing the PrintWriter pushes its buffered text into the StringWriter before the
		// buffer is read.
		w.flush();
		sw.flush();

		Tracker t = ManyarApp.me.getTracker();
		t.enableAdvertisingIdCollection(true);
		t.send(new HitBuilders.ExceptionBuilder().setDescription(sw.getBuffer().toString()).setFatal(true)
				.build());
	}
}
