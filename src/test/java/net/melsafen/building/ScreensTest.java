/*
 * Robolectric tests that drive the app's screens end to end against a local HTTP server loaded
 * from a JSON data file. setUp starts that server on a free port, points BuildingService at it,
 * and routes AsyncTask work to a paused executor, so no background work runs until a test calls
 * runTasks. The signIn and home helpers chain these steps: fill and click the sign-in form, drain
 * the tasks, then open HomeActivity and lay out its list. Assertions read the views, started
 * intents, result codes and the "Tracker" log.
 */
package net.melsafen.building;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bank.payment.BankPayment;

import java.io.File;

import net.melsafen.building.activity.HomeActivity;
import net.melsafen.building.activity.PayActivity;
import net.melsafen.building.activity.SignInActivity;
import net.melsafen.building.client.R;
import net.melsafen.building.service.BuildingService;
import net.melsafen.building.stub.BuildingServer;
import net.melsafen.building.ui.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The screens as the app joins them, against the stand-in web service and its data file.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Holds every AsyncTask body the activities queue until runTasks drains it, so a test can also
	 * call hasQueuedTasks to see that an action started background work without running it.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();
	private BuildingServer server;

	@Before
	public void setUp() throws Exception {
		// The path is resolved against the working directory the tests run in.
		server = new BuildingServer(new File("stubs/building.json"));
		// Port 0 lets the OS choose a free port; baseUrl is static, so every request the
		// activities make goes to this server.
		BuildingService.baseUrl = server.start(0);
		// This must happen before any activity is started, or tasks they queue would run on the
		// real AsyncTask executor.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void tearDown() {
		server.stop();
		// The paid answer is static, so a test that sets it to true would otherwise leak a paid
		// result into later tests.
		BankPayment.setAnswerForTest(false);
	}

	private void runTasks() {
		// The order matters: runAll runs the background bodies, and idling the main looper then
		// delivers the results they posted to the UI thread.
		executor.runAll();
		shadowOf(getMainLooper()).idle();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() moves the activity through create, start and resume, so its views exist and its
		// first requests are queued when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Collects text depth-first, ending each TextView's text (buttons and EditTexts included) with
	 * a newline, so a check for "آسانسور\n" only matches a view whose text ends there.
	 */
	private static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		if (view instanceof TextView)
			sb.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
		return sb.toString();
	}

	private SignInActivity signIn(String userName, String password, String domain) {
		SignInActivity activity = start(SignInActivity.class, null);
		((EditText) activity.findViewById(R.id.editUserName)).setText(userName);
		((EditText) activity.findViewById(R.id.editPassword)).setText(password);
		((EditText) activity.findViewById(R.id.editDomain)).setText(domain);
		// The click only queues the sign-in request; runTasks sends it to the server and applies
		// the answer.
		activity.findViewById(R.id.btnSignIn).performClick();
		runTasks();
		return activity;
	}

	// Signs in and opens the launcher, which shows the first account; the list lays out every item
	private HomeActivity home(String userName, String password, String domain) {
		signIn(userName, password, domain);
		HomeActivity home = start(HomeActivity.class, null);
		// Drains the request for the home data before the list is read.
		runTasks();
		View list = home.findViewById(R.id.list);
		// An exact 1000 by 20000 size, followed by layout, gives the list room to create a view
		// for each item; without a layout it would have no children for texts to read.
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 20000);
		return home;
	}

	private static String errorText(Activity activity) {
		// Checking that the error frame is visible first keeps a hidden, stale error text from
		// passing.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.frameError).getVisibility());
		return ((TextView) activity.findViewById(R.id.textError)).getText().toString();
	}

	@Test
	public void signInAddsTheAccountAndOpensItsHome() {
		SignInActivity activity = signIn("ali", "ali-1234", "sepid");
		assertEquals(1, AccountHelper.getAccounts().length);
		assertEquals("مالک واحد 12 بلوک الف مجتمع  سپید", AccountHelper.getAccounts()[0].name);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(AccountHelper.getAccounts()[0], next.getParcelableExtra("ACCOUNT_PARAM_NAME"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signInWithAWrongPasswordShowsTheErrorAndAddsNoAccount() {
		SignInActivity activity = signIn("ali", "wrong", "sepid");
		// The server answers a wrong password with HTTP 401, which the screen shows as the
		// failed_download_401 text; the activity stays open and stores no account.
		assertEquals(activity.getString(R.string.failed_download_401), errorText(activity));
		assertEquals(0, AccountHelper.getAccounts().length);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void launcherReportsItsLinkAndWithoutAccountOpensSignIn() {
		HomeActivity home = start(HomeActivity.class, new Intent(Intent.ACTION_VIEW,
				Uri.parse("building://open/home?utm_source=sms")));
		// Takes the first hit logged under "Tracker"; the expected campaign shows the link's query
		// moved into a referrer parameter, so utm_source=sms becomes referrer=utm_source%3Dsms.
		String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
		assertTrue(hit, hit.contains("campaign=building://open/home?referrer=utm_source%3Dsms"));
		assertEquals(SignInActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void homeShowsTheUnitDuesNoticesAndTablesOfTheSignedInUser() {
		HomeActivity home = home("ali", "ali-1234", "sepid");
		assertEquals("مجتمع سپید", home.getTitle().toString());
		assertEquals("مالک - ali", home.getActionBar().getSubtitle().toString());
		String shown = texts(home.findViewById(R.id.list));
		for (String text : new String[] { "سپید", "۱۲", "۱۱۸.۵", "علی رضایی", "مریم کاظمی", "۳",
				"۲,۴۵۰,۰۰۰", "۱,۲۰۰,۰۰۰", "جلسه هیئت مدیره", "جلسه پنجشنبه ساعت ۱۸", "قطعی آب",
				"آسانسور\n", "۱,۸۵۰,۰۰۰", "بدهی واحدها", "واحد ۷ الف\n", "۳,۶۰۰,۰۰۰", "مانده حساب",
				"صندوق عمرانی\n", "۴۴,۲۰۰,۰۰۰" })
			assertTrue(text + " in " + shown, shown.contains(text));
	}

	@Test
	public void payWithAGatewayFinishesUnpaidAndAPaidOneReloadsHome() {
		HomeActivity home = home("ali", "ali-1234", "sepid");
		home.findViewById(R.id.btnPayOwner).performClick();
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		PayActivity pay = start(PayActivity.class, intent);
		assertEquals("۲,۴۵۰,۰۰۰", ((TextView) pay.findViewById(R.id.editAmount)).getText().toString());
		assertEquals(pay.getString(R.string.owner), ((TextView) pay.findViewById(R.id.textShare)).getText().toString());
		pay.findViewById(R.id.btnPay).performClick();
		runTasks();
		assertTrue(pay.isFinishing());
		// By default BankPayment answers unpaid, so the pay screen closes with RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

		BankPayment.setAnswerForTest(true);
		// A fresh PayActivity from the same intent repeats the payment, now answered as paid.
		pay = start(PayActivity.class, intent);
		pay.findViewById(R.id.btnPay).performClick();
		runTasks();
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		// Feeding the OK result back to home should queue a reload; hasQueuedTasks confirms that
		// it was queued without running it.
		shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null);
		assertTrue(executor.hasQueuedTasks());
	}

	@Test
	public void payWithoutAGatewayShowsGatewayNotFound() {
		HomeActivity home = home("reza", "reza-5678", "golha");
		assertEquals("ساکن - reza", home.getActionBar().getSubtitle().toString());
		home.findViewById(R.id.btnPayResident).performClick();
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		// The resident button is expected to send 2 in PARAM_TYPE.
		assertEquals(2, intent.getIntExtra("PARAM_TYPE", 0));
		PayActivity pay = start(PayActivity.class, intent);
		pay.findViewById(R.id.btnPay).performClick();
		runTasks();
		// For this user's building the server gives an errorCode instead of a gateway, which the
		// pay screen shows as gateway_not_found while it stays open.
		assertEquals(pay.getString(R.string.gateway_not_found), errorText(pay));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void homeMenuRefreshesAndAddsAnAccount() {
		HomeActivity home = home("ali", "ali-1234", "sepid");
		home.findViewById(R.id.btnMenu).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals(2, popup.getMenu().size());
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		listener.onMenuItemClick(popup.getMenu().findItem(R.id.menuRefresh));
		// Refresh only queues a reload, so nothing has run yet when this is checked.
		assertTrue(executor.hasQueuedTasks());
		listener.onMenuItemClick(popup.getMenu().findItem(R.id.menuAddAccount));
		assertEquals(SignInActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anUncaughtExceptionReachesTheTrackerAsAFatalHit() throws Exception {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("boom");
			}
		});
		thread.start();
		// join waits for the thread to die, so its uncaught exception has been handled and logged
		// before the log is read.
		thread.join();
		String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
		assertTrue(hit, hit.contains("fatal=true") && hit.contains("IllegalStateException: boom"));
	}
}
