/* The host's part of the start command (not a test): runs the launcher activity through the real manifest and ManyarApp under Robolectric, the Android host here, against the stand-in web service, and prints the texts of the screen that opens. */
package net.melsafen.building.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import net.melsafen.building.activity.HomeActivity;
import net.melsafen.building.service.BuildingService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static void main(String[] args) throws Exception {
		BuildingServer server = new BuildingServer(new File(args[0]));
		System.setProperty("building.url", server.start(0));
		Result result = JUnitCore.runClasses(Launcher.class);
		server.stop();
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		BuildingService.baseUrl = System.getProperty("building.url");
		Activity activity = Robolectric.setupActivity(HomeActivity.class);
		// With no account yet, the launcher hands over to the screen it started
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (activity.isFinishing() && next != null)
			activity = Robolectric.buildActivity((Class<Activity>) Class.forName(
					next.getComponent().getClassName()), next).setup().get();
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
